// Replacement for WheelView (com.wx.wheelview, not served): the Holo skin's background, the style's
// background colour with two border lines around the middle row, where the selected item stands.
package com.wx.wheelview.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.wx.wheelview.widget.WheelView;

public class WheelBackgroundDrawable extends Drawable {
    private final WheelView.WheelViewStyle style;
    private final int rowHeight;
    private final Paint paint = new Paint();

    public WheelBackgroundDrawable(WheelView.WheelViewStyle style, int rowHeight) {
        this.style = style;
        this.rowHeight = rowHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawColor(style.backgroundColor);
        paint.setColor(style.holoBorderColor);
        paint.setStrokeWidth(Math.max(2, rowHeight / 20f));
        float top = b.centerY() - rowHeight / 2f;
        float bottom = b.centerY() + rowHeight / 2f;
        canvas.drawLine(b.left, top, b.right, top, paint);
        canvas.drawLine(b.left, bottom, b.right, bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
