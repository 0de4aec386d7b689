package app.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {

    /**
     * Calculate dp size to pixel size depending on actual display density
     *
     * @param context application context
     * @param size    desired size in dp
     * @return size in pixels (px) for actual display density
     */
    public static float dpToPx(Context context, float size) {
        // A null context or resources yields 0 instead of throwing.
        if (context != null && context.getResources() != null) {
            float dpi = context.getResources().getDisplayMetrics().densityDpi;
            // DENSITY_DEFAULT is 160, so on a 480 dpi screen 10 dp becomes 10 × 3 = 30 px.
            return size * (dpi / DisplayMetrics.DENSITY_DEFAULT);
        } else {
            return 0;
        }
    }

    /**
     * Same as {@link #dpToPx(Context, float)}, except result is rounded to the nearest integer
     */
    public static int dpToPxInt(Context context, float size) {
        // Zero size short-circuits to 0 without touching the context.
        if (size != 0 && context != null && context.getResources() != null) {
            float dpi = context.getResources().getDisplayMetrics().densityDpi;
            float px = size * (dpi / DisplayMetrics.DENSITY_DEFAULT);
            return Math.round(px);
        } else {
            return 0;
        }
    }

    /**
     * Converts pixels to dp.
     */
    public static float pxToDp(Context context, float size) {
        if (size == 0) {
            return 0;
        }
        // Unlike dpToPx, a null context throws here.
        float dpi = context.getResources().getDisplayMetrics().densityDpi;
        return size / (dpi / DisplayMetrics.DENSITY_DEFAULT);
    }

}
