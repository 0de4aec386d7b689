/*
 * Row for a NextDeparturesItem whose root is clickable. Tapping it posts, on the event bus, a
 * navigation request built from the item's departures. bind also gives the root a button role for
 * accessibility services.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import app.journey.NextDeparturesItem;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.row_next_departures)
public class NextDeparturesRowView extends BaseRowView<NextDeparturesItem> {


    @Click(R.id.row_next_departures_root)
    void onNextDeparturesClicked() {
        bus.post(NavigationRequest.NavigateTo(row.getDepartures()));
    }

    @Override
    public void bind(NextDeparturesItem row) {
        super.bind(row);
        AccessibilityHelper.INSTANCE.setButtonRoleById(this, R.id.row_next_departures_root);
    }

    public NextDeparturesRowView(Context context) {
        super(context);
    }
}
