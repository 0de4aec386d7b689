/*
 * Builds a pattern row in code, following the same two-step path as the other row views here. The
 * constructor registers this row on a private view-change notifier and attaches the event bus.
 * onFinishInflate inflates the pattern layout once and fires that notifier. onViewChanged then
 * stores four child views and calls setupOutline. create chains the constructor and
 * onFinishInflate, so the returned row already holds its views.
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

public final class PatternRowView extends PatternRow implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PatternRowView(Context context) {
        super(context);
        initComponent();
    }

    public static PatternRow create(Context context) {
        PatternRowView instance = new PatternRowView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void initComponent() {
        // The registration goes to whichever notifier is current. Swapping in viewChangedNotifier
        // first ties this row to its own notifier, and restoring the previous one afterwards keeps
        // the global state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        // Guarded so the layout is added only once, even though both create and the framework may
        // call onFinishInflate.
        if (!inflated) {
            inflated = true;
            RelativeLayout.inflate(getContext(), R.layout.row_pattern, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All four lookups read the freshly inflated row_pattern layout; setupOutline comes last
        // so it can use them.
        signView = (TextView) hasViews.internalFindViewById(R.id.row_pattern_signhead);
        startStopView = (TextView) hasViews.internalFindViewById(R.id.row_pattern_start_stop);
        viaView = (TextView) hasViews.internalFindViewById(R.id.row_pattern_via);
        // No cast is needed here because internalFindViewById infers its return type from the
        // field being assigned.
        firstLineView = hasViews.internalFindViewById(R.id.row_pattern_first_line);
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

}
