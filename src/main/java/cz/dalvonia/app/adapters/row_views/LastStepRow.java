/*
 * Shows the last step of a transfer as one row: a description plus, only when the arrival is late,
 * the end time and the delay. The description comes from the step's transport mode, or from the
 * step's starting place for any other mode. getDesc() reads the item stored by the base bind(), so
 * it works only after super.bind().
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.widget.TextView;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TransferStep;

import app.journey.StepItem;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_last_step_content)
public class LastStepRow extends BaseRowView<StepItem> {

    @ViewById(R.id.row_last_step_content_description)
    TextView descriptionView;

    @ViewById(R.id.row_last_step_content_time)
    TextView timeView;

    @ViewById(R.id.row_last_step_content_delay)
    TextView delayView;

    /**
     * Each row keeps its own formatter, giving 24-hour time such as 14:05.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public LastStepRow(Context context) {
        super(context);
    }

    @Override
    public void bind(StepItem item) {
        super.bind(item);
        descriptionView.setText(getDesc());
        TransferStep step = item.getStep();
        // With an arrival delay of 3, the row shows the end time (for example 14:05) and "+ 3". A
        // delay of zero or less hides both views.
        if(step.getArrivalDelay() > 0) {
            timeView.setVisibility(VISIBLE);
            delayView.setVisibility(VISIBLE);
            timeView.setText(timeFormat.format(step.getEndTime()));
            delayView.setText(String.format(Locale.ENGLISH, "+ %d", step.getArrivalDelay()));
        } else {
            timeView.setVisibility(GONE);
            delayView.setVisibility(GONE);
        }

    }

    String getDesc() {
        TransferStep step = row.getStep();

        // Only the mode values BUS, TRAM and TRAIN get fixed text. Any other value falls through
        // to the description of the step's starting place.
        switch (step.getMode().getValue()) {
            case "BUS":
                return getResources().getString(R.string.transfer_step_desc_bus);
            case "TRAM":
                return getResources().getString(R.string.transfer_step_desc_tram);
            case "TRAIN":
                return getResources().getString(R.string.transfer_step_desc_rail);
        }

        return step.getFrom().getDescription();
    }
}
