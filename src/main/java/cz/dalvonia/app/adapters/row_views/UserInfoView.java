/*
 * Concrete UserInfoRow that builds row_user_info from code. The constructor sets the bus and
 * userSession. build then calls onFinishInflate, which inflates once and triggers onViewChanged.
 * onViewChanged binds loginView and labelView, attaches three click listeners and calls
 * setupOutline last. setupOutline reads labelView and userSession, so both must be set before it
 * runs.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;

import cz.dalvonia.app.R;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoView extends UserInfoRow
        implements HasViews, OnViewChangedListener {
    /**
     * Keeps repeated onFinishInflate calls from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserInfoView(Context context) {
        super(context);
        init_();
    }

    public static UserInfoRow build(Context context) {
        UserInfoView instance = new UserInfoView(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This instance's notifier is current only while the listener registers; the caller's
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        bus = SafeEventBusImpl.getInstance(getContext());
        // Needed before inflation, because setupOutline reads the current user from it.
        userSession = StoreManagerImpl.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root makes the layout's views children of this row.
            inflate(getContext(), R.layout.row_user_info, this);
            // Triggers onViewChanged on this view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // setupOutline calls methods on these two fields, so both ids must exist in the layout.
        loginView = hasViews.internalFindViewById(R.id.row_user_info_login);
        labelView = hasViews.internalFindViewById(R.id.row_user_info_label);
        View contactUsView = hasViews.internalFindViewById(R.id.row_user_info_contact_us);
        View showProfileView = hasViews.internalFindViewById(R.id.row_user_info_show_prof);
        if (contactUsView != null) {
            contactUsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoView.this.onContactUsClick();
                }
            });
        }
        if (showProfileView != null) {
            showProfileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoView.this.onShowProfileClick();
                }
            });
        }
        // loginView serves as both a displayed field and a button routed to onLoginClick.
        if (loginView != null) {
            loginView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfoView.this.onLoginClick();
                }
            });
        }
        // Runs after every view is bound and every listener attached.
        setupOutline();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view and its inflated descendants.
        return findViewById(id);
    }
}
