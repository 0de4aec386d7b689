/*
 * Draws an overlay that masks a view's corners. After normal drawing it paints a bitmap that is
 * white only outside a rounded rectangle with a 10 dp radius. The mask is built lazily on the
 * first draw whose canvas has a positive height, reused on later draws, and recycled when the view
 * leaves the window.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RoundedCornerOverlayView extends View {
    private Paint basePaint;
    private Paint overlayPaint;
    /**
     * Sized from the first canvas with a positive height; null until then, and null again after
     * detach.
     */
    private Bitmap cornerMask;
    private float cornerRadius;

    public RoundedCornerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context, attrs, 0);
    }

    private Bitmap createCornerMask(int width, int height) {
        // ARGB_8888 keeps an alpha channel, which the cleared interior needs in order to become
        // transparent.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas maskCanvas = new Canvas(bitmap);

        // Fill the whole mask with white
        Paint whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(0xFFFFFFFF);
        maskCanvas.drawRect(0, 0, width, height, whitePaint);

        // Clear the rounded interior so only the white corners remain
        whitePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        RectF rect = new RectF(0, 0, width, height);
        maskCanvas.drawRoundRect(rect, cornerRadius, cornerRadius, whitePaint);

        return bitmap;
    }

    private void initPaints(Context context, AttributeSet attrs, int defStyle) {
        // Converts 10 dp to pixels for the screen; at a density of 3, for example, the radius is
        // 30 px.
        cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10,
            context.getResources().getDisplayMetrics()
        );

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Clears the will-not-draw flag so drawing for this view is not skipped.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // The mask is painted after super.draw so that it sits on top of whatever the view drew.
        super.draw(canvas);
        if (cornerMask == null && canvas != null && canvas.getHeight() > 0) {
            cornerMask = createCornerMask(canvas.getWidth(), canvas.getHeight());
        }
        if (cornerMask != null) {
            canvas.drawBitmap(cornerMask, 0, 0, overlayPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (cornerMask != null && !cornerMask.isRecycled()) {
            cornerMask.recycle();
            // Resetting to null lets the next draw after reattachment build a fresh mask.
            cornerMask = null;
        }
    }
}
