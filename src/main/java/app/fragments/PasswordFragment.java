/*
 * Signs a user in with a password for a known login, in one of two modes set by the mode argument.
 * On submit the password's SHA-256 hash is stored in preferences. LOGIN mode then requests a token
 * and RELOGIN mode calls relogin, and after either call succeeds the virtual card is activated
 * with the same credentials. In LOGIN mode a card success saves the token and user and posts a
 * navigation request; in RELOGIN mode an OK status opens the card app after a delay. Known API
 * error codes become a message or a navigation request, and every finished call closes the loading
 * dialog.
 */
package app.fragments;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.LoginParams;
import cz.dalvonia.app.models.ReloginParams;
import cz.dalvonia.app.models.User;

import app.dalvonia.core.SnackbarHelper;
import app.dalvonia.core.StoreManager;

import app.request.ClearRouteEvent;
import app.request.NavigationRequest;

import app.util.AccessibilityHelper;
import app.util.AppLog;
import app.util.KeyboardUtils;
import app.util.MapPhoneHelper;
import app.util.RequestExecutor;
import app.util.VirtualCardService;

import app.virtualcard.StatusCode;
import app.virtualcard.VirtualCardLib;

import app.prefs.Preferences;

import io.objectbox.Box;

import retrofit2.Call;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frg_password)
public class PasswordFragment extends BaseFragment {
    /**
     * Chooses between a first sign-in, which fetches a token and saves a session, and a relogin,
     * which opens the card app once activation reports OK.
     */
    public enum LoginMode {
        LOGIN, RELOGIN;

        boolean isLogin() {
            return ((this == LOGIN));
        }
    }

    @FragmentArg
    String login;

    /**
     * Defaults to RELOGIN when the argument is not passed, and that is the mode that changes the
     * layout in setupViews.
     */
    @FragmentArg
    LoginMode mode = LoginMode.RELOGIN;

    @Pref
    Preferences prefs;

    @ViewById(R.id.frg_password_login)
    TextView loginLabel;

    @ViewById(R.id.frg_password_input)
    EditText passwordInput;

    @ViewById(R.id.frg_password_next_btn)
    Button nextButton;

    @ViewById(R.id.frg_password_welcome_back_label)
    View welcomeLabel;

    @ViewById(R.id.frg_password_welcome_back_label_space)
    View welcomeSpace;

    @ViewById(R.id.frg_password_logo_odis)
    View logoView;

    @ViewById(R.id.frg_password_logo_virtual_odis)
    View virtualLogoView;

    @ViewById(R.id.frg_password_input_msg)
    TextView messageLabel;

    @Bean
    StoreManager userRepository;

    @Bean
    VirtualCardService loginService;

    @Bean
    MapPhoneHelper sessionManager;

    /**
     * Returns the SHA-256 digest of the password as upper-case hex; a 32-byte digest always gives
     * 64 characters.
     */
    public static String hashPassword(String password) {
        return toHex(sha256(password));
    }

    private static byte[] sha256(String base) {
        MessageDigest digest = null;

        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException ex) {
            AppLog.logException(ex);
        }

