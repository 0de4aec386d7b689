// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): a marker icon, from a bitmap or a drawable resource.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Opaque in the library, which has no public toBitmap; this stub can render itself.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
    }

    /** The icon as a bitmap; null when its resource is missing. */
    public Bitmap toBitmap(Context context) {
        if (bitmap != null) return bitmap;
        Drawable d;
        try {
            d = context.getDrawable(resourceId);
        } catch (RuntimeException e) {
            return null;
        }
        if (d == null) return null;
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.draw(new Canvas(b));
        return b;
    }
}
