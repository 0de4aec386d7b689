/*
 * Shows one selectable time profile as a value, a unit and a background. Selection switches the
 * text colour, the background drawable and the checked state reported to accessibility services. A
 * tap only posts the row's time profile on the bus; the row does not change its own selection, so
 * new selection shows only when it is bound again.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.journey.TimeProfileItem;

import app.request.TimeProfileHolder;

import app.util.AccessibilityHelper;
import app.util.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.row_time_profile)
public class TimeProfileRow extends BaseRowView<TimeProfileItem> {

    @ViewById(R.id.row_time_profile_root)
    View root;
    @ViewById(R.id.row_time_profile_value)
    TextView valueView;
    @ViewById(R.id.row_time_profile_unit)
    TextView unitView;
    @ColorRes(R.color.brandColor)
    int brandColor;

    public TimeProfileRow(Context context) {
        super(context);
    }

    /**
     * Turns off clipping of children, of padding and of the outline, so drawing can extend past
     * the row's bounds.
     */
    @Override
    void setupOutline() {
        super.setupOutline();
        setClipChildren(false);
        setClipToPadding(false);
        setClipToOutline(false);
    }

    @Override
    public void bind(TimeProfileItem item) {
        super.bind(item);
        // Adding an empty string turns the numeric value into text, so 15 shows as "15".
        valueView.setText(item.getTimeProfile().getData().getValue() + "");
        // The value is passed with the unit, so the unit text can depend on the number.
        unitView.setText(StringUtils.formatTimeUnit(getContext(), item.getTimeProfile().getData().getUnit(), item.getTimeProfile().getData().getValue()));
        // Colours are ARGB: opaque white when selected, otherwise opaque dark grey.
        valueView.setTextColor(item.isSelected() ? 0xFFFFFFFF : 0xFF333333);
        unitView.setTextColor(item.isSelected() ? 0xFFFFFFFF :0xFF333333);
        root.setBackgroundResource(item.isSelected() ? R.drawable.time_profile_selected_bck : R.drawable.time_profile_bck);
        root.setOnClickListener(view -> onRowClick(item, view));

        // Marks the root as important for accessibility and reports its checked state from the
        // item's selection.
        root.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        AccessibilityHelper.INSTANCE.setCheckedRole(root, item.isSelected());
    }

    private void onRowClick(TimeProfileItem item, View view) {
        bus.post(new TimeProfileHolder(item.getTimeProfile()));
    }
}
