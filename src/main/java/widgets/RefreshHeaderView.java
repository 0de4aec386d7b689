/*
 * A centered indeterminate spinner driven by the refresh layout's state callbacks. It is visible
 * while any part of the header shows, its opacity follows the pulled fraction, and it is fully
 * opaque while refreshing. The same callback tracks whether the header shows and calls the
 * listener only when that changes.
 */
package widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import me.dkzwm.widget.srl.IRefreshView;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * The pull-to-refresh header of the screens' refresh layout: a spinner that fades in as the header is
 * pulled and turns while refreshing. Tells its listener when it starts and stops showing, so a screen
 * can raise the layout above views that would cover the header.
 */
public class RefreshHeaderView<T extends SmoothRefreshLayout> extends FrameLayout implements IRefreshView<T> {

    public interface OnElevationChangeListener {
        void onElevationChange(boolean elevated);
    }

    private final ProgressBar spinner;
    private OnElevationChangeListener elevationListener;
    /**
     * The last visibility passed to the listener; it starts false, matching the hidden spinner.
     */
    private boolean elevated;

    public RefreshHeaderView(Context context) {
        super(context);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        spinner.setVisibility(INVISIBLE);
    }

    public void setOnElevationChangeListener(OnElevationChangeListener listener) {
        this.elevationListener = listener;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(T layout, int state, float shown) {
        spinner.setVisibility(shown > 0 ? VISIBLE : INVISIBLE);
        // For example, shown 0.3 gives alpha 0.3 while pulling, but alpha 1 in STATE_REFRESHING.
        spinner.setAlpha(state == SmoothRefreshLayout.STATE_REFRESHING ? 1f : shown);
        boolean nowElevated = shown > 0;
        // One call per transition; with no listener set, the change is still recorded.
        if (nowElevated != elevated) {
            elevated = nowElevated;
            if (elevationListener != null) elevationListener.onElevationChange(nowElevated);
        }
    }
}
