/*
 * Header row that works as one search button. setupOutline gives it a spoken label and a button
 * role, and a click posts a request to open the place search for the destination, followed by a
 * CountHolder of 1.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import app.fragments2.SearchPlaceFragment;
import app.journey.HeaderItem;
import app.request.CountHolder;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_home_search)
public class HomeSearchRowView extends BaseRowView<HeaderItem> {

    public HomeSearchRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        setContentDescription(R.string.acc_home_search_btn);
        AccessibilityHelper.INSTANCE.setButtonRole(this);
    }

    @Override
    public void bind(HeaderItem row) {
        super.bind(row);
        // setOnClickListener replaces any earlier listener, so rebinding a reused row keeps a
        // single handler.
        setOnClickListener(this::onSearchClick);
    }

    private void onSearchClick(View v) {
        // go to search place fragment with DESTINATION
        bus.post(NavigationRequest.positionRequest(null, SearchPlaceFragment.SearchTarget.TO));
        bus.post(new CountHolder(1));
    }
}
