/*
 * Step row that shows when a step really ends, coloured by whether that step arrives on schedule.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;

import app.journey.StepPairSummaryItem;

@EViewGroup(R.layout.row_step)
public class StepRowView extends StepRow<StepPairSummaryItem> {

    /**
     * After the base binding, shows the real end time. Any non-zero arrival delay, positive or
     * negative, gets the delay colour; only a delay of 0 gets the normal colour.
     */
    @Override
    public void bind(final StepPairSummaryItem row) {
        super.bind(row);
        // arrival time end point
        timeView.setText(timeFormat.format(row.getStep().getRealEndTime()));
        if (row.getStep().getArrivalDelay() != 0) {
            timeView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.delay, null));
        } else {
            timeView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.withoutDelay, null));
        }
    }

    public StepRowView(Context context) {
        super(context);
    }
}
