/*
 * Creates a BlueButtonView with its layout in place: the constructor registers this object for
 * view-change callbacks, and build then calls onFinishInflate, which inflates the layout once and
 * through onViewChanged assigns the button field.
 */
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlueButtonViewBuilder extends BlueButtonView
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    public static BlueButtonView build(Context context) {
        BlueButtonViewBuilder instance = new BlueButtonViewBuilder(context);
        instance.onFinishInflate();
        return instance;
    }

    public BlueButtonViewBuilder(Context context) {
        super(context);
        init_();
    }

    private void init_() {
        // This view's notifier is current only while registering, so the listener attaches to it
        // and the caller's notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // The flag makes repeat calls skip inflation, so the layout is added only once.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_blue_btn_40, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // bind uses this field, so it must run after build has finished.
        button = (TextView) hasViews.internalFindViewById(R.id.view_blue_btn_40_btn);
    }
}
