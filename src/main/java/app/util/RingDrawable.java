/*
 * Draws a hollow oval outline: a transparent fill with a stroke of the given width in pixels and
 * the given colour. It is a circle when its bounds are square.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RingDrawable extends GradientDrawable {
    public RingDrawable(int strokeWidth, int strokeColor) {

        setColor(Color.TRANSPARENT);
        setShape(GradientDrawable.OVAL);
        setStroke(strokeWidth, strokeColor);
    }
}
