/*
 * Builds a `TransactionHeaderRowView` by inflating `row_transaction_header` into itself and then
 * running `setupOutline`. Callers use `create`, which calls `onFinishInflate` so the layout is in
 * place when it returns. The bus comes from `SafeEventBusImpl.getInstance` in the constructor,
 * before inflation, so the bus registration in `setupOutline` has an instance.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransactionHeaderRowViewImpl extends TransactionHeaderRowView implements HasViews, OnViewChangedListener {

    /**
     * Stops the layout from being inflated more than once.
     */
    private boolean initialized = false;

    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public TransactionHeaderRowViewImpl(Context context) {
        super(context);
        setupNotifier();
    }

    public static TransactionHeaderRowView create(Context context) {
        TransactionHeaderRowViewImpl transactionHeaderRowViewImpl = new TransactionHeaderRowViewImpl(context);
        transactionHeaderRowViewImpl.onFinishInflate();
        return transactionHeaderRowViewImpl;
    }

    private void setupNotifier() {
        // The previous notifier is restored after registering, so this view's listener is attached
        // to its own notifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        bus = SafeEventBusImpl.getInstance(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.row_transaction_header, this);
            // Triggers `onViewChanged` once the layout is inflated.
            notifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        setupOutline();
    }
}
