/*
 * Concrete InfoRow that builds row_info from code. The constructor fills preferences, bus, request
 * executor, API client provider and user store. build then calls onFinishInflate, which inflates
 * once and triggers onViewChanged. onViewChanged attaches the four click listeners and calls
 * setupOutline last. InfoRow's setupOutline creates its ApiService from restClientProvider, so
 * init_ must finish before inflation.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;

import app.prefs.Preferences;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InfoView extends InfoRow
        implements HasViews, OnViewChangedListener {
    /**
     * Keeps the layout from being inflated, and the listeners from being attached, more than once
     * when onFinishInflate is called repeatedly.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InfoView(Context context) {
        super(context);
        init_();
    }

    public static InfoRow build(Context context) {
        InfoView instance = new InfoView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Swaps in this instance's notifier only while the listener registers; the caller's
        // notifier is restored at the end of init_.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        preferences = new Preferences(getContext());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        apiCaller = BackgroundRequestExecutor.create(getContext(), null);
        // Needed before onFinishInflate, because setupOutline reads it to create apiService.
        restClientProvider = ApiClientsImpl.getInstance(getContext());
        userStore = StoreManagerImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Attaches row_info's views as children of this row, so internalFindViewById can find
            // them.
            inflate(getContext(), R.layout.row_info, this);
            // Triggers onViewChanged on this view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View logoutView = hasViews.internalFindViewById(R.id.row_info_logout2);
        View logoutAltView = hasViews.internalFindViewById(R.id.row_info_logout3);
        View clearDataView = hasViews.internalFindViewById(R.id.row_info_clear_data);
        View clearUserView = hasViews.internalFindViewById(R.id.row_info_clear_user);
        // Each listener is attached only when its view exists. row_info_logout2 goes to
        // onClearDataClick (FlagHolder false) and row_info_logout3 to onClearUserClick (FlagHolder
        // true).
        if (logoutView != null) {
            logoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoView.this.onClearDataClick();
                }
            });
        }
        if (logoutAltView != null) {
            logoutAltView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoView.this.onClearUserClick();
                }
            });
        }
        // row_info_clear_data goes to onLogoutClick and row_info_clear_user to onDeleteUserClick,
        // following the @Click ids in InfoRow rather than the method names.
        if (clearDataView != null) {
            clearDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoView.this.onLogoutClick();
                }
            });
        }
        if (clearUserView != null) {
            clearUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoView.this.onDeleteUserClick();
                }
            });
        }
        // Runs last, so apiService is created only after all lookups and listeners are in place.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its inflated descendants.
        return findViewById(id);
    }
}
