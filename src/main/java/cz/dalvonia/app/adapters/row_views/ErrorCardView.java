/*
 * Fills an error card row from an IndexedLabelItem, where each numeric field is a resource id and
 * zero hides that part.
 */
package cz.dalvonia.app.adapters.row_views;

import app.journey.IndexedLabelItem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_error_card)
public class ErrorCardView
    extends BaseRowView<IndexedLabelItem> {

    @ViewById(R.id.row_error_card_icon)
    ImageView iconView;

    @ViewById(R.id.row_error_card_title)
    TextView titleLabel;

    @ViewById(R.id.row_error_card_desc)
    TextView descLabel;

    public ErrorCardView(Context context) {
        super(context);
    }

    public ErrorCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(IndexedLabelItem row) {
        super.bind(row);

        // getCount is used as a drawable resource id here, and zero hides the icon instead of
        // loading it.
        if (row.getCount() != 0) {
            iconView.setImageResource(row.getCount());
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }

        // getPosition is a string resource id for the title, and zero again hides the view.
        if (row.getPosition() != 0) {
            titleLabel.setText(row.getPosition());
            titleLabel.setVisibility(VISIBLE);
        } else {
            titleLabel.setVisibility(GONE);
        }

        // Non-null label text takes priority over the string resource in getIndex, and with
        // neither the description is hidden: a null label with index 0 gives a GONE description.
        if (row.getLabel() != null) {
            descLabel.setText(row.getLabel());
            descLabel.setVisibility(VISIBLE);
        } else if (row.getIndex() != 0) {
            descLabel.setText(row.getIndex());
            descLabel.setVisibility(VISIBLE);
        } else {
            descLabel.setVisibility(GONE);
        }
    }

    @Override
    void setupOutline() {
        super.setupOutline();
    }
}
