/*
 * Makes an AppInfoRowView that builds its own content in code. The constructor injects the event
 * bus, storage and navigator singletons. build() runs onFinishInflate, which inflates row_app_info
 * once and fires the view-changed notification. That reaches onViewChanged, which wires the about,
 * terms and privacy clicks and then runs the parent's setupOutline and setupLinks. A view made
 * with the constructor alone has no children until onFinishInflate runs.
 */
package cz.dalvonia.app.adapters.row_views;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.AgreementsManagerComponent;

import cz.dalvonia.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InflatingAppInfoRowView extends AppInfoRowView implements HasViews, OnViewChangedListener {

    /**
     * Set on the first onFinishInflate so that repeated calls don't add the layout's children a
     * second time.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public InflatingAppInfoRowView(Context context) {
        super(context);
        init_();
    }

    public static AppInfoRowView build(Context context) {
        InflatingAppInfoRowView view = new InflatingAppInfoRowView(context);
        view.onFinishInflate();
        return view;
    }

    private void init_() {
        // Installs this instance's notifier as the current one so the registration below attaches
        // this view to it, then restores the previous notifier for any other view being set up.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectDependencies();
        OnViewChangedNotifier.replaceNotifier(previousNotifier);

    }

    private void injectDependencies() {
        bus = SafeEventBusImpl.getInstance(getContext());
        databaseProvider = StoreManagerImpl.getInstance(getContext());
        navigator = AgreementsManagerComponent.create(getContext(), null);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates with this view as root, so the layout's children are added directly to this
            // view.
            RelativeLayout.inflate(getContext(), R.layout.row_app_info, this);
            // Calls back into onViewChanged through the listener registered in init_, while the
            // new children are already in place.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs only after views exist and listeners are bound.
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_about = hasViews.internalFindViewById(R.id.row_app_info_about);
        View view_terms = hasViews.internalFindViewById(R.id.row_app_info_terms_conditions);
        View view_privacy = hasViews.internalFindViewById(R.id.row_app_info_user_privacy);
        // A lookup returns null when the layout has no view with that id, so each listener is
        // attached only to views that were found.
        if (view_about != null) {
            view_about.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    InflatingAppInfoRowView.this.onAboutClick();
                }
            });
        }
        if (view_terms != null) {
            view_terms.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    InflatingAppInfoRowView.this.onTermsClick();
                }
            });
        }
        if (view_privacy != null) {
            view_privacy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    InflatingAppInfoRowView.this.onPrivacyClick();
                }
            });
        }
        // Runs after the click wiring, when every view from the layout is present.
        setupOutline();
        setupLinks();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a mismatch between the caller's expected type and the real
        // view class shows up as a ClassCastException at the caller's assignment.
        return (T) findViewById(id);
    }

}
