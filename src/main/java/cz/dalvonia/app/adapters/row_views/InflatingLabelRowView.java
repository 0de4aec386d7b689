/*
 * Makes a LabelRowView that builds its own content in code. The constructor injects the event bus.
 * build() inflates row_label into this view once, and the view-changed callback stores the label
 * text view and then calls setupOutline.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dalvonia.core.SafeEventBusImpl;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingLabelRowView extends LabelRowView implements HasViews, OnViewChangedListener {

    /**
     * Keeps a second onFinishInflate from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InflatingLabelRowView(Context context) {
        super(context);
        init_();
    }

    public static LabelRowView build(Context context) {
        InflatingLabelRowView view = new InflatingLabelRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers this view on its own notifier by making it current briefly, then restores the
        // previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectDependencies();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void injectDependencies() {
        bus = SafeEventBusImpl.getInstance(getContext());
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_label, this);
            // Reaches onViewChanged through the listener registered in init_.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This is null if the layout has no such id, and the cast fails if that view is not a
        // TextView.
        labelText = (TextView) hasViews.internalFindViewById(R.id.row_label_text_view);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

}
