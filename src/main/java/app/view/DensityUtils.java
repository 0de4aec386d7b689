/*
 * Converts density-independent pixels to whole screen pixels using the display metrics.
 */
package app.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public class DensityUtils {
    /**
     * dp到px
     *
     * @param context   Android上下文
     * @param dpValue dp
     * @return px
     */
    public static int dpToPx(Context context, float dpValue) {
        // A null context falls back to system resources. The result is rounded, so 1.3dp at
        // density 2.0 gives 2.6, then 3px.
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return Math.round(TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics()));
    }

}
