/*
 * Inflates view_payment_deadline into PaymentDeadlineView on its first onFinishInflate and binds
 * the title and time text views through this view's notifier. The event-bus singleton is injected
 * during construction, before any child view exists. No setup method is called after binding.
 */
package cz.dalvonia.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentDeadlineView_ extends PaymentDeadlineView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflate, which would duplicate the title and time views.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public PaymentDeadlineView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned while this view's notifier is current, which the registration above also relies
        // on.
        eventBus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_payment_deadline, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.internalFindViewById(R.id.view_payment_deadline_title));
        // Both fields stay null if their ids are absent from the layout.
        timeView = ((TextView) hasViews.internalFindViewById(R.id.view_payment_deadline_time));
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

}
