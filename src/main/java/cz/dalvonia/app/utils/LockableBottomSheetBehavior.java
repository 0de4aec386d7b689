/*
 * Extends BottomSheetBehavior with one flag. While setLocked(true) is in effect, the three
 * user-input hooks return false without consulting the base class. When unlocked, each hook defers
 * unchanged to the base behaviour.
 */
package cz.dalvonia.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behaviour that ignores the user's drags and nested scrolls while locked, so a list
 * inside an expanded sheet scrolls without moving the sheet; the code can still set its state.
 */
public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private boolean locked = false;

    public LockableBottomSheetBehavior() {
    }

    /**
     * This constructor lets a layout attach the behaviour by class name through
     * CoordinatorLayout's layout_behavior attribute.
     */
    public LockableBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // The && short-circuits, so while locked the base class never sees the event and cannot
        // start a drag.
        return !locked && super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        return !locked && super.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning false declines the nested scroll, so the sheet gets no follow-up scroll
        // callbacks for that gesture.
        return !locked && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }
}
