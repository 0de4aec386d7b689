/*
 * Takes an e-mail login, validates it and asks the API for an access token through appSettings
 * while a loading dialog is shown. A successful reply stores the token, leaves guest mode,
 * replaces the stored user with the returned one, refreshes the bind status and posts a home reset
 * on the event bus. API errors either post NavigationRequest events to the registration or
 * password screen, or show a toast.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.models.LoginParams;
import cz.dalvonia.app.models.RegisterParams;
import cz.dalvonia.app.models.User;

import retrofit2.Call;
import app.prefs.Preferences;
import app.request.NavigationRequest;
import app.dalvonia.core.StoreManager;
import app.util.AccessibilityHelper;
import app.util.KeyboardUtils;
import app.util.MapPhoneHelper;
import app.util.RequestExecutor;

import io.objectbox.Box;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frg_start)
public class LoginFragment extends BaseFragment {


    @Bean
    StoreManager accountManager;
    @Bean
    MapPhoneHelper sessionManager;
    @Pref
    Preferences prefs;

    @ViewById(R.id.frg_start_login_input)
    EditText loginInput;
    @ViewById(R.id.frg_start_btn_next)
    Button nextButton;


    @Override
    protected void setupViews() {
        super.setupViews();
        // The keyboard's Go action goes through onEditorAction to the same handler as the Next
        // button.
        loginInput.setOnEditorActionListener(this::onEditorAction);
        loginInput.clearFocus();
        loginInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // loginInput can be null once the view references are cleared. The button is
                // enabled only while the field holds at least one character.
                if (loginInput != null) {
                    nextButton.setEnabled(loginInput.getText().length() != 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        AccessibilityHelper.INSTANCE.setHeadingInFragment(this, R.id.frg_start_email_label, R.string.acc_header);
    }

    @Click(R.id.frg_start_btn_next)
    void onNextClick() {
        // A new validator is built on each click, and if the text does not match the e-mail
        // pattern no request is sent. The same text fills both login and email, with type
        // email_odis.
        AwesomeValidation loginValidator = new AwesomeValidation(ValidationStyle.BASIC);
        loginValidator.addValidation(loginInput, Patterns.EMAIL_ADDRESS, getString(R.string.reg_err_login));
        if (loginValidator.validate()) {
            LoginParams lp = new LoginParams();
            lp.setType("email_odis");
            lp.setLogin(loginInput.getText().toString());
            lp.setEmail(loginInput.getText().toString());
            lp.setPassword("neexistujici heslo");
            login(lp);
        }
    }

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            onNextClick();
            return true;
        }
        return false;
    }

    /**
     * The stored password hash is removed before the request and written again only on success for
     * type email. A login of any other type therefore ends with no hash stored.
     */
    private void login(final LoginParams lp) {
        Call getToken = apiService.getToken(lp);
        prefs.passwordHash().remove();
        LoadingDialogFragment.show(this);
        appSettings.enqueue(getToken, new RequestExecutor.ResponseCallback<GetTokenResponse>() {
            @Override
            public void onOk(GetTokenResponse response) {
                if (lp.getType().equals("email")) {
                    prefs.passwordHash().put(PasswordFragment.hashPassword(lp.getPassword()));
                }
                onTokenReceived(response);
            }

            @Override
            public void onException(Throwable t) {
                Toast.makeText(getContext(), R.string.gen_error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onApiError(int httpCode, int errorCode, String message) {
                // Routing by error code: -3001 opens registration prefilled with the same type,
                // login and email. -3002, -3006 or -3003 open the password screen in LOGIN mode
                // for email or email_odis logins, and show a generic toast otherwise. -3005 shows
                // the blocked-account toast, any other negative code shows the generic toast, and
                // zero or positive codes show nothing.
                if (errorCode == -3001) {
                    RegisterParams rp = new RegisterParams();
                    rp.setType(lp.getType());
                    rp.setLogin(lp.getLogin());
                    rp.setEmail(lp.getEmail());
                    eventBus.post(NavigationRequest.registerRequest(rp, RegistrationFragment.RegistrationMode.NORMAL, false));
                } else if ((errorCode == -3002) || (errorCode == -3006) || (errorCode == -3003)) {
                    if (lp.getType().equals("email") || lp.getType().equals("email_odis")) {
                        KeyboardUtils.hideKeyboard(getMainActivity());
                        eventBus.post(NavigationRequest.listenerRequest(lp.getLogin(), PasswordFragment.LoginMode.LOGIN));
                    } else {
                        Toast.makeText(getContext(), R.string.gen_error, Toast.LENGTH_LONG).show();
                    }
                } else if (errorCode == -3003) {
                    eventBus.post(NavigationRequest.listenerRequest(lp.getLogin(), PasswordFragment.LoginMode.LOGIN));
                } else if (errorCode == -3005) {
                    Toast.makeText(getContext(), R.string.temporary_blocked_account_error, Toast.LENGTH_LONG).show();
                } else if (errorCode < 0) {
                    Toast.makeText(getContext(), R.string.gen_error, Toast.LENGTH_LONG).show();
                }
            }

            // Dismisses the loading dialog that login shows before enqueueing the request.
            @Override
            public void onFinnaly() {
                LoadingDialogFragment.dismiss(LoginFragment.this);
            }
        });
    }

    @UiThread
    void onTokenReceived(GetTokenResponse response) {
        prefs.accessToken().put(response.getAccessToken());
        prefs.guestMode().put(false);
        // The users box is emptied before the returned user is put, so afterwards it holds just
        // that user. The home reset is posted only after storage is updated.
        Box<User> usersBox = accountManager.getBoxStore().boxFor(User.class);
        usersBox.removeAll();
        usersBox.put(response.getUser());
        sessionManager.refreshBindStatus(true);
        eventBus.post(NavigationRequest.resetHome());
    }
}
