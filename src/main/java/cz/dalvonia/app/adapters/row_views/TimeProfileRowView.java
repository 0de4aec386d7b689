/*
 * Card for one time profile, showing its value, unit and description with colors and background
 * chosen by the selected flag. Tapping the card posts the profile on the event bus as a
 * TimeProfileHolder. setupOutline turns off clipping so content can draw beyond the card.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.journey.TimeProfileItem;
import app.request.TimeProfileHolder;
import app.util.AccessibilityHelper;
import app.util.StringUtils;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.row_time_profile_common)
public class TimeProfileRowView extends BaseRowView<TimeProfileItem> {
    @ViewById(R.id.row_time_profile_common_root)
    View rootView;

    @ViewById(R.id.row_time_profile_value)
    TextView valueView;

    @ViewById(R.id.row_time_profile_unit)
    TextView unitView;

    @ViewById(R.id.row_time_profile_common_desc)
    TextView descriptionView;

    @ColorRes(R.color.brandColor)
    int brandColor;

    public TimeProfileRowView(Context context) {
        super(context);
    }

    @Override
    void setupOutline() {
        super.setupOutline();
        // Turns off clipping of children, padding and outline so content may draw past this view's
        // bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        setClipToOutline(false);
    }

    @Override
    public void bind(TimeProfileItem timeProfileItem) {
        super.bind(timeProfileItem);
        // Concatenating with "" turns the value into text whatever its numeric type, so 30 becomes
        // "30".
        valueView.setText("" + timeProfileItem.getProfile().getData().getValue());
        // The value is passed with the unit so the formatter can pick the unit text for that
        // number.
        unitView.setText(StringUtils.formatTimeUnit(getContext(), timeProfileItem.getProfile().getData().getUnit(), timeProfileItem.getProfile().getData().getValue()));
        // When selected, the value, unit and description are all white; otherwise the value uses
        // the brand color and the other two use dark gray rgb(51, 51, 51).
        valueView.setTextColor(timeProfileItem.isSelected() ? Color.WHITE : brandColor);
        unitView.setTextColor(timeProfileItem.isSelected() ? Color.WHITE : Color.rgb(51, 51, 51));
        descriptionView.setTextColor(timeProfileItem.isSelected() ? Color.WHITE : Color.rgb(51, 51, 51));
        descriptionView.setText(timeProfileItem.getProfile().getZoneProfile().getData().getText2());
        // The background switches in step with the text colors above, so white text only ever sits
        // on the selected background.
        rootView.setBackgroundResource(timeProfileItem.isSelected() ? R.drawable.time_profile_selected_bck : R.drawable.time_profile_bck);
        // A new listener is set on every bind, so a reused view always posts the item it currently
        // shows.
        rootView.setOnClickListener((view) -> onRootClick(timeProfileItem, view));

        rootView.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Exposes the selection to accessibility services as a checked state that matches the
        // background shown.
        AccessibilityHelper.INSTANCE.setCheckedRole(rootView, timeProfileItem.isSelected());
    }

    //MARK: Events -------------------------------------------------------------------

    private void onRootClick(TimeProfileItem timeProfileItem, View view) {
        bus.post(new TimeProfileHolder(timeProfileItem.getProfile()));
    }
}
