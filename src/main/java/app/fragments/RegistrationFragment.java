/*
 * Collects registration details (email, password with confirmation, and a parent email when the
 * under-15 box is ticked), validates them with AwesomeValidation, and then either registers a new
 * account or re-logs an existing one depending on mode. setupViews seeds the fields from
 * registerParams and hides the password rows and age box for non-email registrations. The Next
 * button stays disabled until the agreement checkbox is ticked. After a successful register call a
 * virtual card is activated with the typed credentials, and only when that also succeeds is the
 * user stored locally and navigation posted on the event bus.
 */
package app.fragments;

import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import cz.dalvonia.app.R;
import cz.dalvonia.app.api.responses.RegisterResponse;
import cz.dalvonia.app.api.responses.VoidResponse;
import cz.dalvonia.app.models.RegisterParams;
import cz.dalvonia.app.models.ReloginParams;
import cz.dalvonia.app.models.User;

import app.dalvonia.core.SnackbarHelper;
import app.dalvonia.core.StoreManager;
import app.prefs.Preferences;
import app.request.NavigationRequest;
import app.util.AccessibilityHelper;
import app.util.AgreementsManager;
import app.util.KeyboardUtils;
import app.util.PasswordValidation;
import app.util.RequestExecutor;
import app.util.VirtualCardService;
import app.virtualcard.StatusCode;

import io.objectbox.Box;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.CheckedChange;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.frg_registration)
public class RegistrationFragment extends BaseFragment {

    @ViewById(R.id.frg_reg_email)
    EditText emailField;

    @ViewById(R.id.frg_reg_btn_next)
    Button nextButton;

    @ViewById(R.id.frg_reg_password)
    EditText passwordField;

    @ViewById(R.id.frg_reg_password2)
    EditText passwordConfirmField;

    @ViewById(R.id.frg_reg_parent_email)
    EditText parentEmailField;

    @ViewById(R.id.frg_registration_password_row)
    View passwordRow;

    @ViewById(R.id.frg_registration_password2_row)
    View passwordConfirmRow;

    @ViewById(R.id.frg_registration_password_row_line)
    View passwordRowLine;

    @ViewById(R.id.frg_registration_title)
    View titleView;

    @ViewById(R.id.frg_registration_password_hint)
    View passwordHint;

    @ViewById(R.id.frg_registration_adult)
    CheckBox adultCheckBox;

    @ViewById(R.id.frg_registration_parent_row)
    View parentRow;

    @Pref
    Preferences prefs;

    @Bean
    StoreManager dbProvider;

    @Bean
    AgreementsManager actionHandler;

    @Bean
    VirtualCardService signupService;

    /**
     * Arrives as a fragment argument and is also kept as instance state, so values that submit
     * copies into it survive recreation. setupViews dereferences it, so it has to be present.
     */
    @FragmentArg
    @InstanceState
    RegisterParams registerParams;

    /**
     * submit calls registerAccount for NORMAL and reloginAccount for any other value; the
     * initializer makes NORMAL the value when no argument sets it.
     */
    @FragmentArg
    RegistrationMode mode = RegistrationMode.NORMAL;

    /**
     * Keeps the email field enabled even when registerParams already carries an email (see
     * setupViews).
     */
    @FragmentArg
    boolean emailEditable = false;

    public enum RegistrationMode {
        NORMAL, REREGISTRATION
    }

    /**
     * Custom AwesomeValidation check on the confirmation field: it receives that field's text and
     * compares it exactly with the current password text, so "abc" against "abc " fails.
     */
    private boolean matchesPassword(String password) {
        String original = passwordField.getText().toString();
        return password.equals(original);
    }

