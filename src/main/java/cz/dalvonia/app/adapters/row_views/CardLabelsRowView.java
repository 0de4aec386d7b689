/*
 * Card row that shows up to three text labels from a CardLabelsItem. bind first hides all three
 * TextViews and then shows one per label, each with padding converted from dp and a left or right
 * gravity. It then sets the root height by whether any label exists and picks a top or bottom card
 * background from the divider position. Only three label views exist, so the item must hold at
 * most three labels, and it needs at least as many paddings as labels.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.journey.CardLabelsItem;
import app.util.DensityUtils;

import cz.dalvonia.app.R;

import java.util.List;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.ViewsById;

@EViewGroup(R.layout.row_card_labels)
public class CardLabelsRowView extends BaseRowView<CardLabelsItem> {

    @ViewsById({
            R.id.row_card_labels_1,
            R.id.row_card_labels_2,
            R.id.row_card_labels_3
    })
    List<TextView> labelViews;

    @ViewById(R.id.row_card_labels_root)
    View rootView;

    @Override
    public void bind(CardLabelsItem row) {
        super.bind(row);

        // Hides every label first so that labels beyond the current count stay hidden when the row
        // is bound again with fewer labels.
        for (TextView label : labelViews) {
            label.setVisibility(View.GONE);
        }
        int labelCount = row.getLabels().size();
        for (int i = 0; i < labelCount; i++) {
            TextView label = labelViews.get(i);
            label.setVisibility(View.VISIBLE);
            label.setText(row.getLabels().get(i));

            int pad = DensityUtils.dpToPxInt(getContext(), row.getPaddings().get(i));
            // Only the final label of two or more is right-aligned with padding on its right; a
            // single label is treated as not last. With 2 labels, index 0 gets left padding and
            // LEFT gravity and index 1 gets right padding and RIGHT gravity; with 1 label, index 0
            // gets left padding and LEFT gravity.
            boolean last = i == (labelCount - 1);
            last = last && labelCount != 1;
            int paddingLeft = last ? 0 : pad;
            int paddingRight = last ? pad : 0;
            label.setPadding(paddingLeft, 0, paddingRight, 0);
            label.setGravity((last ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        }
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // The root is 30dp high with no labels and 40dp otherwise.
        lp.height = DensityUtils.dpToPxInt(getContext(), (labelCount == 0) ? 30f : 40f);
        rootView.setLayoutParams(lp);
        rootView.setBackgroundResource((row.getDividerPosition() == CardLabelsItem.DividerPosition.TOP) ? R.drawable.card_top : R.drawable.card_bottom);
        // Removes the row and all its labels from what accessibility services read.
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    public CardLabelsRowView(Context context) {
        super(context);
    }
}
