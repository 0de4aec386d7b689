/*
 * Header row bound to a CodedDataItem. The item's name becomes the title and content description,
 * and a non-null description turns the row into a clickable button that shows that text. A
 * non-zero code is used as the icon's drawable resource, and clicking posts the current row's
 * payload on the event bus.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.journey.CodedDataItem;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_header)
public class HeaderRowView extends BaseRowView<CodedDataItem> {

    @ViewById(R.id.row_header_icon)
    ImageView iconImage;

    @ViewById(R.id.row_header_title)
    TextView titleText;

    @ViewById(R.id.row_header_next_label)
    TextView nextLabel;

    public HeaderRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(CodedDataItem model) {
        super.bind(model);
        titleText.setText(model.getName());
        setContentDescription(model.getName());
        // With no description the row is a plain heading: the next label is hidden, any click
        // listener left from a previous bind is removed, and accessibility marks it as a
        // non-interactive heading.
        if (model.getDescription() == null) {
            nextLabel.setVisibility(View.GONE);
            setOnClickListener(null);
            AccessibilityHelper.INSTANCE.setHeadingWithResource(this, R.string.acc_header);
            AccessibilityHelper.INSTANCE.setNonInteractiveHeading(this);
        } else {
            nextLabel.setVisibility(View.VISIBLE);
            nextLabel.setText(model.getDescription());
            setOnClickListener((v) -> onHeaderClick(v));
            AccessibilityHelper.INSTANCE.setButtonRole(this);
        }

        // The code is passed straight to setImageResource, so it has to be a drawable resource id;
        // 0 means no icon and hides the image.
        if (model.getCode() != 0) {
            iconImage.setVisibility(VISIBLE);
            iconImage.setImageResource(model.getCode());
        } else {
            iconImage.setVisibility(View.GONE);
        }

    }

    private void onHeaderClick(View v) {
        openHeader();
    }

    @Override
    void setupOutline() {
        super.setupOutline();

    }

    void openHeader() {
        bus.post(row.getPayload());
    }
}