    /**
     * Shared by the keyboard action keys: submits only while Next is enabled, that is while the
     * agreement box is ticked; otherwise it just hides the keyboard.
     */
    private void onNextAction() {
        if (nextButton.isEnabled()) {
            submit();
        } else KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Builds a fresh validator on each call, so the rules follow the current state. Email format
     * is checked for email-type registrations or when no email was preset, password strength and
     * confirmation only for email-type, and the parent email only when the under-15 box is ticked.
     * Only when every added rule passes are the typed values copied into registerParams and the
     * mode's request sent.
     */
    @Click(R.id.frg_reg_btn_next)
    void submit() {
        AwesomeValidation validator = new AwesomeValidation(ValidationStyle.BASIC);

        if (registerParams.isEmailType() || registerParams.getEmail() == null) {
            validator.addValidation(emailField, Patterns.EMAIL_ADDRESS, getString(R.string.reg_err_login));
        }

        PasswordValidation passwordValidator = new PasswordValidation();
        if (registerParams.isEmailType()) {
            validator.addValidation(passwordField, passwordValidator, getString(R.string.reg_err_password));
            validator.addValidation(passwordConfirmField, passwordValidator, getString(R.string.reg_err_password));
            // This second rule on the confirmation field is separate from the strength rule, so a
            // pair that matches but is too weak still fails.
            validator.addValidation(passwordConfirmField, this::matchesPassword, getString(R.string.reg_err_password_confirm));
        }

        if (adultCheckBox.isChecked()) {
            validator.addValidation(parentEmailField, Patterns.EMAIL_ADDRESS, getString(R.string.reg_err_login));
        }

        if (validator.validate()) {
            // Login comes from the email field only for email-type registrations; other types keep
            // the login registerParams already held. Password and email are overwritten every
            // time, so for non-email types the hidden password field's text is sent.
            if (registerParams.isEmailType()) registerParams.setLogin(emailField.getText().toString());
            registerParams.setPassword(passwordField.getText().toString());
            registerParams.setEmail(emailField.getText().toString());
            registerParams.setLessThan15YearsOld(adultCheckBox.isChecked());
            // The parent email is written only when the box is ticked, so unticking leaves any
            // earlier parent email in registerParams as it was.
            if (adultCheckBox.isChecked()) {
                registerParams.setParentEmail(parentEmailField.getText().toString());
            }

            if (mode == RegistrationMode.NORMAL) {
                registerAccount();
            } else reloginAccount();
        }
    }

    /**
     * Sends registerParams through apiService.register with the loading dialog shown; onFinnaly
     * dismisses it on every outcome. A successful response alone does not save anything: card
     * activation must also succeed before saveUser runs.
     */
    void registerAccount() {
        retrofit2.Call call = apiService.register(registerParams);

        LoadingDialogFragment.show(RegistrationFragment.this);

        appSettings.enqueue(call, new RequestExecutor.ResponseCallback<RegisterResponse>() {

            @Override
            public void onOk(RegisterResponse response) {
                // Credentials are read from the fields again, not from registerParams. They agree
                // because submit copied these same fields just before sending.
                signupService.activateCard(emailField.getText().toString(), passwordField.getText().toString(),
                        new VirtualCardService.CardCallbacks()
                        .setSuccessListener(code -> onCardActivated(response, code))
                        .setErrorListener(this::onCardError));
            }

            private void onCardActivated(RegisterResponse response, StatusCode code) {
                saveUser(response);
            }

            // A card failure only shows the library's error text. Nothing is saved and no
            // navigation is posted, even though the register call itself succeeded.
            private void onCardError(VirtualCardLibException e) {
                SnackbarHelper.showMessage(getContext(), e.getErrorText(), 1);
            }

            @Override
            public void onApiError(int httpStatus, int code, String message) {
                // Code -3003 shows no message. It posts the same errorRequest navigation that
                // saveUser uses for email-type accounts. Any other code is shown as
                // "message:code", for example "Invalid:-12".
                if (code != -3003) {
                    SnackbarHelper.showMessage(getContext(), message + ":" + code, 1);
                } else {
                    eventBus.post(NavigationRequest.errorRequest(registerParams.getLogin(), registerParams.getParentEmail(), registerParams.getPassword()));
                }
            }

            // Exceptions are shown as a message; the loading dialog is still hidden by
            // onFinnaly.
            @Override
            public void onException(Throwable e) {
                SnackbarHelper.showMessage(getContext(), e.toString(), 1);
            }

            @Override
            public void onFinnaly() {
                LoadingDialogFragment.dismiss(RegistrationFragment.this);
            }
        });
    }

    @UiThread
    void saveUser(RegisterResponse response) {
        prefs.passwordHash().put(PasswordFragment.hashPassword(registerParams.getPassword()));

        Box<User> userBox = dbProvider.getBoxStore().boxFor(User.class);
        // Clearing the box before the put leaves exactly the newly registered user stored.
        userBox.removeAll();
        userBox.put(response.getUser());

        if (registerParams.isEmailType()) {
            eventBus.post(NavigationRequest.errorRequest(registerParams.getLogin(), registerParams.getParentEmail(), registerParams.getPassword()));
        } else {
            prefs.accessToken().put(response.getAccessToken());

            eventBus.post(NavigationRequest.resetHome());
        }
    }

    /**
     * Builds ReloginParams straight from the fields rather than from registerParams and sends it
     * with the loading dialog shown, which onFinnaly hides again.
     */
    void reloginAccount() {
        ReloginParams params = new ReloginParams();
        params.setLogin(emailField.getText().toString())
                .setParentEmail(parentEmailField.getText().toString())
                .setPassword(passwordField.getText().toString())
                .setLessThan15YearsOld(adultCheckBox.isChecked());

        if (adultCheckBox.isChecked()) {
            params.setParentEmail(parentEmailField
                    .getText()
                    .toString());
        }

        retrofit2.Call call = apiService.relogin(params);

        LoadingDialogFragment.show(RegistrationFragment.this);

        appSettings.enqueue(call, new RequestExecutor.ResponseCallback<VoidResponse>() {

            @Override
            public void onOk(VoidResponse data) {
            }

            @Override
            public void onException(Throwable e) {
                SnackbarHelper.showMessage(getContext(), e.toString(), 1);
            }

            @Override
            public void onApiError(int httpStatus, int code, String message) {
                // -3003 and -3006 post errorRequest and errorRequestAlt respectively, each with
                // the relogin credentials. -121 shows the email-already-used string resource, and
                // any other code shows "message:code".
                switch (code) {
                    case -3003:
                        eventBus.post(NavigationRequest.errorRequest(params.getLogin(), params.getParentEmail(), params.getPassword()));
                        break;
                    case -3006:
                        eventBus.post(NavigationRequest.errorRequestAlt(params.getLogin(), params.getParentEmail(), params.getPassword()));
                        break;
                    case -121:
                        SnackbarHelper.showResourceMessage(getContext(), R.string.registration_email_used_error, 1);
                        break;
                    default:
                        SnackbarHelper.showMessage(getContext(), message + ":" + code, 1);
                }
            }

            @Override
            public void onFinnaly() {
                LoadingDialogFragment.dismiss(RegistrationFragment.this);
            }
        });
    }

    /**
     * The email field is enabled only when no email was preset or emailEditable is set. Non-email
     * types hide the password rows, hint and under-15 box. Email types show the password rows but
     * leave the hint and checkbox at their layout visibility. Next starts disabled, and editor
     * actions are bound last so they match the checkbox state.
     */
    @Override
    protected void setupViews() {
        super.setupViews();

        KeyboardUtils.prepareKeyboard(getMainActivity());

        emailField.setText(registerParams.getEmail());
        emailField.setEnabled(registerParams.getEmail() == null || emailEditable);

        if (registerParams.isEmailType()) {
            passwordRow.setVisibility(View.VISIBLE);
            passwordRowLine.setVisibility(View.VISIBLE);
            passwordConfirmRow.setVisibility(View.VISIBLE);
        } else {
            passwordRow.setVisibility(View.GONE);
            passwordRowLine.setVisibility(View.GONE);
            passwordConfirmRow.setVisibility(View.GONE);
            passwordHint.setVisibility(View.GONE);
            adultCheckBox.setVisibility(View.GONE);
        }

        // A null password leaves the field as the layout has it.
        if (registerParams.getPassword() != null) {
            passwordField.setText(registerParams.getPassword());
        }

        nextButton.setEnabled(false);

        AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_reg_licence_link);
        AccessibilityHelper.INSTANCE.setButtonRoleInFragment(this, R.id.frg_reg_gdpr_link);
        AccessibilityHelper.INSTANCE.setHeadingInFragment(this, R.id.frg_registration_password_hint, R.string.acc_header);

        bindEditorActions();
    }

