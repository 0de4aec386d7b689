/*
 * Row showing the current time and the weekday with the date. Both texts are recomputed on each
 * bind and on each auto-update event, so the clock advances only as often as those events arrive.
 */
package cz.dalvonia.app.adapters.row_views;

import app.request.AutoUpdateEvent;

import android.content.Context;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.journey.ClockItem;

import java.text.SimpleDateFormat;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_clock)
public class ClockRow extends BaseRowView<ClockItem> {
	@ViewById(R.id.row_clock_time)
	TextView timeText;

	@ViewById(R.id.row_clock_date)
	TextView dateText;

	/**
	 * Both patterns use the default locale: the time looks like 14:05:09, and the date pattern
	 * puts the full weekday name before day.month.year.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
	SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd.MM.yyyy");

	public ClockRow(Context context) {
		super(context);
	}

	@Override
	public void bind(ClockItem item) {
		super.bind(item);
		updateTexts();
	}

	/**
	 * The texts come from System.currentTimeMillis at call time, not from anything in the bound
	 * item.
	 */
	void updateTexts() {
		timeText.setText(timeFormat.format(System.currentTimeMillis()));
		dateText.setText(dateFormat.format(System.currentTimeMillis()));
	}

	@Override
	public void onAutoUpdate(AutoUpdateEvent event) {
		super.onAutoUpdate(event);
		updateTexts();
	}
}
