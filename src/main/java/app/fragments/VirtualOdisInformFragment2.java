/*
 * Concrete VirtualOdisInformFragment that wires its dependencies, arguments and views by hand, as
 * ReportFragment2 does. onCreate runs init_ with this instance's OnViewChangedNotifier installed.
 * init_ fills the preferences, refresh margin and service instances, and reads the LoginMode
 * argument. onViewCreated fires the notifier, which binds the frg_virtual_odis_inform views, hooks
 * four buttons and calls setupViews. updateRefreshState and focusView post the parent's versions
 * to the UI thread.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.views.NavBar;

import app.util.BackgroundRequestExecutor;
import app.util.VirtualCardServiceImpl;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;

import app.prefs.Preferences;

import java.util.HashMap;
import java.util.Map;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VirtualOdisInformFragment2 extends VirtualOdisInformFragment implements BeanHolder, HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    private final Map<Class<?>, Object> beans_ = new HashMap<>();

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing the notifier before init_ makes the registration there land on this fragment;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(cz.dalvonia.app.R.layout.frg_virtual_odis_inform, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields that onViewChanged assigns; the buttons kept only as locals there
        // need no clearing.
        contentView_ = null;
        navbar = null;
        screenshotHolder = null;
        refreshLayout = null;
        socialNetSection = null;
        reloginSection = null;
        registerButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        // Runs during onCreate, while the activity is attached; every resource and instance below
        // comes through it.
        Resources __res = getActivity().getResources();
        appPrefs = new Preferences(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshTopMargin = __res.getDimensionPixelSize(cz.dalvonia.app.R.dimen.pull_to_refresh_indicator_top_margin);
        readArguments_();
        eventBus = SafeEventBusImpl.getInstance(getActivity());
        apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        userManager = StoreManagerImpl.getInstance(getActivity());
        accountRemover = VirtualCardServiceImpl.getInstance(getActivity());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        navbar = (NavBar) hasViews.internalFindViewById(cz.dalvonia.app.R.id.navbar);
        screenshotHolder = (ImageView) hasViews.internalFindViewById(cz.dalvonia.app.R.id.map_screenshot_holder);
        refreshLayout = (SmoothRefreshLayout) hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_base_refresh_layout);
        // Assigned without casts, so each field's declared type decides what the generic
        // internalFindViewById returns.
        socialNetSection = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_virtual_odis_inform_social_net_section);
        reloginSection = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_virtual_odis_inform_relogin_section);
        registerButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_virtual_odis_inform_reg_btn);
        // These three buttons are looked up only to attach listeners and are not kept.
        View loginButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_virtual_odis_inform_login_btn);
        View socialLoginButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_virtual_odis_inform_soc_login_btn);
        View closeButton = hasViews.internalFindViewById(cz.dalvonia.app.R.id.frg_virtual_odis_inform_close);
        // Listener mapping by id: login_btn calls onReloginClicked, soc_login_btn calls
        // onRemoveAccountClicked, reg_btn calls onReregisterClicked, and close calls
        // onNewAccountClicked. A missing id just leaves that button unwired.
        if (loginButton != null) {
            loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReloginClicked();
                }
            });
        }
        if (socialLoginButton != null) {
            socialLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRemoveAccountClicked();
                }
            });
        }
        if (registerButton != null) {
            registerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReregisterClicked();
                }
            });
        }
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNewAccountClicked();
                }
            });
        }
        // Child map fragment found by id; it is null when the layout has none.
        mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(cz.dalvonia.app.R.id.frg_map);
        // Called last, after every field above is set, because it reads refreshLayout and queues
        // focusView.
        setupViews();
    }

    public static VirtualOdisInformFragmentBuilder builder() {
        return new VirtualOdisInformFragmentBuilder();
    }

    private void readArguments_() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("pageType")) {
                // The builder's loginMode stores a LoginMode under pageType, which this cast
                // expects; without the key, mode keeps its default.
                mode = ((VirtualOdisInformFragment.LoginMode) args.getSerializable("pageType"));
            }
        }
    }

    @Override
    public <T> T getBean(Class<T> key) {
        return (T) beans_.get(key);
    }

    @Override
    public <T> void putBean(Class<T> key, T value) {
        beans_.put(key, value);
    }

    public static class VirtualOdisInformFragmentBuilder extends FragmentBuilder<VirtualOdisInformFragmentBuilder, VirtualOdisInformFragment> {

        @Override
        public VirtualOdisInformFragment build() {
            VirtualOdisInformFragment2 fragment_ = new VirtualOdisInformFragment2();
            fragment_.setArguments(args);
            return fragment_;
        }

        public VirtualOdisInformFragmentBuilder loginMode(VirtualOdisInformFragment.LoginMode mode) {
            args.putSerializable("pageType", mode);
            return this;
        }

    }

    @Override
    protected void updateRefreshState(boolean isLoading) {
        // Posted to the main thread with no delay, so the parent's version runs after this call
        // returns.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                VirtualOdisInformFragment2.super.updateRefreshState(isLoading);
            }
        }, 0);
    }

    @Override
    public void focusView() {
        // Same posting, 200 ms later, matching BaseFragment's @UiThread delay on focusView.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                VirtualOdisInformFragment2.super.focusView();
            }
        }, 200l);
    }
}
