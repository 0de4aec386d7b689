/*
 * Builds the flag items of a step strip from a list of TransferStep objects and hands them to the
 * inherited adapter to render as rows. The items are computed once, in setSteps, so
 * setVisibleCount must be called before it to take effect.
 */
package app.cards;

import android.content.res.Resources;

import app.journey.CountFlagItem;
import app.journey.StepFlagItem;

import cz.dalvonia.app.models.TransferStep;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of a connection's steps (an icon and line number each). When there are more steps
 * than fit, the first ones are shown and a count of the hidden ones; keepLast shows the last step
 * after the count as well.
 */
public class ConnectionStepsAdapter extends ArticleCarouselAdapter {
    /**
     * Unlimited by default, so every step is shown until a count is set.
     */
    int visibleCount = Integer.MAX_VALUE;
    boolean keepLast = false;
    List<TransferStep> steps = new ArrayList<>();

    public void setVisibleCount(int visibleCount, boolean keepLast) {
        // Raised to at least 2; for example, 1 becomes 2, which leaves room for one step plus the
        // count.
        this.visibleCount = Math.max(visibleCount, 2);
        this.keepLast = keepLast;
    }

    public void configure(int visibleCount, boolean keepLast) {
        setVisibleCount(visibleCount, keepLast);
    }

    public void setSteps(List<TransferStep> steps) {
        // A null list becomes an empty one, which gives an empty strip.
        this.steps = steps == null ? new ArrayList<>() : steps;
        items.clear();
        int count = this.steps.size();
        // A list that exactly fills the strip shows every step: 4 steps with visibleCount 4 give
        // four items and no count.
        if (count <= visibleCount) {
            for (TransferStep step : this.steps) {
                items.add(new StepFlagItem(step, true));
            }
        } else {
            // one place goes to the count of hidden steps, one more to the last step if kept
            int shown = visibleCount - (keepLast ? 2 : 1);
            for (int i = 0; i < shown; i++) {
                items.add(new StepFlagItem(this.steps.get(i), true));
            }
            // For example, 6 steps with visibleCount 4 and keepLast give shown 2, a count of 3 and
            // then the sixth step. Without keepLast, shown is 3 and the count is 3.
            items.add(new CountFlagItem(count - shown - (keepLast ? 1 : 0), keepLast));
            if (keepLast) {
                items.add(new StepFlagItem(this.steps.get(count - 1), true));
            }
        }
        notifyChanged();
    }

    /**
     * The lines of the connection for a screen reader: the route names of its vehicle steps.
     */
    public String describe(Resources resources) {
        StringBuilder sb = new StringBuilder();
        for (TransferStep step : steps) {
            if (step.hasVehicleMode()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                // Only steps with a vehicle mode are listed, separated by commas. A connection
                // with none gives an empty string.
                sb.append(step.getSummary().getRouteName());
            }
        }
        return sb.toString();
    }
}
