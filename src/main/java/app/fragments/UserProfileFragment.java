/*
 * Shows and edits the current user's profile: read-only email, ISIC number, an optional password
 * change and the automatic invoice flag, plus account deletion. setupViews fills the fields from
 * the stored user and shows the password rows only when a password hash is stored. Saving first
 * validates any password change. Then, if VirtualCardLib reports a logged-in session, only the
 * password is changed through it; otherwise the profile goes to the API and the stored user record
 * is replaced. Deletion either logs out of VirtualCardLib or calls the delete endpoint, and
 * removeAccount clears the access token and stored tickets, then pops navigation to the root.
 */
package app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.BaseResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.User;
import cz.dalvonia.app.models.persistent.BuyedTicket;
import cz.dalvonia.app.views.LargeTitleView;

import app.util.AppLog;
import app.util.PasswordValidation;
import app.util.RequestExecutor;
import app.util.VirtualCardService;
import app.virtualcard.StatusCode;
import app.virtualcard.VirtualCardLib;
import app.dalvonia.core.InitData;
import app.dalvonia.core.SnackbarHelper;
import app.dalvonia.core.StoreManager;
import app.mapphone.MapPhone;
import app.request.ClearRouteEvent;
import app.request.NavigationRequest;
import app.prefs.Preferences;
import retrofit2.Call;

import io.objectbox.Box;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frg_user_profile)
public class UserProfileFragment extends BaseFragment {
    @ViewById(R.id.frg_user_profile_title_view)
    LargeTitleView titleView;
    @ViewById(R.id.frg_user_profile_email)
    EditText emailField;
    @ViewById(R.id.frg_user_profile_scroll_view)
    NestedScrollView scrollView;
    @ViewById(R.id.frg_user_profile_password)
    EditText passwordField;
    @ViewById(R.id.frg_user_profile_new_password)
    EditText newPasswordField;
    @ViewById(R.id.frg_user_profile_isic)
    EditText isicField;
    @ViewById(R.id.frg_user_profile_new_passwd_row)
    View newPasswordRow;
    @ViewById(R.id.frg_user_profile_new_passwd_line_row)
    View newPasswordLineRow;
    @ViewById(R.id.frg_user_profile_passwd_row)
    View passwordRow;
    @ViewById(R.id.frg_user_profile_passwd_line_row)
    View passwordLineRow;
    @ViewById(R.id.frg_user_profile_auto_invoice)
    CheckBox autoInvoiceCheckbox;
    /**
     * Whether passwordHash holds a value decides if the password rows are shown and if a password
     * change is validated.
     */
    @Pref
    Preferences userPrefs;
    @Bean
    StoreManager userRepository;
    @Bean
    InitData repositoryBean;
    @Bean
    VirtualCardService virtualCardHelper;

