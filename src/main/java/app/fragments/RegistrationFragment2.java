/*
 * Concrete RegistrationFragment that sets up dependencies, reads arguments, binds views and
 * listeners, and runs some base methods on the UI thread. onCreate installs this fragment's
 * OnViewChangedNotifier while initDependencies registers the fragment as its listener, then
 * restores the previous notifier. After onViewCreated, that notifier calls onViewChanged, which
 * finds views under rootView, attaches click and check handlers and finally calls setupViews.
 * Register params are stored under the "params" key in both arguments and saved state, and saved
 * state is read second so it wins. The nested builder fills arguments under the keys readArguments
 * expects.
 */
package app.fragments;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.maps.SupportMapFragment;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.RegisterResponse;
import cz.dalvonia.app.models.RegisterParams;
import cz.dalvonia.app.views.NavBar;

import app.util.AgreementsManagerComponent;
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

public final class RegistrationFragment2 extends RegistrationFragment
        implements BeanHolder, HasViews, OnViewChangedListener {
    /**
     * Notifier holding this fragment as listener. It fires onViewChanged once the view exists.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Root of the inflated view, which internalFindViewById searches. It is null before
     * onCreateView and after onDestroyView.
     */
    private View rootView;
    /**
     * Objects registered through putBean, keyed by their class.
     */
    private final Map<Class<?>, Object> beans = new HashMap<>();

    /**
     * Must run inside onCreate while viewChangedNotifier is installed, so that the registration on
     * the next line lands in this fragment's notifier. readArguments runs before restoreParams, so
     * params from saved state replace those from arguments.
     */
    private void initDependencies(Bundle savedInstanceState) {
        Resources resources = getActivity().getResources();
        this.prefs = new Preferences(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.refreshTopMargin = resources.getDimensionPixelSize(R.dimen.pull_to_refresh_indicator_top_margin);
        this.readArguments();
        this.eventBus = SafeEventBusImpl.getInstance(getActivity());
        this.apiClientProvider = ApiClientsImpl.getInstance(getActivity());
        this.appSettings = BackgroundRequestExecutor.create(getActivity(), this);
        this.dbProvider = StoreManagerImpl.getInstance(getActivity());
        this.actionHandler = AgreementsManagerComponent.create(getActivity(), this);
        this.signupService = VirtualCardServiceImpl.getInstance(getActivity());
        this.restoreParams(savedInstanceState);
    }

    /**
     * A missing key leaves the matching field at its default. "variant" is cast to
     * RegistrationMode and "emailChangeForceEnabled" feeds emailEditable.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if(args != null) {
            if(args.containsKey("variant")) {
                this.mode = (RegistrationMode)args.getSerializable("variant");
            }

            if(args.containsKey("emailChangeForceEnabled")) {
                this.emailEditable = args.getBoolean("emailChangeForceEnabled");
            }

            if(args.containsKey("params")) {
                this.registerParams = args.getParcelable("params");
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. Restoring it after super.onCreate
        // keeps later registrations elsewhere from reaching this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        this.initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the view from the superclass when it returns one. Otherwise it inflates
        // frg_registration without attaching it to the container.
        if((this.rootView = super.onCreateView(inflater, container, savedInstanceState)) == null) {
            this.rootView = inflater.inflate(R.layout.frg_registration, container, false);
        }

        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops every bound view reference so the destroyed hierarchy is not held. onViewChanged
        // rebinds them when a new view is created.
        super.onDestroyView();
        this.rootView = null;
        this.navbar = null;
        this.screenshotHolder = null;
        this.refreshLayout = null;
        this.nextButton = null;
        this.emailField = null;
        this.passwordField = null;
        this.passwordConfirmField = null;
        this.parentEmailField = null;
        this.passwordRow = null;
        this.passwordConfirmRow = null;
        this.passwordRowLine = null;
        this.titleView = null;
        this.passwordHint = null;
        this.adultCheckBox = null;
        this.parentRow = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after the superclass state so restoreParams can recover the current params on
        // recreation.
        outState.putParcelable("params", this.registerParams);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null when rootView is null or the ID is absent, so every listener
        // below is attached only after a null check.
        this.navbar = (NavBar)hasViews.internalFindViewById(R.id.navbar);
        this.screenshotHolder = (ImageView)hasViews.internalFindViewById(R.id.map_screenshot_holder);
        this.refreshLayout = (SmoothRefreshLayout)hasViews.internalFindViewById(R.id.frg_base_refresh_layout);
        this.nextButton = (Button)hasViews.internalFindViewById(R.id.frg_reg_btn_next);
        this.emailField = (EditText)hasViews.internalFindViewById(R.id.frg_reg_email);
        this.passwordField = (EditText)hasViews.internalFindViewById(R.id.frg_reg_password);
        this.passwordConfirmField = (EditText)hasViews.internalFindViewById(R.id.frg_reg_password2);
        this.parentEmailField = (EditText)hasViews.internalFindViewById(R.id.frg_reg_parent_email);
        this.passwordRow = hasViews.internalFindViewById(R.id.frg_registration_password_row);
        this.passwordConfirmRow = hasViews.internalFindViewById(R.id.frg_registration_password2_row);
        this.passwordRowLine = hasViews.internalFindViewById(R.id.frg_registration_password_row_line);
        this.titleView = hasViews.internalFindViewById(R.id.frg_registration_title);
        this.passwordHint = hasViews.internalFindViewById(R.id.frg_registration_password_hint);
        this.adultCheckBox = (CheckBox)hasViews.internalFindViewById(R.id.frg_registration_adult);
        this.parentRow = hasViews.internalFindViewById(R.id.frg_registration_parent_row);
        // These three views are kept only as locals, because they are needed just to attach
        // listeners.
        View gdprLink = hasViews.internalFindViewById(R.id.frg_reg_gdpr_link);
        View txtLicenceLink = hasViews.internalFindViewById(R.id.frg_reg_licence_link);
        CompoundButton checkBox = (CompoundButton)hasViews.internalFindViewById(R.id.frg_registration_agree);
        Button nextButton = this.nextButton;
        if(nextButton != null) {
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationFragment2.this.submit();
                }
            });
        }

        if(gdprLink != null) {
            gdprLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationFragment2.this.onGdprClick();
                }
            });
        }

        if(txtLicenceLink != null) {
            txtLicenceLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegistrationFragment2.this.onLicenceClick();
                }
            });
        }

        if(checkBox != null) {
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    RegistrationFragment2.this.onAgreementCheckChanged(isChecked);
                }
            });
        }

        CompoundButton adultCheckBox = this.adultCheckBox;
        if(adultCheckBox != null) {
            adultCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    RegistrationFragment2.this.onParentCheckChanged(isChecked);
                }
            });
        }

        // The map comes from the child fragment manager. setupViews runs last so it sees every
        // field bound above.
        this.mapFragment = (SupportMapFragment)this.getChildFragmentManager().findFragmentById(R.id.frg_map);
        this.setupViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super so rootView is already set when onViewChanged searches it.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    public static RegistrationFragmentBuilder builder() {
        return new RegistrationFragmentBuilder();
    }

    private void restoreParams(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            return;
        }
        this.registerParams = savedInstanceState.getParcelable("params");
    }

    @Override
    void saveUser(final RegisterResponse response) {
        // Posts the base implementation to the main thread with no delay, so callers on other
        // threads can call saveUser.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegistrationFragment2.super.saveUser(response);
            }
        }, 0L);
    }

    @Override
    public <T> T getBean(Class<T> cls) {
        // Unchecked cast. Returns null for a class that was never passed to putBean.
        return (T) this.beans.get(cls);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = this.rootView;
        // Returns null whenever no view currently exists.
        return view == null?null:view.findViewById(id);
    }

    @Override
    public void focusView() {
        // Runs the base focusView on the main thread after a 200 ms delay rather than immediately.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegistrationFragment2.super.focusView();
            }
        }, 200L);
    }

    @Override
    public <T> void putBean(Class<T> cls, T t) {
        this.beans.put(cls, t);
    }

    @Override
    protected void updateRefreshState(final boolean refreshing) {
        // Posts the base refresh update to the main thread with no delay, whatever thread calls
        // it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                RegistrationFragment2.super.updateRefreshState(refreshing);
            }
        }, 0L);
    }

    /**
     * Collects arguments and always builds a RegistrationFragment2, returned as the
     * RegistrationFragment type.
     */
    public static class RegistrationFragmentBuilder extends FragmentBuilder<RegistrationFragmentBuilder, RegistrationFragment> {
        public RegistrationFragmentBuilder() {
        }

        @Override
        public RegistrationFragment build() {
            RegistrationFragment2 fragment_ = new RegistrationFragment2();
            fragment_.setArguments(this.args);
            return fragment_;
        }

        /**
         * Sets the "emailChangeForceEnabled" argument, which readArguments copies into
         * emailEditable.
         */
        public RegistrationFragment2.RegistrationFragmentBuilder update(boolean emailChangeForceEnabled) {
            this.args.putBoolean("emailChangeForceEnabled", emailChangeForceEnabled);
            return this;
        }

        /**
         * Sets the "params" argument. A non-null saved state still overrides it in restoreParams.
         */
        public RegistrationFragment2.RegistrationFragmentBuilder registerParams(RegisterParams params) {
            this.args.putParcelable("params", params);
            return this;
        }

        /**
         * Stored as Serializable under "variant" and cast back to RegistrationMode in
         * readArguments.
         */
        public RegistrationFragment2.RegistrationFragmentBuilder registrationMode(RegistrationMode variant) {
            this.args.putSerializable("variant", variant);
            return this;
        }
    }
}
