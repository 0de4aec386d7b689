// Stand-in for Google Maps (play-services-maps needs the device's Play services, absent here): the view of the map fragment. Draws circles, lines and markers
// through the camera on a plain background; a drag moves the camera, a tap goes to the map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MapSurface extends View {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    MapSurface(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Only this flat colour lies behind the shapes, where Google Maps draws base-map tiles.
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
    }

    GoogleMap getMap() {
        return map;
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    private double worldSize() {
        return 256 * density() * Math.pow(2, map.getCameraPosition().zoom);
    }

    private float centerX() {
        return map.padding[0] + map.areaWidth() / 2f;
    }

    private float centerY() {
        return map.padding[1] + map.areaHeight() / 2f;
    }

    float screenX(LatLng p) {
        return (float) (centerX() + (Projection.x(p.longitude) - Projection.x(map.getCameraPosition().target.longitude)) * worldSize());
    }

    float screenY(LatLng p) {
        return (float) (centerY() + (Projection.y(p.latitude) - Projection.y(map.getCameraPosition().target.latitude)) * worldSize());
    }

    LatLng toLatLng(float x, float y) {
        CameraPosition c = map.getCameraPosition();
        return new LatLng(Projection.latitude(Projection.y(c.target.latitude) + (y - centerY()) / worldSize()),
                Projection.longitude(Projection.x(c.target.longitude) + (x - centerX()) / worldSize()));
    }

    private List<Marker> visibleMarkers() {
        List<Marker> list = new ArrayList<>();
        for (Marker m : map.markers) if (m.isVisible() && m.getPosition() != null) list.add(m);
        list.sort(Comparator.comparingDouble(m -> m.zIndex));
        return list;
    }

    /**
     * Hits the topmost visible marker whose position is within 24 dp of the touch, whatever its
     * icon's size or anchor, where Google Maps tests the drawn icon.
     */
    Marker markerAt(float x, float y) {
        List<Marker> list = visibleMarkers();
        float reach = 24 * density();
        for (int i = list.size() - 1; i >= 0; i--) {
            Marker m = list.get(i);
            if (Math.hypot(screenX(m.getPosition()) - x, screenY(m.getPosition()) - y) <= reach) return m;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles go first and lines follow by z-index, so every circle lies under every line,
        // where Google Maps orders circles and lines together by z-index.
        double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(map.getCameraPosition().target.latitude)) / worldSize();
        for (Circle c : map.circles) {
            float r = (float) (c.radius / metresPerPixel);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.fillColor);
            canvas.drawCircle(screenX(c.getCenter()), screenY(c.getCenter()), r, paint);
            if (c.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c.strokeWidth);
                paint.setColor(c.strokeColor);
                canvas.drawCircle(screenX(c.getCenter()), screenY(c.getCenter()), r, paint);
            }
        }
        List<Polyline> lines = new ArrayList<>(map.polylines);
        lines.sort(Comparator.comparingDouble(l -> l.zIndex));
        for (Polyline line : lines) {
            if (line.points.isEmpty()) continue;
            Path path = new Path();
            path.moveTo(screenX(line.points.get(0)), screenY(line.points.get(0)));
            for (LatLng p : line.points) path.lineTo(screenX(p), screenY(p));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.width);
            paint.setColor(line.color);
            paint.setStrokeCap(line.pattern != null ? Paint.Cap.ROUND : Paint.Cap.BUTT);
            paint.setPathEffect(line.pattern != null ? dashes(line) : null);
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : visibleMarkers()) {
            float x = screenX(m.getPosition()), y = screenY(m.getPosition());
            Bitmap icon = m.icon == null ? null : m.icon.toBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, x - m.anchorU * icon.getWidth(), y - m.anchorV * icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
                canvas.drawCircle(x, y, 8 * density(), paint);
            }
        }
    }

    private static DashPathEffect dashes(Polyline line) {
        float[] intervals = new float[line.pattern.size() % 2 == 0 ? line.pattern.size() : line.pattern.size() * 2];
        for (int i = 0; i < intervals.length; i++) {
            // A dot is drawn as a dash of length ~0 that the round cap makes a dot.
            intervals[i] = Math.max(0.1f, line.pattern.get(i % line.pattern.size()).length) + (i % 2 == 1 ? line.width : 0);
        }
        return new DashPathEffect(intervals, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles one-finger pans and taps only, where Google Maps also offers pinch and
        // double-tap zoom, rotation, tilt and flings.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop && map.gesturesEnabled()) {
                    dragging = true;
                }
                if (dragging) {
                    CameraPosition c = map.getCameraPosition();
                    LatLng target = toLatLng(centerX() - (event.getX() - lastX), centerY() - (event.getY() - lastY));
                    map.setCamera(new CameraPosition(target, c.zoom), GoogleMap.REASON_GESTURE, false);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.setCamera(map.getCameraPosition(), GoogleMap.REASON_GESTURE, true);
                } else {
                    performClick();
                    map.tap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