    /**
     * Returns false when isLogged throws. The exception is logged and the result is written to the
     * info log.
     */
    private boolean isVirtualCardLogged() {
        VirtualCardLib sdk = VirtualCardLib.getInstance();
        boolean isLogged = false;
        try {
            isLogged = sdk.isLogged();
        } catch (VirtualCardLibException e) {
            AppLog.logException(e);
        }
        AppLog.logFormatted(AppLog.LogLevel.INFO, "UserProfileFragment", "isLogged:%b", isLogged);
        return isLogged;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));

        User user = userRepository.getCurrentUser();
        // Without a current user it returns before the title action and field values are set. The
        // scroll listener above is attached either way.
        if (user == null) return;

        // The title action calls removeAccount directly, with no confirmation dialog.
        titleView.setActionListener(this::onTitleClick);
        emailField.setText(user.getEmail());
        emailField.setEnabled(false);
        isicField.setText(user.getIsicNumber());
        if (userPrefs.passwordHash().getOr(null) == null) {
            passwordRow.setVisibility(View.GONE);
            passwordLineRow.setVisibility(View.GONE);
            newPasswordRow.setVisibility(View.GONE);
            newPasswordLineRow.setVisibility(View.GONE);
        } else {
            passwordRow.setVisibility(View.VISIBLE);
            passwordLineRow.setVisibility(View.VISIBLE);
            newPasswordRow.setVisibility(View.VISIBLE);
            newPasswordLineRow.setVisibility(View.VISIBLE);
        }
        autoInvoiceCheckbox.setChecked(user.isSendInvoice());
    }

    private void onTitleClick(View view) {
        this.removeAccount();
    }

    /**
     * Returns true without checks when no hash is stored or both password fields are empty.
     * Otherwise both rules run: with only the new field filled, the old-password check still fails
     * unless the stored hash matches the hash of an empty string.
     */
    private boolean validatePasswordChange() {
        if (userPrefs.passwordHash().getOr(null) == null) {
            return true;
        }
        final String oldPass = passwordField.getText().toString();
        final String newPass = newPasswordField.getText().toString();
        if (oldPass.isEmpty() && newPass.isEmpty()) {
            return true;
        } else {
            AwesomeValidation awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
            awesomeValidation.addValidation(passwordField, value -> checkPassword(oldPass, value), getString(R.string.frg_user_profile_password_doesnt_match));
            awesomeValidation.addValidation(newPasswordField, new PasswordValidation(), getString(R.string.reg_err_password));
            return awesomeValidation.validate();
        }
    }

    // Compares the stored hash with the old password read before validation; the validated value is not used.
    private boolean checkPassword(String oldPass, String value) {
        return userPrefs.passwordHash().getOr("").equals(PasswordFragment.hashPassword(oldPass));
    }

    @Click(R.id.frg_user_profile_save)
    void saveProfile() {
        // The User and the Call are built before validation. When validation fails the Call is
        // never enqueued.
        User user = new User();
        user.setEmail(emailField.getText().toString());
        user.setIsicNumber(isicField.getText().toString());
        user.setPassword(newPasswordField.getText().toString());
        user.setSendInvoice(autoInvoiceCheckbox.isChecked());

        Call<BaseResponse<User>> apiCall = apiService.updateUserProfile(user);
        // Captured here so onOk can restore the flag on the user returned by the server.
        final boolean invoice = autoInvoiceCheckbox.isChecked();

        if (!validatePasswordChange()) {
            return;
        }

        // Any exception counts as not logged in. isVirtualCardLogged only catches
        // VirtualCardLibException.
        boolean isVirtualCardLogged = false;
        try {
            isVirtualCardLogged = VirtualCardLib.getInstance().isLogged();
        } catch (Exception ignore) {
        }
        final String oldPassword = passwordField.getText().toString();
        final String newPassword = newPasswordField.getText().toString();
        // In this branch apiCall is never enqueued, so only the password goes through the library,
        // and email, ISIC and invoice changes are not sent.
        if (isVirtualCardLogged) {
            try {
                StatusCode statusCode = VirtualCardLib.getInstance().changePassword(oldPassword, newPassword);
                // On success the stored hash is switched to the new password so later old-password
                // checks compare against it.
                if (statusCode.getCode() == StatusCode.OK.getCode()) {
                    userPrefs.passwordHash().put(PasswordFragment.hashPassword(newPassword));
                    eventBus.post(new ClearRouteEvent());
                } else {
                    Toast.makeText(getActivity(), R.string.gen_error, Toast.LENGTH_SHORT).show();
                }
            } catch (VirtualCardLibException e) {
                e.printStackTrace();
                SnackbarHelper.showMessage(getActivity(), e.getErrorText(), Toast.LENGTH_SHORT);
            }
        } else {
            appSettings.enqueue(apiCall, new RequestExecutor.ResponseCallback<User>() {
                @Override
                public void onOk(final User user) {
                    // The hash is only replaced when a new password was entered.
                    if (!newPassword.isEmpty()) userPrefs.passwordHash().put(PasswordFragment.hashPassword(newPassword));
                    Box<User> usersBox = userRepository.getBoxStore().boxFor(User.class);
                    // Fills a missing ID from the current stored user, so a current user must
                    // exist at that point.
                    if (user.getUserID() == null) {
                        user.setUserID(userRepository.getCurrentUser().getUserID());
                    }
                    user.setSendInvoice(invoice);
                    // Clearing the box before the put leaves exactly one stored User.
                    usersBox.removeAll();
                    usersBox.put(user);
                    eventBus.post(new ClearRouteEvent());
                }

                @Override
                public void onApiError(int code, int status, String body) {
                    SnackbarHelper.showResourceMessage(getActivity(), R.string.gen_error, Toast.LENGTH_SHORT);
                }

                @Override
                public void onFinnaly() {

                }

                @Override
                public void onException(Throwable t) {

                }
            });
        }
    }

    @Click(R.id.frg_user_profile_delete_account)
    void showDeleteConfirmation() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.user_profile_delete_warn_title)
                .setMessage(R.string.user_profile_delete_warn_msg)
                .setNegativeButton(R.string.gen_no, (dialog, which) -> onCancelDelete(dialog, which))
                .setPositiveButton(R.string.user_profile_delete_warn_finish_btn, (dialog, which) -> onConfirmDelete(dialog, which))
                .create().show();
    }


    private static void onCancelDelete(DialogInterface dialog, int which) {
    }

    private void onConfirmDelete(DialogInterface dialog, int which) {
        this.deleteAccount();
    }

    private void deleteAccount() {
        // With a library session it only logs out and shows a notice whose button posts
        // ClearRouteEvent; the delete endpoint is not called in this branch.
        if (isVirtualCardLogged()) {
            try {
                VirtualCardLib.getInstance().logout();
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.gen_logout)
                        .setMessage(R.string.user_profile_logout_warning_virtual)
                        .setPositiveButton(R.string.gen_done, (dialog, which) -> onLogoutConfirmed(dialog, which)
                        ).show();
            } catch (VirtualCardLibException e) {
                Toast.makeText(getContext(), e.getErrorText(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a library session the server account is deleted, and on success the local
            // data is cleared through removeAccount.
            Call<BaseResponse<VoidResponse>> apiCall = apiService.deleteUser();
            appSettings.enqueue(apiCall, new RequestExecutor.ResponseCallback<VoidResponse>() {
                @Override
                public void onOk(VoidResponse voidResponse) {
                    Toast.makeText(getContext(), R.string.user_profile_delete_success, Toast.LENGTH_LONG).show();
                    removeAccount();
                }

                @Override
                public void onException(Throwable serializable) {
                    AppLog.logFormatted(AppLog.LogLevel.ERROR, "UserProfileFragment", "%s", serializable.getMessage());
                    Toast.makeText(getContext(), R.string.gen_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onApiError(int code, int status, String body) {
                    AppLog.logFormatted(AppLog.LogLevel.ERROR, "UserProfileFragment", "%d %d %s", code, status, body);
                    Toast.makeText(getContext(), R.string.gen_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinnaly() {
                }
            });

        }
    }

    /**
     * Requires a current user, because its email is read here to remove the local tickets account.
     * The outcome name is logged.
     */
    private void removeAccount() {
        User user = userRepository.getCurrentUser();
        AppLog.infoFormatted("UserProfileFragment", "remove tickets account %s", MapPhone.getInstance().deleteAccountLocal(user.getEmail()).name());
        if (isVirtualCardLogged()) {
            // The local data is cleared only when the card load reports success through this
            // listener.
            virtualCardHelper.loadCards(new VirtualCardService.CardCallbacks().setSuccessListener(this::onVirtualCardRemoved));
        } else {
            this.clearLocalUserData();
        }
    }

    private void onVirtualCardRemoved(StatusCode statusCode) {
        this.clearLocalUserData();
    }

    private void clearLocalUserData() {
        // The access token is removed and stored tickets are deleted before navigation is popped
        // to the root.
        userPrefs.accessToken().remove();
        userRepository.getBoxStore().boxFor(BuyedTicket.class).removeAll();
        eventBus.post(NavigationRequest.forcePopToRoot());
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        eventBus.post(new ClearRouteEvent());
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Forwards the scroll view's own vertical offset to the navbar.
        navbar.setContentScroll(scrollView.getScrollY());
    }

    @Override
    public View getContentView() {
        return titleView;
    }

    @Click(R.id.frg_user_profile_back_btn)
    void onBackClick() {
        eventBus.post(NavigationRequest.popRequest());
    }
}
