/*
 * A subclass of MainActivity that fills its fields before super.onCreate and binds views whenever
 * a layout is set. onCreate installs its own notifier while init_ and super.onCreate run, then
 * restores the previous one and sets act_main. Every setContentView override notifies that
 * notifier, which calls onViewChanged to look up the root and report button and run setupScreen.
 * Intent extras are read at creation and on every setIntent, and permissionAskedBefore survives
 * recreation through the saved bundle. IntentBuilder_ builds and starts intents for this class.
 */
package cz.dalvonia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import cz.dalvonia.app.views.ReportButton;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.InitDataImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.SnackbarHelperImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.request.NavigationRequest;
import app.util.ContextNavigator;
import app.util.MapPhoneHelperAsync;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import app.data.ConfigRepository;
import app.prefs.Preferences;

/**
 * Final subclass of MainActivity that sets the layout, injects extras, services and views, keeps
 * the permission flag across recreation and runs the UI-thread methods on the UI thread.
 */
public final class MainActivity_ extends MainActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys are shared by IntentBuilder_, which writes them, and injectExtras_, which reads
     * them, so both ends change together.
     */
    public static final String CONTENT_ID_EXTRA = "contentId";
    public static final String WITH_SEARCH_EXTRA = "withSearch";
    public static final String CANCEL_NAVIGATION_EXTRA = "cancelNavigation";

    /**
     * One notifier per instance; once init_ has run, this activity is its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was installed before, so it can be put back
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so extras, restored state and services are already set
        // when the parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the previous notifier is restored, yet it still reaches
        // onViewChanged, because setContentView notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.act_main);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on the notifier that onCreate installed, which is onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        preferences = new Preferences(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
        // Each service comes from its getInstance with this activity as context.
        tripDataBean = ApiClientsImpl.getInstance(this);
        eventBus = SafeEventBusImpl.getInstance(this);
        layoutHelper = SnackbarHelperImpl.getInstance(this);
        initData = InitDataImpl.getInstance(this);
        itineraryStore = ConfigRepository.getInstance(this);
        userStore = StoreManagerImpl.getInstance(this);
        // The navigator casts its context to the activity, so it gets this one, not the application.
        navigator = ContextNavigator.create(this, null);
        dialogHelper = MapPhoneHelperAsync.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every layout set this way rebinds the views and calls setupScreen again, not only the
        // first time.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // An unchecked cast: a view of another type fails only where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null when the layout lacks these ids.
        rootView = hasViews.internalFindViewById(R.id.act_main_root);
        reportButton = hasViews.internalFindViewById(R.id.act_main_report_btn);
        setupScreen();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Written after the parent's state, into the same bundle that restoreSavedInstanceState_
        // later reads.
        bundle.putBoolean("permissionAskedBefore", permissionAskedBefore);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, and the field keeps its initial value.
        if (savedInstanceState == null) {
            return;
        }
        // getBoolean yields false if the key is absent.
        permissionAskedBefore = savedInstanceState.getBoolean("permissionAskedBefore");
    }

    private void injectExtras_() {
        // Only keys that are present get copied. A new intent without contentId leaves the
        // previous contentId in place.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(CONTENT_ID_EXTRA)) {
                contentId = extras_.getString(CONTENT_ID_EXTRA);
            }
            if (extras_.containsKey(WITH_SEARCH_EXTRA)) {
                withSearch = extras_.getBoolean(WITH_SEARCH_EXTRA);
            }
            if (extras_.containsKey(CANCEL_NAVIGATION_EXTRA)) {
                cancelNavigation = extras_.getBoolean(CANCEL_NAVIGATION_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the replacement intent.
        injectExtras_();
    }

    @Override
    void resetBackground() {
        // Posts the parent's resetBackground to the UI thread with a 1000 ms delay, so it runs
        // about a second after the call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.resetBackground();
            }
        }, 1000L);
    }

    @Override
    void showScreen(final NavigationRequest event) {
        // Hands the parent's showScreen to the UI thread with no delay. event is final so the
        // Runnable can capture it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MainActivity_.super.showScreen(event);
            }
        }, 0L);
    }

    public static MainActivity_.IntentBuilder_ intent(Context context) {
        return new MainActivity_.IntentBuilder_(context);
    }

    public static MainActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new MainActivity_.IntentBuilder_(supportFragment);
    }

    public static MainActivity_.IntentBuilder_ createIntentBuilder(Context context) {
        return intent(context);
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<MainActivity_.IntentBuilder_> {
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MainActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // Uses the fragment's activity as the context and keeps the fragment for
            // startForResult.
            super(fragment.getActivity(), MainActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            // PostActivityStarter is built from the builder's context, even when a fragment
            // started the activity.
            return new PostActivityStarter(context);
        }

        /**
         * Each setter writes under the key that injectExtras_ reads, then returns the builder for
         * chaining.
         */
        public MainActivity_.IntentBuilder_ contentId(String contentId) {
            return super.extra(CONTENT_ID_EXTRA, contentId);
        }

        public MainActivity_.IntentBuilder_ withSearch(boolean withSearch) {
            return super.extra(WITH_SEARCH_EXTRA, withSearch);
        }

        public MainActivity_.IntentBuilder_ cancelNavigation(boolean cancelNavigation) {
            return super.extra(CANCEL_NAVIGATION_EXTRA, cancelNavigation);
        }
    }
}
