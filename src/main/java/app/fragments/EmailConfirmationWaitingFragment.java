/*
 * Waits for the user, or a parent, to confirm an e-mail address before logging in. setupViews
 * shows the state chosen by the errorCode argument, and the next button retries the login. The
 * token response is saved only after activateCard succeeds with the same login and password. A
 * login error of -3003 or -3006 either repeats a snackbar or switches the screen to the other
 * state, and the resend button calls the endpoint for the current state. Saving the result stores
 * the token, password hash and user, then posts a navigation request to reset home.
 */
package app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import app.prefs.Preferences;
import app.dalvonia.core.StoreManager;
import app.dalvonia.core.SnackbarHelper;
import retrofit2.Call;
import app.request.NavigationRequest;
import app.util.MapPhoneHelper;
import app.util.RequestExecutor;
import app.util.VirtualCardService;
import app.virtualcard.StatusCode;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.GetTokenResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.LoginParams;
import cz.dalvonia.app.models.ResendConfirmEmailParams;
import cz.dalvonia.app.models.User;

import io.objectbox.Box;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frg_email_confirmation_waiting)
public class EmailConfirmationWaitingFragment extends BaseFragment {

    @FragmentArg String login;
    @FragmentArg String password;
    @FragmentArg String parentEmail;
    // -3003 waits for the user's own e-mail, -3006 for the parent's one
    @FragmentArg int errorCode = -3003;
    @ViewById(R.id.frg_email_conf_waiting_login) TextView loginText;
    @ViewById(R.id.frg_email_conf_waiting_next_btn) Button nextButton;
    @ViewById(R.id.frg_email_confirmation_waiting_resend_btn) View resendButton;
    @ViewById(R.id.frg_email_confirmation_waiting_msg) TextView messageText;
    @Bean StoreManager storeManager;
    @Bean VirtualCardService emailConfirmService;
    @Pref Preferences authPrefs;
    @Bean MapPhoneHelper loginState;

    private void performLogin(LoginParams loginParams) {
        Call<BaseResponse<GetTokenResponse>> call = apiService.getToken(loginParams);
        // The loading dialog opens before the call is enqueued and is dismissed in onFinnaly.
        LoadingDialogFragment.show(this);
        // 2000 is passed as the minimum-delay argument of enqueueWithMinDelay.
        appSettings.enqueueWithMinDelay(call, new RequestExecutor.ResponseCallback<GetTokenResponse>() {
            @Override public void onOk(GetTokenResponse response) {
                // The token is saved only after card activation succeeds; if activation fails,
                // nothing is stored and only the library's error text is shown.
                emailConfirmService.activateCard(login, password, new VirtualCardService.CardCallbacks()
                        .setSuccessListener(status -> onCardActivated(response, status))
                        .setErrorListener(e -> onCardError(e)));
            }

            private void onCardActivated(GetTokenResponse wrapper, StatusCode status) {
                // The activation status is ignored, so any success saves the login.
                saveLoginResult(wrapper);
            }

            private void onCardError(VirtualCardLibException r) {
                SnackbarHelper.showMessage(getContext(), r.getErrorText(), 1);
            }

            @Override public void onApiError(int httpStatus, int code, String message) {
                // Skipped when the fragment is detached, because the snackbars need a context.
                if (getContext() != null) {
                    // a repeated code means the e-mail is still not confirmed, a new one switches the screen
                    switch (code) {
                        case -3003:
                            if (errorCode == -3003) {
                                SnackbarHelper.showResourceMessage(getContext(), R.string.frg_email_confirm_next_err_msg, 1);
                            } else {
                                showErrorState(-3003);
                            }
                            break;
                        case -3006:
                            if (errorCode == -3006) {
                                SnackbarHelper.showResourceMessage(getContext(), R.string.frg_email_confirm_next_err_msg, 1);
                            } else {
                                showErrorState(-3006);
                            }
                            break;
                        default:
                            // Other codes show the raw HTTP status, API code and message.
                            SnackbarHelper.showMessage(getContext(), "Api error httpStatus:" + httpStatus + " code:" + code + " " + message, 1);
                    }
                }
            }

            // Exceptions show nothing; the dialog is still dismissed in onFinnaly.
            @Override public void onException(Throwable r) {}

            @Override public void onFinnaly() {
                LoadingDialogFragment.dismiss(EmailConfirmationWaitingFragment.this);
            }
        }, 2000);
    }

    /**
     * Runs on the main thread. Preferences and the user are written before the navigation event is
     * posted, so the home screen sees the new login.
     */
    @UiThread void saveLoginResult(GetTokenResponse result) {
        authPrefs.passwordHash().put(PasswordFragment.hashPassword(password));
        authPrefs.accessToken().put(result.getAccessToken());
        Box<User> userBox = storeManager.getBoxStore().boxFor(User.class);
        // Clears every stored user first, so the box ends up holding exactly the one returned by
        // the server.
        userBox.removeAll();
        userBox.put(result.getUser());
        loginState.refreshBindStatus(true);
        eventBus.post(NavigationRequest.resetHome());
    }

    @Override protected void setupViews() {
        super.setupViews();
        // Applies the state from the errorCode argument, which is -3003 by default.
        showErrorState(errorCode);
    }

    void showErrorState(int errorCode) {
        // Stored so that later login errors and resend clicks compare against the state currently
        // on screen.
        this.errorCode = errorCode;
        if (errorCode == -3003) {
            loginText.setText(login);
            // In both states the resend button is hidden when login is null, since resend sends
            // login and password.
            resendButton.setVisibility(login == null ? View.GONE : View.VISIBLE);
            messageText.setText(R.string.frg_email_confirm_msg);
        } else {
            // Any code other than -3003 counts as the parent state; for example, -3006 shows
            // parentEmail with the parent message.
            loginText.setText(parentEmail);
            resendButton.setVisibility(login == null ? View.GONE : View.VISIBLE);
            messageText.setText(R.string.frg_parent_email_confirm_msg);
        }
    }

    @Click(R.id.frg_email_conf_waiting_next_btn) void onNextClicked() {
        LoginParams loginParams = new LoginParams(login, password);
        loginParams.setType("email_odis");
        performLogin(loginParams);
    }

    @Click(R.id.frg_email_confirmation_waiting_resend_btn) void onResendClicked() {
        Call<BaseResponse<VoidResponse>> call;
        // -3003 resends to the user's own address; any other state resends to the parent's.
        if (errorCode == -3003) {
            call = apiService.resendConfirmationEmail(new ResendConfirmEmailParams().setLogin(login).setPassword(password));
        } else {
            call = apiService.resendConfirmationParentEmail(new ResendConfirmEmailParams().setLogin(login).setPassword(password));
        }
        appSettings.enqueue(call, new RequestExecutor.ResponseCallback<VoidResponse>() {
            @Override public void onOk(VoidResponse response) {
                // On success the snackbar reuses the waiting-screen message.
                SnackbarHelper.showResourceMessage(getContext(), R.string.frg_email_confirm_msg, 1);
            }
            @Override public void onApiError(int httpStatus, int code, String message) {
                SnackbarHelper.showResourceMessage(getContext(), R.string.gen_error, 1);
            }
            @Override public void onException(Throwable r) { SnackbarHelper.showResourceMessage(getContext(), R.string.gen_error, 1); }
            @Override public void onFinnaly() {}
        });
    }

    @Override public View getContentView() {
        // Null until navbar is bound and after it is cleared.
        return navbar == null ? null : navbar.getBackBtnView();
    }
}
