/*
 * Concrete TransactionRowView that supplies its dependencies and inflates row_transaction into
 * itself. The constructor registers the view as its own view-changed listener and assigns the
 * event bus, client factory, request executor and user store. build() then calls onFinishInflate,
 * whose notification runs onViewChanged to find the text views, wire the download button and call
 * setupOutline, which creates the ApiService. This order gives setupOutline a factory to use, so
 * instances should be created through build().
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.BackgroundRequestExecutor;

import cz.dalvonia.app.R;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransactionRowViewImpl extends TransactionRowView
        implements HasViews, OnViewChangedListener
{

    /**
     * Keeps a repeated onFinishInflate from inflating the layout and wiring the button twice.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public TransactionRowViewImpl(Context context) {
        super(context);
        init_();
    }

    public static TransactionRowView build(Context context) {
        TransactionRowViewImpl view = new TransactionRowViewImpl(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Registers on this view's private notifier and restores the previous one once the
        // dependencies are set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        // These are assigned in the constructor so they already exist when setupOutline and the
        // click handler use them.
        apiClientFactory = ApiClientsImpl.getInstance(getContext());
        requestExecutor = BackgroundRequestExecutor.create(getContext(), null);
        userManager = StoreManagerImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            RelativeLayout.inflate(getContext(), R.layout.row_transaction, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        timestampView = ((TextView) hasViews.internalFindViewById(R.id.row_transaction_timestamp));
        descView = ((TextView) hasViews.internalFindViewById(R.id.row_transaction_desc));
        priceView = ((TextView) hasViews.internalFindViewById(R.id.row_transaction_price));
        {
            // Forwards download-button clicks to TransactionRowView's onSendInvoiceClicked; no
            // listener is set if the id is not in the layout.
            View view = hasViews.internalFindViewById(R.id.row_transaction_download_btn);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        TransactionRowViewImpl.super.onSendInvoiceClicked();
                    }
                });
            }
        }
        // Runs after the views are bound, which also creates the ApiService that the click handler
        // calls.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
