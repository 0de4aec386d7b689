/*
 * Provides a RecyclerView whose top area, the parallax area, lets touches pass through to whatever
 * is drawn behind it, while the list keeps scrolling normally below it. It keeps its own running
 * scroll offset and reports it to registered ScrollListeners on each scroll or explicit set. It
 * compares each touch's y plus that offset with the parallax height to decide whether the touch
 * belongs to the area. A DividerItem spacer can be sized to fill the area when the height is given
 * as an offset from the bottom.
 */
package cz.dalvonia.app.views;

import app.journey.DividerItem;
import app.theme.ResourceAttrs;
import app.util.DensityUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import ui.ScrollListener;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.InstanceState;

@EView
public class ParallaxRecyclerView extends RecyclerView {

    /**
     * In pixels. Positive values measure from the top; negative values measure from the bottom of
     * the view.
     */
    int parallaxViewHeight = 0;


    OnTouchInParallaxListener touchListener;

    @InstanceState
    int totalScrolled = 0;


    boolean parallaxEnabled = true;
    DividerItem parallaxEmptySpace = new DividerItem(0f);

    /**
     * A set, so adding the same listener twice registers it once; the call order is unspecified.
     */
    Set<ScrollListener> scrollListeners = new HashSet<>();

    boolean inParallaxTouch = false;


    public ParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private boolean isInParallaxArea(MotionEvent e) {
        if (!parallaxEnabled) {
            return false;
        }
        float y = e.getY();

        // a negative height is measured from the bottom of the view
        int parallaxHeight = parallaxViewHeight < 0 ? getMeasuredHeight() + parallaxViewHeight : parallaxViewHeight;


        // The end of a gesture clears the flag before the area check, so an up or cancel inside
        // the area is reported with the flag already false.
        if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            inParallaxTouch = false;
        }

        // Content coordinates are used, so the area scrolls away with the list. With a height of
        // 200px and totalScrolled of 50, a touch at y 120 gives 170, which counts as inside; a
        // touch at y 160 gives 210, which does not.
        if ((y + totalScrolled) <= parallaxHeight) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                inParallaxTouch = true;
            }
            return true;
        }

        return false;
    }

    @Override
    public void scrollToPosition(int dx) {
        super.scrollToPosition(dx);
        // Stores the argument directly as the tracked offset, so scrollToPosition(0) resets it to
        // 0; scroll listeners are not called here.
        this.totalScrolled = dx;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (isInParallaxArea(e)) {
            // A down in the area sets inParallaxTouch, so the list does not intercept and children
            // get that gesture. A gesture that starts below and moves into the area has the flag
            // false, so the list intercepts it.
            return !inParallaxTouch;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (h > 0) {

            if (parallaxViewHeight < 0) {
                // Sizes the spacer to the part of the view above the bottom offset, converted to
                // dp. For example, h of 1000px and an offset of -300 give 700px.
                float height = DensityUtils.pxToDp(getContext(), h + (parallaxViewHeight));
                parallaxEmptySpace.setHeight(height);
            }

            getAdapter();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (isInParallaxArea(e)) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                if (touchListener != null) {
                    touchListener.onTouchInParallax();
                }
            }


            // Returning false leaves the event unconsumed, so it reaches the views behind the
            // list. The touch listener is told only once, on the down.
            return false;
        }


        return super.onTouchEvent(e);
    }

    void readAttributes(Context context, AttributeSet attrs) {

        // Registered before the attribute check, so offset tracking works even when the view is
        // built without attributes.
        addOnScrollListener(new OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrolled += dy;
                totalScrolled = totalScrolled < 0 ? 0 : totalScrolled;

                for (ScrollListener scrollListener : scrollListeners) {
                    scrollListener.onScroll(totalScrolled);
                }
            }
        });

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs,
                    ResourceAttrs.attrIds129,
                    0, 0);
            try {
                // Read as a pixel size, so a negative dimension in XML gives the bottom-offset
                // mode.
                parallaxViewHeight = a.getDimensionPixelSize(0, 0);
            } finally {
                a.recycle();
            }
        }
    }

    /**
     * Notifies every listener at once, so a restored offset can re-sync things such as a NavBar
     * fade.
     */
    public ParallaxRecyclerView setTotalScrolled(int totalScrolled) {
        this.totalScrolled = totalScrolled;

        for (ScrollListener l : scrollListeners) {
            l.onScroll(totalScrolled);
        }

        return this;
    }

    public DividerItem getParallaxEmptySpace() {
        return parallaxEmptySpace;
    }

    public int getTotalScrolled() {
        return totalScrolled;
    }

    public void setOnTouchInParallaxListener(OnTouchInParallaxListener touchListener) {
        this.touchListener = touchListener;
    }

    public interface OnTouchInParallaxListener {
        void onTouchInParallax();
    }

    public void setParallaxEnabled(boolean parallaxEnabled) {
        this.parallaxEnabled = parallaxEnabled;
    }

    public void setParallaxViewHeight(float height) {
        // Converts dp to pixels but does not resize the spacer; that happens on the next size
        // change.
        parallaxViewHeight = DensityUtils.dpToPxInt(getContext(), height);
    }

    public void addScrollListener(ScrollListener listener) {
        if (listener == null) {
            return;
        }

        scrollListeners.add(listener);
    }
}
