/*
 * Binds a DividerItem to a divider row. bind sets the background color and the icon padding,
 * converted from dp, and hides the row from accessibility. The item's repeat mode then decides
 * between a single wrap-width icon and a bitmap tiled across the full width.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import cz.dalvonia.app.R;

import app.journey.DividerItem;
import app.view.DensityUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_divider)
public class DividerRow extends BaseRowView<DividerItem> {

    @ViewById(R.id.row_divider_icon)
    ImageView iconView;

    @Override
    public void bind(DividerItem dividerItem) {
        super.bind(dividerItem);

        // Screen readers skip both the row and all of its children.
        this.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        this.setBackgroundColor(dividerItem.getBackgroundColor());
        // The width changes below are written into this existing LayoutParams object.
        ViewGroup.LayoutParams lp = iconView.getLayoutParams();

        int padding = DensityUtils.dpToPx(getContext(), dividerItem.getPaddingDp());
        // The converted padding goes on left, right and bottom; the top stays 0.
        iconView.setPadding(padding, 0, padding, padding);

        switch (dividerItem.getRepeatMode()) {
            case SIMPLE:
                iconView.setImageResource(dividerItem.getIconRes());
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case REPEAT_HORIZONTAL:
                // A resource id of 0 means no icon, so the image and width keep whatever they
                // already were.
                if (dividerItem.getIconRes() != 0) {
                    // The cast requires the resource to be a bitmap drawable. Repeating along X
                    // with FILL gravity, combined with FIT_XY and MATCH_PARENT, tiles it across
                    // the whole row.
                    BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(dividerItem.getIconRes());
                    if (drawable != null) {
                        drawable.setTileModeX(Shader.TileMode.REPEAT);
                        drawable.setGravity(Gravity.FILL);
                        iconView.setImageDrawable(drawable);
                        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    }
                }
                break;
            // Any other mode leaves the icon and width untouched.
            default:
                break;
        }
    }

    public DividerRow(Context context) {
        super(context);
    }
}
