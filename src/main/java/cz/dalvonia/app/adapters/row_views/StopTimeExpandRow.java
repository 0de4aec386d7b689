/*
 * Row standing for a collapsed run of stops. bind shows the count with a plural word and makes the
 * whole row a button. A click posts the row's title in a TokenHolder on the event bus.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.journey.CountTitleItem;
import app.request.TokenHolder;

import cz.dalvonia.app.R;

import app.util.AccessibilityHelper;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_stop_time_exp_item)
public class StopTimeExpandRow extends BaseRowView<CountTitleItem> {

    @ViewById(R.id.row_stop_time_exp_item_label)
    TextView label;

    @Override
    public void bind(CountTitleItem row) {
        super.bind(row);
        // With count 3, the label reads "3 " followed by the plural form chosen for 3. The content
        // description then adds the expand hint after that text.
        label.setText(row.getCount() + " " + getResources().getQuantityString(R.plurals.colapse_stops_count, row.getCount()));
        setOnClickListener((view) -> onExpandClick(row, view));
        setContentDescription(label.getText() + " " + getFormattedString(R.string.acc_trip_expand_stops));
        AccessibilityHelper.INSTANCE.setButtonRole(this);
    }

    public StopTimeExpandRow(Context context) {
        super(context);
    }

    private void onExpandClick(CountTitleItem row, View view) {
        bus.post(new TokenHolder(row.getTitle()));
    }

}
