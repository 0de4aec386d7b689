// Replacement for AVLoadingIndicatorView (com.wang.avi, not served): an indeterminate loading indicator,
// three dots that pulse in turn while the view shows; smoothToShow shows it, hide takes it away.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final long CYCLE_MS = 900;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x00, 0x6E, 0xB7));
    }

    public void smoothToShow() {
        // Appears at once; the library's smoothToShow fades the view in.
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        // Hides at once; the library can hold it up to a minimum show time first.
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = w / 3f;
        float radius = Math.min(step, h) / 3f;
        float phase = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        for (int i = 0; i < 3; i++) {
            // Each dot grows and shrinks a third of a cycle after the one before it.
            float t = (phase + 1f - i / 3f) % 1f;
            float scale = 0.5f + 0.5f * (float) Math.abs(Math.cos(Math.PI * t));
            canvas.drawCircle(getPaddingLeft() + step * (i + 0.5f), getPaddingTop() + h / 2f, radius * scale, paint);
        }
        // About twelve pictures a cycle are enough for dots that pulse.
        if (getVisibility() == VISIBLE) postInvalidateDelayed(CYCLE_MS / 12);
    }
}
