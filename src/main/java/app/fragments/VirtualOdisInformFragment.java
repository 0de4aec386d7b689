/*
 * Explains why the virtual card cannot open and offers the way out that fits the account. The mode
 * argument decides which section setupViews shows. The handlers post navigation requests on the
 * event bus, taking the e-mail from the stored current user where needed. Removing the account
 * clears the local token and users before going back to the root screen.
 */
package app.fragments;

import android.view.View;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.RegisterParams;
import cz.dalvonia.app.models.User;

import app.dalvonia.core.StoreManager;
import app.prefs.Preferences;
import app.request.NavigationRequest;
import app.util.VirtualCardService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Shown before the Virtual ODIS tab when the account cannot open the virtual card as it is: the
 * mode says whether the user logs in again, registers again, or (a social-network account) removes
 * the account from this device to start over with an e-mail one.
 */
@EFragment(R.layout.frg_virtual_odis_inform)
public class VirtualOdisInformFragment extends BaseFragment {

    public enum LoginMode {
        RELOGIN, REREGISTER, REREGISTER_SOCIAL
    }

    /**
     * With no pageType argument the relogin section is the one shown.
     */
    @FragmentArg("pageType")
    LoginMode mode = LoginMode.RELOGIN;

    @Pref
    Preferences appPrefs;
    @Bean
    StoreManager userManager;
    @Bean
    VirtualCardService accountRemover;

    @ViewById(R.id.frg_virtual_odis_inform_social_net_section)
    View socialNetSection;
    @ViewById(R.id.frg_virtual_odis_inform_relogin_section)
    View reloginSection;
    @ViewById(R.id.frg_virtual_odis_inform_reg_btn)
    View registerButton;

    @Override
    protected void setupViews() {
        super.setupViews();
        // Each section matches one mode, so exactly one of the three is visible.
        reloginSection.setVisibility(mode == LoginMode.RELOGIN ? View.VISIBLE : View.GONE);
        registerButton.setVisibility(mode == LoginMode.REREGISTER ? View.VISIBLE : View.GONE);
        socialNetSection.setVisibility(mode == LoginMode.REREGISTER_SOCIAL ? View.VISIBLE : View.GONE);
    }

    private String currentEmail() {
        User user = userManager.getCurrentUser();
        // With no stored user the e-mail is null, and it is passed on that way to the navigation
        // requests.
        return user == null ? null : user.getEmail();
    }

    void onReloginClicked() {
        eventBus.post(NavigationRequest.listenerRequest(currentEmail(), PasswordFragment.LoginMode.RELOGIN));
    }

    void onReregisterClicked() {
        RegisterParams params = new RegisterParams();
        params.setType(RegisterParams.TYPE_EMAIL_ODIS);
        // The current e-mail is used both as login and e-mail, so re-registration starts from the
        // same address.
        params.setLogin(currentEmail());
        params.setEmail(currentEmail());
        eventBus.post(NavigationRequest.registerRequest(params, RegistrationFragment.RegistrationMode.REREGISTRATION, false));
    }

    void onNewAccountClicked() {
        // Starts a normal registration with empty parameters apart from the type, not tied to the
        // current account.
        RegisterParams params = new RegisterParams();
        params.setType(RegisterParams.TYPE_EMAIL_ODIS);
        eventBus.post(NavigationRequest.registerRequest(params, RegistrationFragment.RegistrationMode.NORMAL, false));
    }

    /**
     * The social-network account stays on the server; this device forgets it (token and user), and
     * the start screen opens.
     */
    void onRemoveAccountClicked() {
        // The token goes first, then every stored User entity, not only the current one.
        appPrefs.accessToken().remove();
        userManager.getBoxStore().boxFor(User.class).removeAll();
        // Navigates only after local data is cleared, so the root screen sees a signed-out state.
        eventBus.post(NavigationRequest.forcePopToRoot());
    }
}
