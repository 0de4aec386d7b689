/*
 * Checks ConnectionStepsAdapter on a horizontal strip. With a visible count of 5, seven bus steps
 * show the first three, a row counting the hidden ones and the last step, while describe still
 * names every step. With four steps nothing collapses.
 */
package app.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.dalvonia.app.NestedLinearLayoutManager;
import cz.dalvonia.app.R;
import cz.dalvonia.app.adapters.row_views.SimpleStepRow;
import cz.dalvonia.app.adapters.row_views.SimpleStepSumRow;
import cz.dalvonia.app.models.TransferMode;
import cz.dalvonia.app.models.TransferStep;
import cz.dalvonia.app.models.TransferStepSummary;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A connection's step strip (search results, bought connection tickets): too many steps collapse into a count. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionStepsAdapterTest {

    @Test
    public void showsTheFirstStepsTheHiddenCountAndTheLastStep() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] lines = {"10", "4", "22", "31", "S1", "7", "9"};
        List<TransferStep> steps = new ArrayList<>();
        for (String line : lines) {
            // Each step carries a mode, a colour and a summary whose label is the line, which the
            // step row displays.
            steps.add(new TransferStep().setMode(TransferMode.BUS).setRouteColor("#1565C0").setSummary(new TransferStepSummary(line)));
        }
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new NestedLinearLayoutManager(activity, RecyclerView.HORIZONTAL));
        ConnectionStepsAdapter adapter = new ConnectionStepsAdapter();
        strip.setAdapter(adapter);
        adapter.setVisibleCount(5, true);
        adapter.setSteps(steps);
        // 3000 pixels of width lets all five rows be laid out as children.
        strip.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 3000, 200);

        assertEquals(5, strip.getChildCount());
        // Traced: seven steps fill five slots with three first steps, one count row for the hidden
        // 31, S1 and 7 that shows 3, and the last step 9.
        String[] shown = {"10", "4", "22", null, "9"};
        for (int i = 0; i < shown.length; i++) {
            View row = strip.getChildAt(i);
            if (shown[i] == null) {
                assertTrue(row instanceof SimpleStepSumRow);
                assertEquals("3", ((TextView) row.findViewById(R.id.row_simple_step_sum_text)).getText().toString());
            } else {
                assertTrue(row instanceof SimpleStepRow);
                assertEquals(shown[i], ((TextView) row.findViewById(R.id.row_simple_step_label)).getText().toString());
            }
        }
        // describe lists all seven lines joined by a comma and a space, the hidden ones included.
        assertEquals("10, 4, 22, 31, S1, 7, 9", adapter.describe(activity.getResources()));

        adapter.setSteps(steps.subList(0, 4));
        // Four steps fit in five slots, so each step is its own item.
        assertEquals(4, adapter.getItemCount());
    }
}
