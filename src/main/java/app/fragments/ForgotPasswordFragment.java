/*
 * Screen where the user asks for a password reset for the login passed in as an argument. The
 * login is shown read-only, and the submit button sends it to the API behind a loading dialog. On
 * success a toast confirms the request and a ClearRouteEvent is posted; on an API error or
 * exception a generic error toast is shown. The close button posts the same ClearRouteEvent
 * without sending anything.
 */
package app.fragments;

import android.widget.TextView;
import android.widget.Toast;

import app.util.RequestExecutor;
import app.dalvonia.core.StoreManager;
import app.prefs.Preferences;
import app.request.ClearRouteEvent;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.ForgotPasswordParams;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frg_forgot_password)
public class ForgotPasswordFragment extends BaseFragment {

    /**
     * Supplied through the fragment arguments and used both for display and as the reset request's
     * only parameter.
     */
    @FragmentArg String login;
    @FragmentArg String source;

    @Pref Preferences preferences;
    @Bean StoreManager accountService;

    @ViewById(R.id.frg_forgot_password_login) TextView loginView;

    @Override
    protected void setupViews() {
        super.setupViews();

        // The login is shown as passed in; the user cannot edit it on this screen.
        loginView.setText(login);
    }

    @Click(R.id.frg_forgot_submit)
    void submitForgotPassword() {
        // The request is built from the argument, not from the text view, so whatever loginView
        // contains has no effect on what is sent.
        retrofit2.Call<BaseResponse<VoidResponse>> call = apiService.requestForgotPassword(new ForgotPasswordParams(login));

        // The dialog is shown before enqueueing so it is visible for the whole request.
        LoadingDialogFragment.show(this);
        // The request goes through appSettings with a minimum delay of 0 ms, and the callbacks
        // below receive its outcome.
        appSettings.enqueueWithMinDelay(call, new RequestExecutor.ResponseCallback<VoidResponse>() {

            @Override
            public void onOk(VoidResponse response) {
                Toast.makeText(ForgotPasswordFragment.this.getContext(), R.string.frg_forgot_done, Toast.LENGTH_SHORT).show();
                LoadingDialogFragment.dismiss(ForgotPasswordFragment.this);
                // Posting ClearRouteEvent after a successful request is the same exit the close
                // button uses.
                eventBus.post(new ClearRouteEvent());
            }

            @Override
            public void onApiError(int errorCode, int messageCode, String message) {
                // API errors and transport exceptions both show the same generic message; the
                // error code, message code and message are not displayed.
                Toast.makeText(ForgotPasswordFragment.this.getContext(), R.string.gen_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable t) {
                Toast.makeText(ForgotPasswordFragment.this.getContext(), R.string.gen_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinnaly() {
                // The error callbacks only show a toast, so this is where the dialog gets closed
                // on those paths.
                LoadingDialogFragment.dismiss(ForgotPasswordFragment.this);
            }
        }, 0L);
    }

    @Click(R.id.frg_forgot_close)
    void onCloseClick() {
        // Leaves the screen without sending any request.
        eventBus.post(new ClearRouteEvent());
    }


}
