/*
 * Shows the password step of a login flow: it reads the login and mode from fragment arguments,
 * fills in its dependencies, binds the password screen's views and click handlers, and then hands
 * off to the superclass's setupViews. onCreate runs init_ and then super.onCreate. onCreateView
 * supplies the content view. onViewCreated fires the view-changed notifier, which calls
 * onViewChanged to look up views. onDestroyView drops those view references again. Four superclass
 * actions are not run directly but passed to UiThreadExecutor: openHome waits 500 ms, focusView
 * waits 200 ms, and saveSession and updateRefreshState have no delay.
 */
package app.fragments;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.models.LoginParams;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;

public final class PasswordFragment2 extends PasswordFragment implements BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Collects the listeners that register during init_. It fires once per view, from
     * onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private android.view.View contentView_;
    /**
     * Holds beans keyed by their class. getBean returns null for any class that putBean has not
     * stored.
     */
    private final java.util.Map<Class<?>, Object> beanMap_ = new java.util.HashMap<>();

    /**
     * Runs before super.onCreate, so the preferences, arguments and service singletons are already
     * set when the base class's onCreate uses them.
     */
    private void init_(android.os.Bundle savedInstanceState) {
        Resources resources_ = getActivity().getResources();
        prefs = new app.prefs.Preferences(getActivity());
        // Registers with whichever notifier is current. onCreate has swapped in
        // onViewChangedNotifier_ just before this call.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = resources_.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        // Must follow the resource reads and come before the services are fetched. A key that is
        // absent leaves its field at the value it already holds.
        readArguments_();
        this.eventBus = app.dalvonia.core.SafeEventBusImpl.getInstance(getActivity());
        this.apiClientProvider = app.dalvonia.core.ApiClientsImpl.getInstance(getActivity());
        this.appSettings = app.util.BackgroundRequestExecutor.create(getActivity(), this);
        this.userRepository = app.dalvonia.core.StoreManagerImpl.getInstance(getActivity());
        this.loginService = app.util.VirtualCardServiceImpl.getInstance(getActivity());
        this.sessionManager = app.util.MapPhoneHelperAsync.getInstance(getActivity());
    }

    private void readArguments_() {
        Bundle args = getArguments();
        // Arguments are null when the fragment was not created through PasswordFragmentBuilder, so
        // login and mode are left unset.
        if (args!= null) {
            if (args.containsKey("login")) {
                login = args.getString("login");
            }
            if (args.containsKey("variant")) {
                // The cast must match the type loginMode stores under "variant", or this throws
                // ClassCastException.
                mode = ((LoginMode) args.getSerializable("variant"));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was active before. It is restored after
        // super.onCreate, so registrations made outside this fragment still reach their own
        // notifier.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes priority. Otherwise frg_password is inflated with
        // attachToRoot false, because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(cz.dalvonia.app.R.layout.frg_password, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the view fields lets the old views be garbage collected while the fragment
        // instance lives on; onViewChanged binds them again for the next view.
        super.onDestroyView();
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        loginLabel = null;
        passwordInput = null;
        nextButton = null;
        welcomeLabel = null;
        welcomeSpace = null;
        logoView = null;
        virtualLogoView = null;
        messageLabel = null;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Each lookup goes through internalFindViewById, so an id missing from the layout leaves
        // its field null.
        navbar = ((cz.dalvonia.app.views.NavBar) hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar));
        screenshotHolder = ((ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder));
        refreshLayout = ((me.dkzwm.widget.srl.SmoothRefreshLayout) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout));
        loginLabel = ((TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_login));
        passwordInput = ((EditText) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_input));
        nextButton = ((Button) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_next_btn));
        welcomeLabel = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_welcome_back_label);
        welcomeSpace = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_welcome_back_label_space);
        logoView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_logo_odis);
        virtualLogoView = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_logo_virtual_odis);
        messageLabel = ((TextView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_input_msg));
        View _id_forgotBtn = ((View) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_password_forgot));
        View.OnClickListener listener_onNextClick = new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                onNextClick();
            }

        }
        ;
        // The null checks mean a layout without the next or forgot button simply gets no click
        // listener.
        if (nextButton!= null) {
            nextButton.setOnClickListener(listener_onNextClick);
        }
        View.OnClickListener listener_onForgotClick = new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                onForgotClick();
            }

        }
        ;
        if (_id_forgotBtn!= null) {
            _id_forgotBtn.setOnClickListener(listener_onForgotClick);
        }
        // The map is a child fragment, so it is found through getChildFragmentManager. The result
        // is null if the layout holds no frg_map.
        mapFragment = ((SupportMapFragment) getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map));
        // setupViews is called last so that every field above is already bound when it runs.
        setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView_ was already set by onCreateView, so listeners can find views at this point.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static PasswordFragmentBuilder newBuilder() {
        return new PasswordFragmentBuilder();
    }

    @Override
    public void openHome(final Activity activity) {
        // The superclass's openHome runs on the UI thread after a 500 ms delay, so the call
        // returns at once.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PasswordFragment2.super.openHome(activity);
            }
        }, 500);
    }

    @Override
    void saveSession(final GetTokenResponse tokenResponse, final LoginParams params) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PasswordFragment2.super.saveSession(tokenResponse, params);
            }
        }, 0);
    }

    @Override
    public <T> T getBean(Class<T> clazz) {
        // The cast matches because putBean stores each bean under its own Class<T> key.
        @SuppressWarnings("unchecked")
        final T t = (T) beanMap_.get(clazz);
        return t;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // The cast is unchecked, so a view of the wrong type fails with ClassCastException at the
        // caller's assignment.
        return (T) view.findViewById(id);
    }

    @Override
    public void focusView() {
        // The superclass's focusView runs after a 200 ms delay, which gives the view time to be
        // laid out first.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PasswordFragment2.super.focusView();
            }
        }, 200);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beanMap_.put(clazz, bean);
    }

    @Override
    protected void updateRefreshState(final boolean isInModal) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                PasswordFragment2.super.updateRefreshState(isInModal);
            }
        }, 0);
    }

    /**
     * Builds fragment arguments. build returns a PasswordFragment2, typed as PasswordFragment.
     */
    public static class PasswordFragmentBuilder extends FragmentBuilder<PasswordFragmentBuilder, PasswordFragment> {


        /**
         * Stores the value under "login", which readArguments_ copies into login.
         */
        public PasswordFragmentBuilder email(String login) {
            args.putString("login", login);
            return this;
        }

        public PasswordFragmentBuilder loginMode(LoginMode mode) {
            // Stored under "variant", which readArguments_ casts back to LoginMode.
            args.putSerializable("variant", mode);
            return this;
        }

        @Override
        public PasswordFragment build() {
            PasswordFragment2 fragment = new PasswordFragment2();
            fragment.setArguments(args);
            return fragment;
        }

    }

}
