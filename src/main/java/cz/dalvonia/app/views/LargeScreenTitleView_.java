/*
 * Inflates view_large_screen_title into a LargeTitleView once, binds the root, title text and
 * action button, and then calls initViews. updateAction is overridden so that every call, from any
 * thread, is queued onto the main thread before the parent logic runs.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LargeScreenTitleView_ extends LargeTitleView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public LargeScreenTitleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        // Swapping the current notifier makes the registration below attach to this view's own
        // notifier; restoring it afterwards leaves other views unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_large_screen_title, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        root = hasViews.internalFindViewById(R.id.view_large_screen_title_root);
        titleView = ((TextView) hasViews.internalFindViewById(R.id.view_large_screen_title));
        // The action view must be a Button; any other type fails here with ClassCastException.
        actionButton = ((Button) hasViews.internalFindViewById(R.id.view_large_screen_title_action));
        initViews();
    }

    @Override
    void updateAction() {
        // Even with a zero delay, the parent update runs later on the main thread rather than
        // inline, so callers cannot see its effects right after this method returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                LargeScreenTitleView_. super .updateAction();
            }

        }
        , 0L);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
