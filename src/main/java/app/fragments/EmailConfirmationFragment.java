/*
 * Wires up the confirmation-waiting screen on top of EmailConfirmationWaitingFragment. In onCreate
 * it fills the inherited fields with preferences, a pixel margin, builder arguments and service
 * instances. Once the view exists, it looks up the child views, attaches click handlers to the
 * next and resend buttons, finds the map child fragment and calls setupViews. View lookups go
 * through rootView_, which is set in onCreateView and cleared in onDestroyView. Three inherited
 * methods are overridden only to run the parent body on the UI thread, one of them after a delay.
 * Instances are made through the nested builder, which stores the arguments that readArguments
 * later reads back.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.GetTokenResponse;

import app.prefs.Preferences;
import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.util.BackgroundRequestExecutor;
import app.util.MapPhoneHelperAsync;
import app.util.VirtualCardServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements BeanHolder as a plain map keyed by class, and HasViews by searching the current root
 * view.
 */
public final class EmailConfirmationFragment extends EmailConfirmationWaitingFragment implements BeanHolder, HasViews, OnViewChangedListener {

    /**
     * Holds the view-changed listeners registered while onCreate runs; it is triggered once, in
     * onViewCreated.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();
    /**
     * Null before onCreateView and after onDestroyView; while null, internalFindViewById returns
     * null for every id.
     */
    private View rootView_;

    public static EmailConfirmationFragmentBuilder builder() {
        return new EmailConfirmationFragmentBuilder();
    }

    /**
     * Runs before super.onCreate, so the parent already sees its collaborators and arguments when
     * its own onCreate starts; savedInstanceState is not used here.
     */
    private void init_(Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        authPrefs = new Preferences(getActivity());
        // Registers with whichever notifier is current. During onCreate that is this fragment's
        // own viewChangedNotifier_, so onViewChanged fires when onViewCreated triggers it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The dimension resource is converted to whole pixels for the current screen density.
        refreshTopMargin = resources_.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        readArguments();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        // appSettings receives an executor created for this fragment. The other collaborators are
        // obtained through getInstance calls.
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        storeManager = StoreManagerImpl.getInstance(getActivity());
        emailConfirmService = VirtualCardServiceImpl.getInstance(getActivity());
        loginState = MapPhoneHelperAsync.getInstance(getActivity());
    }

    /**
     * Copies only keys that are present, so a missing key leaves the inherited field unchanged. A
     * null argument bundle changes nothing.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("screenForState")) {
                errorCode = args.getInt("screenForState");
            }
            if (args.containsKey("login")) {
                login = args.getString("login");
            }
            if (args.containsKey("parentLogin")) {
                parentEmail = args.getString("parentLogin");
            }
            if (args.containsKey("password")) {
                password = args.getString("password");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of init_ and super.onCreate so the
        // registration lands on it. The previous notifier is restored afterwards so later
        // components register elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent may supply its own view. Only when it returns null is the default layout
        // inflated, unattached, because the fragment manager adds it to the container.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            view = inflater.inflate(R.layout.frg_email_confirmation_waiting, container, false);
        }
        // Must be stored before onViewCreated triggers onViewChanged, since every lookup there
        // reads rootView_.
        rootView_ = view;
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops every view reference once the hierarchy is destroyed; onViewChanged assigns them
        // again for the next view.
        super.onDestroyView();
        rootView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        loginText = null;
        nextButton = null;
        resendButton = null;
        messageText = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup returns null when the id is not in the layout, which is why listeners below are
        // attached only after a null check.
        navbar = hasViews.internalFindViewById(R.id.navbar);
        screenshotHolder = hasViews.internalFindViewById(R.id.map_screenshot_holder);
        refreshLayout = hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        loginText = hasViews.internalFindViewById(R.id.frg_email_conf_waiting_login);
        nextButton = hasViews.internalFindViewById(R.id.frg_email_conf_waiting_next_btn);
        resendButton = hasViews.internalFindViewById(R.id.frg_email_confirmation_waiting_resend_btn);
        messageText = hasViews.internalFindViewById(R.id.frg_email_confirmation_waiting_msg);
        View view_frg_email_conf_waiting_next_btn = hasViews.internalFindViewById(R.id.frg_email_conf_waiting_next_btn);
        if (view_frg_email_conf_waiting_next_btn != null) {
            view_frg_email_conf_waiting_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailConfirmationFragment.this.onNextClicked();
                }
            });
        }
        if (resendButton != null) {
            resendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailConfirmationFragment.this.onResendClicked();
                }
            });
        }
        // The map lives in a child fragment, so it is found through the child fragment manager.
        // The cast throws ClassCastException if that id holds another fragment type.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.frg_map));
        // Called last so the parent's setup sees every view field and the map fragment already
        // assigned.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on the listeners registered during onCreate, with this fragment
        // as the source of views.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    void saveLoginResult(final GetTokenResponse getTokenResponse) {
        // Re-posts the parent implementation to the UI thread with no delay, so the method may be
        // called from a background thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EmailConfirmationFragment.super.saveLoginResult(getTokenResponse);
            }
        }, 0L);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for a class never stored through putBean.
        return (T) beans_.get(clazz);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return (T) rootView_.findViewById(id);
    }

    @Override
    public void focusView() {
        // Runs the parent's focus logic on the UI thread 200 ms later rather than immediately.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EmailConfirmationFragment.super.focusView();
            }
        }, 200L);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

    @Override
    protected void updateRefreshState(final boolean active) {
        // Refresh-indicator changes are moved to the UI thread, so background callbacks can report
        // them.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                EmailConfirmationFragment.super.updateRefreshState(active);
            }
        }, 0L);
    }

    /**
     * build is declared to return the base type but creates this subclass, so the wiring above is
     * present on every built instance.
     */
    public static class EmailConfirmationFragmentBuilder extends FragmentBuilder<EmailConfirmationFragmentBuilder, EmailConfirmationWaitingFragment> {

        @Override
        public EmailConfirmationWaitingFragment build() {
            EmailConfirmationFragment fragment_ = new EmailConfirmationFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Despite the method names, email, title and message store the "login", "parentLogin" and
         * "password" arguments, and requestCode stores "screenForState"; readArguments reads these
         * same keys.
         */
        public EmailConfirmationFragmentBuilder email(String login) {
            args.putString("login", login);
            return this;
        }

        public EmailConfirmationFragmentBuilder title(String parentLogin) {
            args.putString("parentLogin", parentLogin);
            return this;
        }

        public EmailConfirmationFragmentBuilder message(String password) {
            args.putString("password", password);
            return this;
        }

        public EmailConfirmationFragmentBuilder requestCode(int screenState) {
            args.putInt("screenForState", screenState);
            return this;
        }
    }
}
