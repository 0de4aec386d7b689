/*
 * Binds a refund button layout to RefundButton and splits its work between threads.
 * refundInBackground runs on a background executor, while showLoading, onRefundFinished and
 * postRefreshEvents are always queued onto the main thread. Construction injects the refund
 * service, event bus and ticket store singletons while this view's notifier is current. The first
 * onFinishInflate inflates view_refund_button and binds the hint and button, whose click goes to
 * onRefundClick.
 */
package cz.dalvonia.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cz.dalvonia.app.R;

import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.util.MapPhoneHelperAsync;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("NonConstantResourceId")
public final class RefundButton_ extends RefundButton
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public RefundButton_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
    }

    private void initComponents() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The three singletons are fetched for the view's context in the constructor, so they
        // exist before any click can reach onRefundClick.
        refundService = MapPhoneHelperAsync.getInstance(getContext());
        eventBus = SafeEventBusImpl.getInstance(getContext());
        ticketStore = InitDataImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_refund_button, this);
            viewChangedNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hintView = ((TextView) hasViews.internalFindViewById(R.id.view_refund_button_hint));
        refundButton = ((TextView) hasViews.internalFindViewById(R.id.view_refund_button_btn));
        {
            TextView view = refundButton;
            if (view != null) {
                // The click handler is attached only when the layout contains the button.
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        RefundButton_.this.onRefundClick();
                    }

                });
            }
        }
    }

    @Override
    void postRefreshEvents() {
        // Queued on the main thread even with a zero delay, so callers off the UI thread can use
        // this method.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RefundButton_. super .postRefreshEvents();
            }

        }
        , 0L);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    void refundInBackground() {
        // The parent refund runs on the executor's worker thread, while the UI methods in this
        // class hop back through the main-thread queue.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    RefundButton_. super .refundInBackground();
                } catch (Throwable e) {
                    // A failure is passed to the default uncaught-exception handler on the worker
                    // thread instead of being dropped inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        }
        );
    }

    @Override
    void showLoading() {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RefundButton_. super .showLoading();
            }

        }
        , 0L);
    }

    @Override
    void onRefundFinished(final boolean error) {
        // The error flag is final so the deferred task reads the value passed in this call.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                RefundButton_. super .onRefundFinished(error);
            }

        }
        , 0L);
    }

}