    /**
     * When unticked the parent row becomes INVISIBLE, not GONE, so it keeps its space in the
     * layout. Editor actions are rebound because the checkbox decides which field's action key
     * submits.
     */
    @CheckedChange(R.id.frg_registration_adult)
    void onParentCheckChanged(boolean isChecked) {
        parentRow.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);

        if (isChecked) {
            parentEmailField.requestFocus();
            KeyboardUtils.showKeyboard(getActivity());
        }

        bindEditorActions();
    }

    /**
     * With the box ticked, the confirmation field gets a Next action and no listener, so only the
     * parent email's Done action submits. When the box is unticked, the confirmation field's own
     * Done action submits.
     */
    void bindEditorActions() {
        parentEmailField.setOnEditorActionListener(this::onParentEditorAction);
        parentEmailField.setImeOptions(EditorInfo.IME_ACTION_DONE);

        if (adultCheckBox.isChecked()) {
            passwordConfirmField.setOnEditorActionListener(null);
            passwordConfirmField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            passwordConfirmField.setOnEditorActionListener(this::onPasswordEditorAction);
            passwordConfirmField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    /**
     * Returning false leaves the event unhandled, so the default behaviour for the action, such as
     * closing the keyboard on Done, still runs.
     */
    private boolean onParentEditorAction(TextView v, int actionId, KeyEvent event) {
        onNextAction();
        return false;
    }

    private boolean onPasswordEditorAction(TextView v, int actionId, KeyEvent event) {
        onNextAction();
        return false;
    }

    /**
     * This checkbox alone controls the Next button; unticking it disables submission again, and
     * onNextAction then only hides the keyboard.
     */
    @CheckedChange(2131362109)
    void onAgreementCheckChanged(boolean isChecked) {
        nextButton.setEnabled(isChecked);
    }

    /**
     * Delegates to AgreementsManager to show the agreement page.
     */
    @Click(2131362098)
    void onLicenceClick() {
        actionHandler.showAgreementPage();
    }

    /**
     * Delegates to AgreementsManager to show the GDPR page.
     */
    @Click(2131362095)
    void onGdprClick() {
        actionHandler.showGdprPage();
    }

    /**
     * Reports the title view, not the root layout, as this fragment's content view.
     */
    @Override
    public View getContentView() {
        return titleView;
    }
}
