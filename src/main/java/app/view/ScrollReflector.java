/*
 * Reaches into private Android framework members through reflection to detach a scroll listener
 * and to swap a Scroller's interpolator. Reflected fields and methods are looked up once and
 * cached in static fields shared by all calls. Every reflection failure is swallowed:
 * removeScrollListener then does nothing, and withInterpolator returns a new Scroller instead.
 */
package app.view;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ScrollReflector {
    /**
     * Filled on first use. Null means the lookup has not succeeded yet, so a failed lookup is
     * retried on the next call.
     */
    private static Field scrollListenersField = null;
    private static Method removeMethod = null;
    private static Method sizeMethod = null;
    private static Field interpolatorField;

    public static void removeScrollListener(ViewTreeObserver viewTreeObserver,
                                            ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        try {
            if (scrollListenersField == null) {
                scrollListenersField = ViewTreeObserver.class.getDeclaredField("mOnScrollChangedListeners");
                if (scrollListenersField != null) {
                    scrollListenersField.setAccessible(true);
                }
            }
            if (scrollListenersField != null) {
                Object listeners = scrollListenersField.get(viewTreeObserver);
                if (listeners != null) {
                    if (removeMethod == null) {
                        // The remove and size methods are resolved from the runtime class of the
                        // first listener collection seen, then reused for every later observer.
                        removeMethod = listeners.getClass().getDeclaredMethod("remove", Object.class);
                        if (removeMethod != null) {
                            removeMethod.setAccessible(true);
                        }
                    }
                    if (removeMethod != null) {
                        removeMethod.invoke(listeners, onScrollChangedListener);
                    }
                    if (sizeMethod == null) {
                        sizeMethod = listeners.getClass().getDeclaredMethod("size");
                        if (sizeMethod != null) {
                            sizeMethod.setAccessible(true);
                        }
                    }
                    if (sizeMethod != null) {
                        Object size = sizeMethod.invoke(listeners);
                        if (size != null && size instanceof Integer) {
                            // Once no listeners remain, the observer's collection field is cleared
                            // to null.
                            if (((Integer) size).intValue() == 0) {
                                scrollListenersField.set(viewTreeObserver, null);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public static Scroller withInterpolator(Context context,
                                            Scroller s,
                                            Interpolator interpolator) {
        try {
            if (interpolatorField == null) {
                // getDeclaredField throws when the private field is absent, and the catch then
                // builds a new Scroller.
                interpolatorField = Scroller.class.getDeclaredField("mInterpolator");
                if (interpolatorField != null) {
                    interpolatorField.setAccessible(true);
                }
            }
            if (interpolatorField == null) {
                return new Scroller(context, interpolator);
            }
            // On success the caller's own Scroller is changed and returned, keeping its current
            // scroll state.
            interpolatorField.set(s, interpolator);
            return s;
        } catch (Exception e) {
            // The fallback is a new object, so callers must use the return value rather than keep
            // the Scroller they passed in.
            return new Scroller(context, interpolator);
        }
    }
}
