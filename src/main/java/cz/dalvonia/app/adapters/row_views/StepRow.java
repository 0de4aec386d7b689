/*
 * Renders one stop of a journey from a StepPairItem, which holds a from step and a to step. bind
 * shows the time, the stop name, the connecting lines and a marker icon, then builds a spoken
 * description. The expanded flag picks arrival time and arrival delay; otherwise the real start
 * time and departure delay are used. Vehicle modes draw a 3 dp line in the route color, and other
 * modes a 10 dp dotted tile. updateContentDescription reads the time and name texts that bind
 * sets, so it runs last.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;

import app.journey.StepPairItem;
import app.view.DensityUtils;
import app.util.RingDrawable;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_step)
public class StepRow<T extends StepPairItem> extends BaseRowView<T> {
    @ViewById(R.id.row_step_top_line)
    View topLineView;

    @ViewById(R.id.row_step_bottom_line)
    View bottomLineView;

    @ViewById(R.id.row_step_time)
    TextView timeView;

    @ViewById(R.id.row_step_name)
    TextView nameView;

    @ViewById(R.id.row_step_icon)
    ImageView iconView;

    /**
     * Formats epoch milliseconds as 24-hour time in the default time zone, e.g. 14:05. Locale.US
     * keeps the digits Western.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.US);

    public StepRow(Context context) {
        super(context);
    }

    /**
     * Example: head "Tram", platform "B", no track gives "Tram, <platform label> B". With a null
     * head and a platform, the result starts with ", ".
     */
    private String buildDetails(String head, TransferStep step) {
        StringBuilder details = new StringBuilder();
        if (head != null) {
            details.append(head);
        }
        if (step.getFrom().getPlatform() != null) {
            details.append(", ");
            // RAIL uses the rail-specific platform wording; every other mode uses the generic
            // label.
            if (step.getMode().equals(TransferMode.RAIL)) {
                details.append(getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_rail_platform));
            } else {
                details.append(getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_platform));
            }
            details.append(" ");
            details.append(step.getFrom().getPlatform());
        }
        if (step.getFrom().getTrack() != null) {
            details.append(", ");
            details.append(getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_track));
            details.append(" ");
            details.append(step.getFrom().getTrack());
        }
        return details.toString();
    }

    /**
     * TRAM, BUS, TROLL and TRAIN map to fixed strings. A walk describes the previous step's mode
     * instead. Unknown modes fall back to the from place's description.
     */
    private String describeMode(TransferStep prevStep, TransferStep currentStep) {
        switch (currentStep.getMode().getValue()) {
            case "TRAM":
                return getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_tram);
            case "BUS":
                return getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_bus);
            case "TROLL":
                return getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_trolley);
            case "TRANSFER_WALK":
            case "WALK":
                if (prevStep != null) {
                    // Passing null as prevStep stops the recursion after one level. A previous
                    // walk step therefore ends in its own from description.
                    return describeMode(null, prevStep);
                } else {
                    // With no previous step, the switch exits and the from place's description is
                    // returned.
                    break;
                }
            case "TRAIN":
                return getResources().getString(cz.dalvonia.app.R.string.transfer_step_desc_rail);
        }
        return currentStep.getFrom().getDescription();
    }

    @Override
    public void bind(T stepItem) {
        super.bind(stepItem);

        TransferStep toStep = stepItem.getToStep();

        // Expanded adds the arrival delay, converted from minutes to milliseconds, to the
        // scheduled start; a delay of 3 adds 180000 ms. Collapsed shows getRealStartTime
        // unchanged.
        timeView.setText(timeFormat.format(stepItem.isExpanded() ?
                stepItem.getToStep().getStartTime() + stepItem.getToStep().getArrivalDelay() * 60L * 1000L
                :
                stepItem.getToStep().getRealStartTime()));

        // Uses the same delay as the time above, so the color matches the displayed time.
        boolean hasDelay = stepItem.isExpanded() ? (toStep.getArrivalDelay() != 0) : (toStep.getDepartureDelay() != 0);
        if (hasDelay) {
            timeView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.delay, null));
        } else {
            timeView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.withoutDelay, null));
        }

        nameView.setText(stepItem.getToStep().getFrom().getName());

        // The top line's visibility set here is replaced by the highlight/walk check below, so
        // only the bottom line's state from this branch lasts.
        if (stepItem.isExpanded()) {
            bottomLineView.setVisibility(View.GONE);
            topLineView.setVisibility(View.GONE);
        } else {
            bottomLineView.setVisibility(View.VISIBLE);
        }

        // The width is written into the existing LayoutParams object.
        ViewGroup.LayoutParams lp = bottomLineView.getLayoutParams();
        if (stepItem.getToStep().getMode().isVehicle()) {
            lp.width = DensityUtils.dpToPx(getContext(), 3.0F);
            bottomLineView.setBackgroundColor(stepItem.getToStep().getRouteColorValue());
        } else {
            lp.width = DensityUtils.dpToPx(getContext(), 10.0F);

            // The cast requires a bitmap resource. Repeating along Y with CENTER gravity tiles the
            // dots down the line.
            BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.icons_dotted_line);
            if (drawable != null) {
                drawable.setTileModeY(Shader.TileMode.REPEAT);
                drawable.setGravity(Gravity.CENTER);
                bottomLineView.setBackground(drawable);
            }
        }

        // Highlighted rows hide the top line, as do walk steps, decided by comparing the mode
        // with WALK.
        if (stepItem.isHighlighted() || stepItem.getToStep().getMode().equals(TransferMode.WALK)) {
            topLineView.setVisibility(View.GONE);
        } else {
            topLineView.setVisibility(View.VISIBLE);
        }

        // The route color is applied even when the top line is hidden.
        topLineView.setBackgroundColor(stepItem.getToStep().getRouteColorValue());

        // Padding is reset on every bind, so a reused row starts from zero.
        iconView.setPadding(0, 0, 0, 0);
        TransferMode mode = stepItem.getToStep().getMode();
        // A highlighted or expanded non-vehicle step shows the address pin; everything else gets a
        // ring.
        if (stepItem.isHighlighted() && !mode.isVehicle()) {
            iconView.setImageResource(R.drawable.icons_map_address);
        } else if (stepItem.isExpanded() && !mode.isVehicle()) {
            iconView.setImageResource(R.drawable.icons_map_address);
        } else {
            int padding = DensityUtils.dpToPx(getContext(), 4.0F);

            TransferMode fallbackMode;
            if (mode.equals(TransferMode.WALK) && stepItem.getFromStep() != null) {
                fallbackMode = stepItem.getFromStep().getMode();
            } else {
                fallbackMode = mode;
            }
            // The ring takes the 4 dp value converted to pixels and the route color.
            RingDrawable d = new RingDrawable(
                    padding,
                    stepItem.getToStep().getRouteColorValue());
            iconView.setImageDrawable(d);
        }

        // Runs after the time and name texts are set, because the description reads them back.
        updateContentDescription();
    }

    /**
     * Example: departure delay 2 while collapsed speaks the scheduled time, e.g. "08:15", then the
     * delay label, the minutes plural and a comma, then the stop name and the mode details. With
     * no delay, the displayed time text is reused.
     */
    void updateContentDescription() {
        StringBuffer sb = new StringBuffer();
        TransferStep toStep = row.getToStep();
        long delay = row.isExpanded() ? toStep.getArrivalDelay() : toStep.getDepartureDelay();

        if (delay != 0) {
            long time = row.getToStep().getStartTime();
            // The plural form is chosen from the delay, which is cast to int.
            String minToSpeech = this.getContext().getResources().getQuantityString(cz.dalvonia.app.R.plurals.minutes, (int) delay);
            sb
                    .append(timeFormat.format(time))
                    .append(" ")
                    .append(getFormattedString(cz.dalvonia.app.R.string.acc_delay))
                    .append(" ")
                    .append(minToSpeech).append(",");
        } else {
            sb.append(timeView.getText());
        }

        sb.append(" ").append(nameView.getText()).append(" ");

        String mode = describeMode(row.getFromStep(), row.getToStep());
        sb.append(buildDetails(mode, row.getToStep()));

        // Makes the row itself focusable by screen readers, so the description is read.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        setContentDescription(sb.toString());
    }
}
