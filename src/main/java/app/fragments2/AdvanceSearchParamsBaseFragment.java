/*
 * Edits the advanced search options held in the searchParams argument: a wheelchair-only switch, a
 * direct-only switch and a maximum walking distance picked from a fixed list. setupViews copies
 * the current values into the views and installs listeners that write each change straight back
 * into the same SearchParams object. Both the back arrow and the Done action post a
 * ClearRouteEvent and then a SearchState built from that object, so the edited options go with the
 * new search.
 */
package app.fragments2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import app.fragments.BaseFragment;

import app.request.ClearRouteEvent;
import app.request.SearchState;

import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.SearchParams;

import java.text.DecimalFormat;
import java.util.Locale;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_advance_search_params)
public class AdvanceSearchParamsBaseFragment extends BaseFragment {
  /**
   * Mutated in place by the switch and dialog callbacks, then handed on inside SearchState.
   */
  @FragmentArg SearchParams searchParams;

  @ViewById(R.id.frg_advance_search_params_handicap) Switch handicapSwitch;
  @ViewById(R.id.frg_advance_search_params_direct) Switch directSwitch;
  @ViewById(R.id.frg_advance_search_params_max_walk_distance_value) TextView maxWalkDistanceText;
  @ViewById(R.id.frg_advance_search_params_max_walk_distance) View maxWalkDistanceLayout;

  /**
   * Allows at most one decimal digit and drops a trailing zero, so 1.5 prints as 1.5 and 2.0 as 2;
   * the decimal separator follows the default locale.
   */
  DecimalFormat walkDistanceFormat = new DecimalFormat("#.#");
  /**
   * Choices in metres, in dialog order; dialog position i maps to walkDistances[i], and 0 means no
   * limit, shown with the unset text.
   */
  int[] walkDistances = new int[] { 0, 300, 600, 1000, 1500, 2000, 5000 };

  @Override
  protected void setupViews() {
    super.setupViews();

    // Going back also launches the search with the edited options, just as Done does.
    navbar.setBackListener(this::onSearchClicked);
    navbar.setActionButton(0, getString(R.string.gen_done), this::onDoneClicked);
    navbar.getActionBtn().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    handicapSwitch.setChecked(searchParams.isOnlyHandycap());
    handicapSwitch.setOnCheckedChangeListener(this::onHandicapChanged);
    directSwitch.setChecked(searchParams.isOnlyDirect());
    directSwitch.setOnCheckedChangeListener(this::onDirectChanged);
    maxWalkDistanceText.setText(formatWalkDistance(searchParams.getMaxWalkDistance()));
    // The distance row opens a picker when tapped, so screen readers announce it as a button.
    AccessibilityHelper.INSTANCE.setButtonRole(maxWalkDistanceLayout);
  }

  @Override public View getContentView() {
    return navbar.getTitleView();
  }

  private void onDoneClicked(View view) {
    eventBus.post(new ClearRouteEvent());
    eventBus.post(new SearchState(searchParams, true, false));
  }

  @Click(R.id.frg_advance_search_params_max_walk_distance) void showWalkDistanceDialog() {
    // ArrayAdapter needs boxed values, so the ints are copied into an Integer array; getView
    // replaces each row's text anyway.
    Integer[] dialogContent = new Integer[walkDistances.length];
    int i = 0;
    for (int distance : walkDistances) {
      dialogContent[i++] = distance;
    }
    ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(
        getContext(), android.R.layout.simple_spinner_dropdown_item, dialogContent)
    {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) super.getView(position, convertView, parent);

        int distance = walkDistances[position];
        view.setText(formatWalkDistance(distance));
        // Checks the row equal to the stored distance, and with it moves accessibility focus to
        // that row when it is drawn.
        view.setChecked(searchParams.getMaxWalkDistance() == distance);
        if (searchParams.getMaxWalkDistance() == distance) {
          view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }

        AccessibilityHelper.INSTANCE.setButtonRole(view);

        return view;
      }
    };
    // Tapping a row dismisses the dialog and calls onWalkDistancePicked with the row position;
    // cancelling leaves the value as it was.
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.frg_advance_search_params_max_walk_distance)
        .setCancelable(true)
        .setAdapter(adapter, this::onWalkDistancePicked)
        .create()
        .show();
  }

  /**
   * Values of 0 or less show the unset text, values below 1000 show whole metres (600 gives "600
   * m"), and larger ones show kilometres (1500 gives "1.5 km", 5000 gives "5 km").
   */
  private String formatWalkDistance(int distance) {
    return distance <= 0 ? getString(R.string.frg_advance_search_params_max_walk_unset)
        : distance < 1000 ? String.format(Locale.ENGLISH, "%d m", distance) : String.format(Locale.ENGLISH, "%s km", walkDistanceFormat.format(distance / 1000f));
  }

  private void onWalkDistancePicked(DialogInterface dialogInterface, int i) {
    // The position indexes walkDistances directly because the adapter was filled in the same
    // order.
    searchParams.setMaxWalkDistance(walkDistances[i]);
    maxWalkDistanceText.setText(formatWalkDistance(searchParams.getMaxWalkDistance()));
  }

  private void onHandicapChanged(CompoundButton button, boolean checked) {
    // Written through at once, so the value is already in searchParams when Done or back posts it.
    searchParams.setOnlyHandycap(checked);
  }

  private void onDirectChanged(CompoundButton button, boolean checked) {
    searchParams.setOnlyDirect(checked);
  }

  private void onSearchClicked(View view) {
    // Clears the shown route before the new search request is posted.
    eventBus.post(new ClearRouteEvent());
    eventBus.post(new SearchState(searchParams, true, false));
  }
}
