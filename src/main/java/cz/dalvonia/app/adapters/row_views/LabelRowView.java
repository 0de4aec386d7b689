/*
 * Shows a single text row styled from a PaddedTextItem: bind copies the text, size in sp, colour,
 * bold flag, alignment and padding from the item onto the label. setupOutline also marks the row
 * as an accessibility heading.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import app.journey.PaddedTextItem;
import app.util.AccessibilityHelper;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_label)
public class LabelRowView extends BaseRowView<PaddedTextItem> {
    @ViewById(R.id.row_label_text_view)
    TextView labelText;

    @Override
    void setupOutline() {
        super.setupOutline();
        AccessibilityHelper.INSTANCE.setHeadingWithResource(this, R.string.acc_header);
    }

    public LabelRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(PaddedTextItem row) {
        super.bind(row);
        labelText.setText(row.getText());
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, row.getSize());
        // getWeight is applied as the text colour value, not as a font weight.
        labelText.setTextColor(row.getWeight());
        labelText.setTypeface(null, row.isBold() ? Typeface.BOLD : Typeface.NORMAL);
        // isWrap selects centred text; otherwise the text is left-aligned.
        labelText.setGravity(row.isWrap() ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
        applyPadding(this, row.getPadding());
    }
}
