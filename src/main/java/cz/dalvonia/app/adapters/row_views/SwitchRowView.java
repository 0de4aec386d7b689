/*
 * Shows a segmented switch with one equal-width text option per string resource id in a
 * SelectableIdItem. The selected option is bold, slightly larger and drawn on an active
 * background. Tapping an option runs that option's listener from the item, stores the new selected
 * index and rebinds the whole row, so styles and accessibility state are redrawn.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.journey.SelectableIdItem;
import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.DensityUtils;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_switch)
public class SwitchRowView extends BaseRowView<SelectableIdItem> {

    @ViewById(R.id.row_switch_container)
    ViewGroup switchContainer;

    public SwitchRowView(Context context) {
        super(context);
    }

    public SwitchRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(SelectableIdItem row) {
        super.bind(row);
        // Options are rebuilt from scratch on every bind, including the one after each click.
        switchContainer.removeAllViews();
        for (int i = 0; i < row.getIds().size(); i++) {
            // The ids are string resource ids, so setText loads the text of the resource.
            int id = (Integer) row.getIds().get(i);
            boolean selected = i == row.getSelectedIndex();
            TextView switchOption = new TextView(getContext());
            switchOption.setText(id);
            switchOption.setFocusableInTouchMode(true);
            switchOption.setFocusable(false);
            switchOption.setClickable(true);
            switchOption.setTextColor(0xFF000000);
            switchOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 14 : 13);
            switchOption.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            switchOption.setGravity(Gravity.CENTER);
            switchOption.setBackgroundResource(selected ? R.drawable.active_switch_bck : 0);
            switchOption.setElevation(DensityUtils.dpToPx(getContext(), 2));
            // A copy of the loop index, because the lambda needs an effectively final value.
            int index = i;
            switchOption.setOnClickListener((v) -> onSwitchClicked(row, index, v));
            // -1 is MATCH_PARENT in both directions, and a weight of 1 gives each option an equal
            // share of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
            lp.weight = 1.0f;
            AccessibilityHelper.INSTANCE.setCheckedRole(switchOption, selected);
            switchContainer.addView(switchOption, lp);
        }
    }

    /**
     * Listeners are indexed in step with the ids. The listener runs before the index is stored, so
     * getSelected still returns the old selection while it runs.
     */
    private void onSwitchClicked(SelectableIdItem row, int index, View view) {
        AppLog.logVerbose("click");
        ((View.OnClickListener) row.getListeners().get(index)).onClick(view);
        row.setSelectedIndex(index);
        bind(row);
    }

    /**
     * Reads from the bound item, so it is valid only after bind.
     */
    public int getSelected() {
        return row.getSelectedIndex();
    }
}
