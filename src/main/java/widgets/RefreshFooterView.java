/*
 * A FrameLayout holding one centered indeterminate spinner. The refresh layout reports its state
 * and the visible fraction, and the spinner shows whenever any part of the footer is visible.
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
 * The load-more footer of the screens' refresh layout: a spinner shown while the footer is pulled up or
 * more items load.
 */
public class RefreshFooterView<T extends SmoothRefreshLayout> extends FrameLayout implements IRefreshView<T> {

    private final ProgressBar spinner;

    public RefreshFooterView(Context context) {
        super(context);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Hidden until the first state change reports a visible part.
        spinner.setVisibility(INVISIBLE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(T layout, int state, float shown) {
        // Any fraction above zero shows the spinner; the state value is not used.
        spinner.setVisibility(shown > 0 ? VISIBLE : INVISIBLE);
    }
}