        digest.reset();
        // getBytes uses the platform default charset, so for non-ASCII passwords the hash depends
        // on that encoding.
        return digest.digest(base.getBytes());
    }

    // Zero-padded upper-case hex, two characters per byte
    private static String toHex(byte[] hash) {
        // Signum 1 keeps the number non-negative, so a leading byte such as 0xFF is not read as a
        // sign; the width is twice the byte count, e.g. 32 bytes give the format "%064X", which
        // keeps leading zeros.
        BigInteger bi = new BigInteger(1, hash);
        String hex = String.format("%0" + (hash.length << 1) + "X", bi);
        return hex;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        loginLabel.setText(login);
        // The keyboard's Go action submits just like the next button; returning true consumes it,
        // and any other action is left to the default handling.
        passwordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onNextClick();
                return true;
            }
            return false;
        });

        // LOGIN keeps the welcome layout and hides the virtual logo; RELOGIN puts a Close action
        // in place of back, hides the welcome text and the normal logo, and shows a different
        // subtitle.
        if (mode.isLogin()) {
            virtualLogoView.setVisibility(View.GONE);
        } else {
            navbar.setActionButton(0, getString(R.string.Close), this::onCloseClick);
            navbar.getBackBtnView().setVisibility(View.GONE);
            welcomeLabel.setVisibility(View.GONE);
            welcomeSpace.setVisibility(View.GONE);
            virtualLogoView.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            messageLabel.setText(R.string.passwd_subtitle_eshop);
        }
        AccessibilityHelper.INSTANCE.setHeadingInFragment(this, R.id.frg_password_welcome_back_label, R.string.acc_header);
        AccessibilityHelper.INSTANCE.setHeadingInFragment(this, R.id.frg_password_welcome_back_label, R.string.acc_header);
        AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_password_forgot);
    }

    private void onCloseClick(View view) {
        // Close posts a ClearRouteEvent on the event bus instead of going back.
        eventBus.post(new ClearRouteEvent());
    }


    @Click(R.id.frg_password_forgot)
    void onForgotClick() {
        // The forgot link posts a message navigation request that carries the login.
        eventBus.post(NavigationRequest.messageRequest(login));
    }

    @Click(R.id.frg_password_next_btn)
    void onNextClick() {
        LoginParams params = new LoginParams(login, passwordInput.getText().toString());
        params.setType("email_odis");
        login(params);
    }

    private void login(final LoginParams params) {
        // The keyboard is hidden and the hash is stored before either request is sent, so the
        // stored hash is rewritten on every attempt, whatever the result.
        KeyboardUtils.hideKeyboard(getMainActivity());
        prefs.passwordHash().put(hashPassword(params.getPassword()));

        if (mode.isLogin()) {
            // LOGIN path: getToken, then card activation with the same login and password, then
            // saveSession through handleCardResult.
            Call<BaseResponse<GetTokenResponse>> getTokenCall = apiService.getToken(params);
            LoadingDialogFragment.show(this);
            appSettings.enqueueWithMinDelay(getTokenCall, new RequestExecutor.ResponseCallback<GetTokenResponse>() {
                @Override
                public void onOk(GetTokenResponse response) {
                    // Card activation starts only after the token call returns OK; the token
                    // response is passed on because saveSession needs its access token and user.
                    loginService.activateCard(params.getLogin(), params.getPassword(), new VirtualCardService.CardCallbacks()
                            .setSuccessListener(statusCode -> handleCardResult(response, params, statusCode))
                            .setErrorListener(e -> handleCardError(e)));
                }

                @Override
                public void onApiError(int httpStatus, int errorCode, String errorMsg) {
                    // Returns early once the fragment is detached, since the messages need a
                    // context.
                    if (getContext() == null) {
                        return;
                    }
                    // Each listed error code leads to a fixed message or to a navigation request
                    // with the login, parent login and password; any other code shows the HTTP
                    // status, code and server message as raw text.
                    switch (errorCode) {
                        case -3002: {
                            SnackbarHelper.showResourceMessage(getContext(), R.string.frg_password_incorect_password, 1);
                            break;
                        }
                        case -3003: {
                            eventBus.post(NavigationRequest.errorRequest(params.getLogin(), params.getParentLogin(), params.getPassword()));
                            break;
                        }

                        case -3006: {
                            eventBus.post(NavigationRequest.errorRequestAlt(params.getLogin(), params.getParentLogin(), params.getPassword()));
                            break;
                        }

                        default: {
                            SnackbarHelper.showMessage(getContext(), "Api error httpStatus:" + httpStatus + " code:" + errorCode + " " + errorMsg, 1);
                        }
                    }
                }

                @Override
                public void onException(Throwable e) {
                    SnackbarHelper.showResourceMessage(getContext(), R.string.gen_error, 1);
                }

                @Override
                public void onFinnaly() {
                    // Closes the loading dialog opened just before the request was enqueued.
                    LoadingDialogFragment.dismiss(PasswordFragment.this);
                }

                private void handleCardResult(GetTokenResponse tokenResponse, LoginParams params, StatusCode statusCode) {
                    // The status code is not checked in this mode; any success callback saves the
                    // session.
                    saveSession(tokenResponse, params);
                }

                private void handleCardError(VirtualCardLibException e) {
                    SnackbarHelper.showMessage(getContext(), e.getErrorText(), 1);
                }
            }, 2000L);
        } else {
            // RELOGIN path: relogin with only the login and password, then card activation, then
            // openHome when the status is OK.
            Call<BaseResponse<VoidResponse>> reloginCall = apiService.relogin(new ReloginParams()
                    .setLogin(params.getLogin())
                    .setPassword(params.getPassword())
            );

            LoadingDialogFragment.show(this);
            appSettings.enqueueWithMinDelay(reloginCall, new RequestExecutor.ResponseCallback<VoidResponse>() {
                @Override
                public void onOk(final VoidResponse response) {
                    loginService.activateCard(params.getLogin(), params.getPassword(), new VirtualCardService.CardCallbacks()
                            .setSuccessListener(statusCode -> handleCardResult(statusCode))
                            .setErrorListener(e -> handleCardError(e)));
                }

                @Override
                public void onApiError(int httpStatus, int errorCode, String errorMsg) {
                    if (getContext() == null) {
                        return;
                    }
                    switch (errorCode) {
                        case -3002: {
                            // This mode shows the same string resource as a toast rather than a
                            // snackbar.
                            Toast.makeText(getContext(), R.string.frg_password_incorect_password, Toast.LENGTH_LONG).show();
                            break;
                        }
                        case -3003: {
                            eventBus.post(NavigationRequest.errorRequest(params.getLogin(), params.getParentLogin(), params.getPassword()));
                            break;
                        }

                        case -3006: {
                            eventBus.post(NavigationRequest.errorRequestAlt(params.getLogin(), params.getParentLogin(), params.getPassword()));
                            break;
                        }

                        default: {
                            Toast.makeText(getContext(), "Api error httpStatus:" + httpStatus + " code:" + errorCode + " " + errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onException(Throwable e) {
                    SnackbarHelper.showResourceMessage(getContext(), R.string.gen_error, 1);
                }

                @Override
                public void onFinnaly() {
                    LoadingDialogFragment.dismiss(PasswordFragment.this);
                }

                private void handleCardResult(StatusCode statusCode) {
                    // Statuses are compared by numeric code against StatusCode.OK; only a match
                    // posts an empty navigation request and opens the card app, and any other code
                    // shows a generic error.
                    if (statusCode.getCode() == StatusCode.OK.getCode()) {
                        eventBus.post(NavigationRequest.emptyRequest());
                        openHome(getMainActivity());
                    } else {
                        SnackbarHelper.showResourceMessage(getContext(), R.string.gen_error, 0);
                    }
                }

                private void handleCardError(VirtualCardLibException e) {
                    // The text falls back from the error text to the technical text, then to the
                    // exception message, and finally to the literal "error", so the snackbar never
                    // gets null.
                    String message = e.getErrorText();
                    if (message == null) {
                        message = e.getTechnicalText();
                    }
                    if (message == null) {
                        message = e.getMessage();
                    }
                    if (message == null) {
                        message = "error";
                    }
                    // The snackbar is skipped if the fragment has been detached in the meantime.
                    if (getContext() != null) {
                        SnackbarHelper.showMessage(getContext(), message, 1);
                    }
                }
            }, 2000L);
        }

    }

    /**
     * AndroidAnnotations posts this to the main thread, since the card activation callback calls
     * it.
     */
    @UiThread
    void saveSession(GetTokenResponse response, LoginParams params) {
        // Autofill exists from API 26; committing ends the autofill session so the system can
        // offer to save the entered credentials.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getContext() != null) {
                AutofillManager autofillManager = getContext().getSystemService(AutofillManager.class);
                autofillManager.commit();
            }
        }

        // Stores the new access token and resets the logged-out flag before the user record is
        // replaced.
        prefs.accessToken().put(response.getAccessToken());
        prefs.loggedOut().put(false);

        // Clearing the box before putting the response's user leaves exactly one stored User,
        // replacing any earlier one.
        Box<User> userBox = userRepository.getBoxStore().boxFor(User.class);
        userBox.removeAll();
        userBox.put(response.getUser());

        sessionManager.refreshBindStatus(true);

        // The empty navigation request is posted last, after the token, flag and user are stored.
        eventBus.post(NavigationRequest.emptyRequest());
    }

    /**
     * Runs on the main thread 500 ms after the call; with a null activity nothing is opened.
     */
    @UiThread(delay = 500)
    public void openHome(Activity activity) {
        if (activity != null) {
            VirtualCardLib.getInstance().openApp(activity);
        }
    }

}
