/*
 * Connects the login screen to LoginFragment. onCreate creates prefs and obtains shared services.
 * onViewCreated then fires the notifier, so onViewChanged looks up the input field and Next
 * button, attaches the Next click handler, finds the map fragment and runs setupViews. focusView,
 * updateRefreshState and onTokenReceived are rerouted through UiThreadExecutor so the base code
 * runs on the UI thread. No instance state is saved or restored here.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.views.NavBar;

import app.prefs.Preferences;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StartFragment extends LoginFragment implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Private notifier made current during onCreate so that init_ registers this fragment on it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView;
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

    public static StartFragmentBuilder builder() {
        return new StartFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers this fragment while viewChangedNotifier_ is current. It runs before
        // super.onCreate so prefs and services are set when the base onCreate runs, and the
        // previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating frg_start, unattached, when the base returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_start, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing rootView makes internalFindViewById return null, and the cleared fields no
        // longer point at destroyed views. The text watcher in LoginFragment checks loginInput for
        // null before using it.
        super.onDestroyView();
        rootView = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        loginInput = null;
        nextButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        loginInput = (EditText) hasViews.internalFindViewById(R.id.frg_start_login_input);
        nextButton = (Button) hasViews.internalFindViewById(R.id.frg_start_btn_next);
        // The listener is attached only if the layout contains the Next button. It calls the same
        // onNextClick that the keyboard Go action reaches.
        if (nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StartFragment.this.onNextClick();
                }
            });
        }
        // setupViews runs after every lookup, so LoginFragment's setup sees the bound input and
        // button.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map);
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void focusView() {
        // The base focus runs on the UI thread 200 ms after the call.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StartFragment.super.focusView();
            }
        }, 200L);
    }

    @Override
    protected void updateRefreshState(final boolean is) {
        // Reruns the base refresh-state update on the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StartFragment.super.updateRefreshState(is);
            }
        }, 0L);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null when no bean was put for the class.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    /**
     * getActivity() must be non-null because its resources are read first. prefs is built here
     * directly, while accountManager and sessionManager come from the shared getInstance lookups.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getActivity().getResources();
        prefs = new Preferences(this.getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        accountManager = StoreManagerImpl.getInstance(getActivity());
        sessionManager = MapPhoneHelperAsync.getInstance(getActivity());
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    void onTokenReceived(final GetTokenResponse response) {
        // Posts LoginFragment's token handling to the UI thread with no delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                StartFragment.super.onTokenReceived(response);
            }
        }, 0L);
    }

    public static class StartFragmentBuilder extends FragmentBuilder<StartFragmentBuilder, LoginFragment> {


        @Override
        public LoginFragment build() {
            // Returns a StartFragment typed as LoginFragment, with the builder's arguments.
            StartFragment fragment = new StartFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
