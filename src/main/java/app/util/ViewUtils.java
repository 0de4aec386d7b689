/*
 * Applies dp-based sizes and solid rounded backgrounds to views, converting each dp value to
 * pixels through DensityUtils with the view's own context.
 */
package app.util;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void setViewSize(View view, float widthDp, float heightDp) {
        // The view must already have layout params, which are edited in place.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int widthPx = DensityUtils.dpToPxInt(view.getContext(), widthDp);
        int heightPx = DensityUtils.dpToPxInt(view.getContext(), heightDp);
        layoutParams.width = widthPx;
        layoutParams.height = heightPx;
        // Changing the params alone does not re-measure the view, so a layout pass is requested.
        view.requestLayout();
    }

    public static void setRoundedBackground(View view, int color, float radiusDp) {
        // Both gradient colours are the same, so the orientation has no visible effect and the
        // fill is solid.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BL_TR,
                new int[]{color, color});
        gd.setCornerRadius(DensityUtils.dpToPx(view.getContext(), radiusDp));
        view.setBackground(gd);
    }

    public static void setCornerRadiiBackground(View view, int color, float[] cornerRadii) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{color, color});
        // cornerRadii needs four dp values in the order top-left, top-right, bottom-right,
        // bottom-left; each fills an x/y pair, so the corners are circular.
        float[] radiiPx = new float[8];
        radiiPx[0] = radiiPx[1] = DensityUtils.dpToPx(view.getContext(), cornerRadii[0]);
        radiiPx[2] = radiiPx[3] = DensityUtils.dpToPx(view.getContext(), cornerRadii[1]);
        radiiPx[4] = radiiPx[5] = DensityUtils.dpToPx(view.getContext(), cornerRadii[2]);
        radiiPx[6] = radiiPx[7] = DensityUtils.dpToPx(view.getContext(), cornerRadii[3]);
        gd.setCornerRadii(radiiPx);
        view.setBackground(gd);
    }
}
