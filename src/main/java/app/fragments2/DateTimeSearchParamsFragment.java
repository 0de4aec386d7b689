/*
 * Lets the user choose between departure and arrival and pick the time to travel, then starts a
 * search with it. With TalkBack on, the wheels are hidden and the day and time buttons open
 * Material pickers that edit the calendar field. Otherwise three wheels offer days from yesterday
 * to about two months ahead, hours and minutes, preset from searchParams.getWhen(). getWhenMillis
 * reads whichever source is active; Done posts a ClearRouteEvent and then a SearchState carrying
 * that time, while "just now" sends 0. Toggle position 0 is departure and 1 is arrival, both when
 * it is preset and when it is read back.
 */
package app.fragments2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.fragments.BaseFragment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.weigan.loopview.LoopView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.SwitchRowView;
import cz.dalvonia.app.models.SearchParams;

import app.journey.SelectableIdItem;

import app.request.ClearRouteEvent;
import app.request.SearchState;

import app.util.AccessibilityHelper;
import app.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_datetime_search_params)
public class DateTimeSearchParamsFragment extends BaseFragment {
  @FragmentArg SearchParams searchParams;

  @ViewById(R.id.frg_datetime_search_params_toggle) SwitchRowView toggle;
  @ViewById(R.id.frg_datetime_search_params_wheel_day) LoopView dayWheel;
  @ViewById(R.id.frg_datetime_search_params_wheel_hour) LoopView hourWheel;
  @ViewById(R.id.frg_datetime_search_params_wheel_minute) LoopView minuteWheel;

  @ViewById(R.id.frg_datetime_search_params_normal_layout) View normalLayout;
  @ViewById(R.id.frg_datetime_search_params_access_layout) View accessLayout;

  @ViewById(R.id.frg_datetime_search_params_time_btn) TextView timeButton;
  @ViewById(R.id.frg_datetime_search_params_day_btn) TextView dayButton;

