/*
 * Shows the bound item's search parameters through `SearchParamsView`. Tapping the row posts a
 * `CountHolder`, then half a second later a `SearchState` built from the item's parameters.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import cz.dalvonia.app.R;
import cz.dalvonia.app.views.SearchParamsView;

import app.request.CountHolder;
import app.request.SearchState;
import app.journey.SearchParamsItem;
import app.util.AccessibilityHelper;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_search_params)
public class SearchParamsRowView extends BaseRowView<SearchParamsItem> {

    @ViewById(R.id.row_search_params_view)
    SearchParamsView searchParamsView;

    @Override
    void setupOutline() {
        // Besides the base setup, gives the root view the button role for accessibility services.
        super.setupOutline();
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_search_params_root);
    }

    @Override
    public void bind(SearchParamsItem row) {
        super.bind(row);
        searchParamsView.bind(row.getSearchParams(), false, 0);
    }

    public SearchParamsRowView(Context context) {
        super(context);
    }

    /**
     * `CountHolder(1)` is posted at once; the `SearchState` follows after 500 ms. It reads `row`
     * when the delay ends, so if the view is rebound in the meantime, the new item's parameters
     * are sent.
     */
    @Click(R.id.row_search_params)
    void onSearchSubmitted() {
        bus.post(new CountHolder(1));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                bus.post(new SearchState(row.getSearchParams(), true, true));
            }
        }, 500);
    }
}
