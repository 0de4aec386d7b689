/*
 * Placeholder row that shows a label and sets its root's height from the item's value, read as dp.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.journey.ValueLabelItem;
import app.util.DensityUtils;

import cz.dalvonia.app.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_loading)
public class LoadingRowView extends BaseRowView<ValueLabelItem> {

    @ViewById(R.id.row_loading_label)
    TextView labelView;

    @ViewById(R.id.row_loading_root)
    View rootView;

    public LoadingRowView(Context context) {
        super(context);
    }

    @Override
    public void bind(ValueLabelItem item) {
        super.bind(item);
        labelView.setText(item.getLabel());
        // Replaces the root's params with new RelativeLayout params: full width, and a height of
        // value dp converted to pixels. For example, 48 gives 144 px at density 3. Margins held in
        // the old params are not carried over.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPxInt(getContext(), item.getValue())));
    }

    public LoadingRowView(Context context, AttributeSet set) {
        super(context, set);
    }

}