  /**
   * Holds the chosen date and time in TalkBack mode; it starts at the moment the fragment was
   * created.
   */
  Calendar calendar = Calendar.getInstance();
  /**
   * Weekday and month names follow the default locale, while timeFormat uses Locale.ROOT so its
   * digits stay plain.
   */
  SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE d. MMMM");
  SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.ROOT);

  DateFormat dayListFormat;
  /**
   * Optional bounds for the date picker; showDatePicker applies each one only when it is non-null.
   */
  Date minDate;
  Date maxDate;

  private void onDepartureSelected(View v) {
    searchParams.setArrival(false);
  }

  @Override
  protected void setupViews() {
    super.setupViews();

    dayListFormat = new SimpleDateFormat("EEE d MMM");

    // Preselects 1 for arrival and 0 for departure; the items are added in that order, so the
    // positions line up.
    toggle.bind(new SelectableIdItem(searchParams.isArrival() ? 1 : 0)
        .addItem(R.string.gen_departure, this::onDepartureSelected)
        .addItem(R.string.gen_arrival, this::onArrivalSelected));

    // with accessibility on, day and time are picked in dialogs instead of wheels
    if (AccessibilityHelper.INSTANCE.isTalkBackEnabled(getContext())) {
      normalLayout.setVisibility(View.GONE);
      AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_datetime_search_params_done);
      AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_datetime_search_params_just_now);
      AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_datetime_search_params_day_btn);
      AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_datetime_search_params_time_btn);

      updateDisplay(null);
    } else {
      accessLayout.setVisibility(View.GONE);

      List<String> availableDays = new ArrayList<>();

      // Midnight today, with both HOUR and HOUR_OF_DAY zeroed.
      Calendar minCal = Calendar.getInstance();
      minCal.set(Calendar.MILLISECOND, 0);
      minCal.set(Calendar.MINUTE, 0);
      minCal.set(Calendar.HOUR, 0);
      minCal.set(Calendar.HOUR_OF_DAY, 0);

      Calendar maxCal = Calendar.getInstance();
      maxCal.set(Calendar.MILLISECOND, 0);
      maxCal.set(Calendar.MINUTE, 0);
      maxCal.set(Calendar.HOUR, 0);
      maxCal.set(Calendar.HOUR_OF_DAY, 0);
      // Midnight two months ahead marks the end of the day range.
      maxCal.add(Calendar.MONTH, 2);

      Calendar defaultCal = Calendar.getInstance();
      // A stored 0 means "now", so the wheels then start at the current time.
      if (searchParams.getWhen() != 0) {
        defaultCal.setTimeInMillis(searchParams.getWhen());
      }

      // Counts the whole days between the two midnights; ceil turns a span shortened by a
      // daylight-saving hour back into a full count, so 58.96 becomes 59.
      long days = (long) Math.ceil((maxCal.getTimeInMillis() - minCal.getTimeInMillis()) / 86400000f);
      Calendar yesterday = Calendar.getInstance();
      yesterday.add(Calendar.DAY_OF_YEAR, -1);
      // A stored time before yesterday would fall ahead of the first wheel entry, so it is clamped
      // to yesterday.
      if (defaultCal.before(yesterday)) {
        defaultCal = yesterday;
      }

      Calendar dayCal = Calendar.getInstance();
      // The list starts at yesterday, so position 0 is yesterday and position 1 is today.
      dayCal.setTimeInMillis(yesterday.getTimeInMillis());
      for (int i = 0; i < days; i++) {
        availableDays.add(dayListFormat.format(dayCal.getTimeInMillis()));
        dayCal.add(Calendar.DAY_OF_YEAR, 1);
      }
      dayWheel.setItems(availableDays);
      int defaultDay = defaultCal.get(Calendar.DAY_OF_YEAR);
      // count on past the end of yesterday's year
      if (defaultCal.get(Calendar.YEAR) > yesterday.get(Calendar.YEAR)) {
        defaultDay += yesterday.getActualMaximum(Calendar.DAY_OF_YEAR);
      }
      int minDay = yesterday.get(Calendar.DAY_OF_YEAR);
      // Gives the offset from yesterday in days of the year. For example, if yesterday is day 364
      // (Dec 30) and the default is Jan 2 of the next year, 2 + 365 = 367, so the index is 3 (Dec
      // 30, Dec 31, Jan 1, Jan 2).
      int index = defaultDay - minDay;
      dayWheel.setCurrentPosition(index);

      List<String> hours = new ArrayList<>();
      for (int i = 0; i < 24; i++) {
        hours.add(i + "");
      }
      hourWheel.setItems(hours);
      // The wheel position equals the hour because the items run from 0 to 23.
      hourWheel.setCurrentPosition(defaultCal.get(Calendar.HOUR_OF_DAY));

      List<String> minutes = new ArrayList<>();
      for (int i = 0; i < 60; i++) {
        // Two-digit labels from 00 to 59, so the position equals the minute.
        minutes.add(String.format(Locale.US, "%02d", i));
      }
      minuteWheel.setItems(minutes);
      minuteWheel.setCurrentPosition(defaultCal.get(Calendar.MINUTE));
    }
  }

  /**
   * Opens a date picker preset to the calendar's day; a positive click passes the choice to
   * onDateSelected.
   */
  @Click(R.id.frg_datetime_search_params_day_btn) void showDatePicker() {
    CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
    if (minDate != null) {
      constraintsBuilder.setStart(minDate.getTime());
    }
    if (maxDate != null) {
      constraintsBuilder.setEnd(maxDate.getTime());
    }

    MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(calendar.getTimeInMillis())
        .setInputMode(1)
        .setCalendarConstraints(constraintsBuilder.build())
        .build();

    picker.addOnPositiveButtonClickListener(time -> onDateSelected(picker, time));
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(picker, "asdasd");
    transaction.commit();
  }

  private void onArrivalSelected(View v) {
    searchParams.setArrival(true);
  }

  private void onDateSelected(MaterialDatePicker<Long> picker, Long time) {
    // Hour and minute are saved first because setTimeInMillis below replaces the whole date and
    // time.
    int hour = calendar.get(Calendar.HOUR_OF_DAY);
    int minute = calendar.get(Calendar.MINUTE);

    // The date comes from the picker's selection, and the saved time of day is then put back on
    // it.
    calendar.setTimeInMillis(picker.getSelection());
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);

    updateDisplay(null);
  }

  /**
   * The time picker is preset from the calendar; confirming changes only the hour and minute, and
   * the date stays.
   */
  @Click(R.id.frg_datetime_search_params_time_btn) void showTimePicker() {
    MaterialTimePicker picker = new MaterialTimePicker.Builder()
        .setHour(calendar.get(Calendar.HOUR_OF_DAY))
        .setMinute(calendar.get(Calendar.MINUTE))
        .setTimeFormat(1)
        .setInputMode(1)
        .build();

    picker.addOnPositiveButtonClickListener(v -> onTimeSelected(picker, v));
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.add(picker, "asdasd");
    transaction.commit();
  }

  @Click(R.id.frg_datetime_search_params_done) void onSearchClicked() {
    // Arrival is read from the toggle's current position (1 means arrival), together with the
    // chosen time.
    searchParams.setArrival(toggle.getSelected() == 1);
    searchParams.setWhen(getWhenMillis());

    eventBus.post(new ClearRouteEvent());
    eventBus.post(new SearchState(searchParams, false, false));
  }

  @Click(R.id.frg_datetime_search_params_just_now) void onJustNowClicked() {
    searchParams.setArrival(toggle.getSelected() == 1);
    // 0 is the value that setupViews treats as "now" when this screen is opened again.
    searchParams.setWhen(0L);

    eventBus.post(new ClearRouteEvent());
    eventBus.post(new SearchState(searchParams, false, false));
  }

  private void onTimeSelected(MaterialTimePicker picker, View v) {
    calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
    calendar.set(Calendar.MINUTE, picker.getMinute());

    updateDisplay(null);
  }

  /**
   * A non-null argument replaces the calendar with its time; null just redraws from the current
   * calendar.
   */
  void updateDisplay(SearchParams searchParams) {
    if (searchParams != null) {
      calendar.setTimeInMillis(searchParams.getWhen());
    }

    // Today and tomorrow get fixed labels, and any other day is formatted with dayFormat as
    // weekday, day and month.
    if (TimeUtils.isToday(calendar.getTimeInMillis())) {
      dayButton.setText(getResources().getString(R.string.gen_today));
    } else if (TimeUtils.isTomorrow(calendar)) {
      dayButton.setText(getResources().getString(R.string.gen_tomorrow));
    } else {
      dayButton.setText(dayFormat.format(calendar.getTimeInMillis()));
    }
    timeButton.setText(timeFormat.format(calendar.getTime()));
    AccessibilityHelper.INSTANCE.setAccessible(timeButton, true);
    AccessibilityHelper.INSTANCE.setAccessible(dayButton, true);
  }

  long getWhenMillis() {
    // In TalkBack mode the result is the calendar that the pickers edited.
    if (AccessibilityHelper.INSTANCE.isTalkBackEnabled(getContext())) {
      calendar.set(Calendar.SECOND, 0); // the minute picked, as from the wheels
      return calendar.getTimeInMillis();
    } else {
      Calendar cal = Calendar.getInstance();
      // Starts from now and overwrites the time of day with the wheel positions.
      cal.set(Calendar.HOUR_OF_DAY, hourWheel.getSelectedItem());
      cal.set(Calendar.MINUTE, minuteWheel.getSelectedItem());
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      // the first day on the wheel is yesterday
      cal.add(Calendar.DAY_OF_YEAR, dayWheel.getSelectedItem() - 1);
      // Example: day position 2 means today plus one day, that is tomorrow, at the chosen hour and
      // minute with seconds and milliseconds zeroed.
      return cal.getTimeInMillis();
    }
  }
}
