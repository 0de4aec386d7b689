/*
 * Drives the account screens end to end. Each test starts MainActivity_ with Robolectric, types
 * into and clicks the views of resumed fragments, and then checks the saved token, the stored
 * user, the preferences, the virtual card library, and the mails and sessions recorded by
 * StubServer. Server state is prepared directly over HTTP with call, register and confirm before
 * startApp. The app's network work answers off the main thread, so await and settle alternate
 * idling the paused main looper with real sleeps. setUp and tearDown bracket every test, so each
 * one starts with a fresh server and an empty User box.
 */
package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.dalvonia.core.SafeEventBusImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.prefs.Preferences;
import app.request.NavigationRequest;
import app.virtualcard.VirtualCardLib;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import cz.dalvonia.app.Device;
import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.Start;
import cz.dalvonia.app.models.User;

import java.time.Duration;
import java.util.List;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MainApi;
import server.StubServer;

/** The account screens (J6-J12) run from the app's start (MainActivity_) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private StubServer server;
    private ActivityController<MainActivity_> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        Device.start();
        // Written before any activity exists, so the activity that startApp creates already sees
        // the value.
        new Preferences(RuntimeEnvironment.getApplication()).firstLaunch().put(false);
        // Empties the stored users so that getCurrentUser cannot return a user left behind by an
        // earlier test.
        StoreManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getBoxStore().boxFor(User.class).removeAll();
    }

    @After
    public void tearDown() throws Exception {
        // The controller is null when a test never started the app.
        if (controller != null) controller.pause().stop().destroy();
        // Runs whatever the destroy step posted before the library and the server go away.
        shadowOf(Looper.getMainLooper()).idle();
        VirtualCardLib.getInstance().release(); // configured by the screens' VirtualCardService
        StubServer.stop();
    }

    private void startApp() {
        // setup() takes the activity through create, start and resume; the idle then runs the
        // fragment work those steps posted.
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round idles the main looper by 25 ms and also sleeps 25 ms, because replies come
        // from other threads and are then posted to the looper. 1200 rounds give up to about 30 s
        // of each kind of time. The final assert fails the test if the condition never came true.
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Lets a request with the screens' minimum delay (2 s) answer. */
    private static void settle() throws InterruptedException {
        // Used where the expected outcome is that nothing changes, so there is no condition to
        // wait for. 120 rounds of 25 ms give 3 s of looper time, which is past the 2 s delay, plus
        // 3 s of real time.
        for (int i = 0; i < 120; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }

    /**
     * Searches depth first through child fragment managers. Only resumed fragments count, so a
     * screen left behind on the back stack is not returned.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private <T extends Fragment> T screen(Class<T> type) throws InterruptedException {
        // Waits until the screen is resumed and then looks it up again, because the lambda cannot
        // hand out what it found.
        await(() -> shown(type) != null);
        return shown(type);
    }

    private void open(NavigationRequest request) {
        // The request goes on the app's event bus, and the idle lets its subscriber navigate
        // before the test goes on.
        SafeEventBusImpl.getInstance(activity).post(request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Posts JSON straight to the server, bypassing the app. The reply body is parsed as a JSON
     * tree, and try-with-resources closes the response.
     */
    private JsonNode call(String path, String json) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url(path))
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
            return new ObjectMapper().readTree(response.body().string());
        }
    }

    private void register(String login, String password, String parentEmail) throws Exception {
        // The JSON is built by concatenation, so the values must not contain quotes. The under-15
        // flag and parentEmail are added only when a parent e-mail is given.
        call("/api/user/register", "{\"type\":\"email_odis\",\"login\":\"" + login + "\",\"email\":\"" + login
                + "\",\"password\":\"" + password + "\""
                + (parentEmail == null ? "" : ",\"isLessThan15YearsOld\":true,\"parentEmail\":\"" + parentEmail + "\"") + "}");
    }

    private void confirm(String address) throws Exception {
        // Follows the link in the first mail sent to the address, which is the registration mail.
        // get(0) throws if no mail was sent.
        new OkHttpClient().newCall(new Request.Builder().url(server.main.mails(address).get(0).link).build()).execute().close();
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
    }

    private void back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String token() {
        // Gives "" when no token is saved, which is why the logged-out checks compare with "".
        return new Preferences(activity).accessToken().getOr("");
    }

    private void enterEmail(String login) throws InterruptedException {
        StartFragment start = screen(StartFragment.class);
        type(start, R.id.frg_start_login_input, login);
        click(start, R.id.frg_start_btn_next);
    }

    /** The log-in screens as a user goes through them: the e-mail, the password, on to Home. */
    private void logInWithPassword(String login, String password) throws InterruptedException {
        enterEmail(login);
        PasswordFragment2 screen = screen(PasswordFragment2.class);
        type(screen, R.id.frg_password_input, password);
        click(screen, R.id.frg_password_next_btn);
        // Waiting for Home makes the helper return only once the log-in has finished.
        screen(HomeFragment.class);
    }

    @Test
    public void passwordLogsInStoresTheTokenAndTheUserAndOpensHome() throws Exception {
        register("known@example.com", "Secret123", null);
        confirm("known@example.com");
        startApp();
        logInWithPassword("known@example.com", "Secret123");
        // The server maps the saved token back to the login it was issued for.
        assertEquals("known@example.com", server.main.loginOf(token()));
        assertEquals("known@example.com", StoreManagerImpl.getInstance(activity).getCurrentUser().getEmail());
        // The stored hash is PasswordFragment.hashPassword of the password that was typed.
        assertEquals(PasswordFragment.hashPassword("Secret123"), new Preferences(activity).passwordHash().get());
        assertTrue(VirtualCardLib.getInstance().isLoggedIn()); // the card was activated
        assertNull(shown(PasswordFragment2.class));
    }

    @Test
    public void loginErrorCodesLeadWhereTheyShould() throws Exception {
        register("known@example.com", "Secret123", null);
        confirm("known@example.com");
        register("waiting@example.com", "Secret123", null);
        register("child@example.com", "Secret123", "parent@example.com");
        confirm("child@example.com");
        register("blocked@example.com", "Secret123", null);
        confirm("blocked@example.com");
        // Five failed logins are sent before the app starts, so the account is already blocked
        // when the screens try it.
        for (int i = 0; i < 5; i++) {
            call("/api/login", "{\"type\":\"email_odis\",\"login\":\"blocked@example.com\",\"password\":\"x\"}");
        }
        startApp();

        // -3001: an unknown e-mail opens the registration with it
        enterEmail("new@example.com");
        RegistrationFragment2 registration = screen(RegistrationFragment2.class);
        assertEquals("new@example.com", ((EditText) registration.getView().findViewById(R.id.frg_reg_email)).getText().toString());
        // Back returns to the start screen, so each case begins from the same place.
        back();

        // -3002: a known one asks for the password; a wrong one is refused there
        enterEmail("known@example.com");
        PasswordFragment2 password = screen(PasswordFragment2.class);
        type(password, R.id.frg_password_input, "Wrong1234");
        click(password, R.id.frg_password_next_btn);
        // A successful log-in would leave this screen, so the test lets the request answer and
        // then checks that nothing moved.
        settle();
        assertEquals("", token());
        assertNotNull(shown(PasswordFragment2.class));
        back();

        // -3003 / -3006 (after the password): the confirmation screen, for the user's or the parent's e-mail
        for (String login : new String[] {"waiting@example.com", "child@example.com"}) {
            enterEmail(login);
            password = screen(PasswordFragment2.class);
            type(password, R.id.frg_password_input, "Secret123");
            click(password, R.id.frg_password_next_btn);
            EmailConfirmationFragment waiting = screen(EmailConfirmationFragment.class);
            String message = ((TextView) waiting.getView().findViewById(R.id.frg_email_confirmation_waiting_msg)).getText().toString();
            assertEquals(activity.getString(login.startsWith("child") ? R.string.frg_parent_email_confirm_msg : R.string.frg_email_confirm_msg), message);
            // Two presses are needed: one leaves the confirmation screen and one leaves the
            // password screen.
            back();
            back();
        }

        // -3005: blocked, said so, and the start screen stays
        enterEmail("blocked@example.com");
        // A blocked account changes no screen, so the toast is the only sign to wait for.
        await(() -> activity.getString(R.string.temporary_blocked_account_error).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shown(PasswordFragment2.class));
        assertNotNull(shown(StartFragment.class));
    }

    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        register("forgot@example.com", "Secret123", null);
        confirm("forgot@example.com");
        startApp();
        enterEmail("forgot@example.com");
        click(screen(PasswordFragment2.class), R.id.frg_password_forgot);

        click(screen(ForgotPasswordFragment2.class), R.id.frg_forgot_password_resend_btn);
        // Only a mail with this subject counts, since the registration mail went to the same
        // address.
        await(() -> server.main.mails("forgot@example.com").stream().anyMatch(mail -> mail.subject.equals("Password reset")));
        await(() -> activity.getString(R.string.frg_forgot_done).equals(ShadowToast.getTextOfLatestToast()));
        // The forgot screen closes by itself and leaves the password screen on top again.
        await(() -> shown(ForgotPasswordFragment2.class) == null);
        PasswordFragment2 password = screen(PasswordFragment2.class);

        // the mailed password is the account's now: the old one is refused, the mailed one logs in
        type(password, R.id.frg_password_input, "Secret123");
        click(password, R.id.frg_password_next_btn);
        settle();
        assertEquals("", token());
        List<MainApi.Mail> mails = server.main.mails("forgot@example.com");
        // The newest mail to the address is the reset mail, and its text is used as the password.
        type(password, R.id.frg_password_input, mails.get(mails.size() - 1).text);
        click(password, R.id.frg_password_next_btn);
        screen(HomeFragment.class);
    }

    @Test
    public void registrationUnder15NeedsTheParentEmailThenRegistersAndWaitsForConfirmation() throws Exception {
        startApp();
        enterEmail("child@example.com");
        RegistrationFragment2 registration = screen(RegistrationFragment2.class);
        ((CheckBox) registration.getView().findViewById(R.id.frg_registration_agree)).setChecked(true);
        ((CheckBox) registration.getView().findViewById(R.id.frg_registration_adult)).setChecked(true);
        // A weak password and an empty parent e-mail are submitted together so that both errors
        // show at once.
        type(registration, R.id.frg_reg_password, "weak");
        type(registration, R.id.frg_reg_password2, "weak");
        click(registration, R.id.frg_reg_btn_next);
        assertNotNull(((EditText) registration.getView().findViewById(R.id.frg_reg_password)).getError());
        // With the box at frg_registration_adult checked, an empty parent e-mail is marked as an
        // error. Both errors are set during the click, before any wait.
        assertNotNull(((EditText) registration.getView().findViewById(R.id.frg_reg_parent_email)).getError());
        settle();
        // settle gives a request time to answer, so an empty mailbox shows that the invalid form
        // sent nothing.
        assertTrue(server.main.mails("child@example.com").isEmpty()); // nothing was sent

        type(registration, R.id.frg_reg_password, "Strong123");
        type(registration, R.id.frg_reg_password2, "Strong123");
        type(registration, R.id.frg_reg_parent_email, "parent@example.com");
        click(registration, R.id.frg_reg_btn_next);
        screen(EmailConfirmationFragment.class);
        assertEquals(1, server.main.mails("child@example.com").size());
        // A valid registration mails both the child's and the parent's address once.
        assertEquals(1, server.main.mails("parent@example.com").size());
        // The user is stored even though no token is saved yet.
        assertEquals("child@example.com", StoreManagerImpl.getInstance(activity).getCurrentUser().getEmail());
        assertEquals("", token()); // an e-mail account logs in once confirmed
    }

    @Test
    public void registrationLicenceLinkOpensTheAgreement() throws Exception {
        startApp();
        enterEmail("new@example.com");
        click(screen(RegistrationFragment2.class), R.id.frg_reg_licence_link);
        // The agreement screen is checked through its url field against the server's page path.
        assertEquals(server.url("/pages/agreement"), screen(ArticleDetailFragment.class).url);
    }

    @Test
    public void confirmationWaitingResendsTheMailAndLogsInOnceConfirmed() throws Exception {
        register("wait@example.com", "Strong123", null);
        startApp();
        // errorRequest with the e-mail and the password opens the confirmation screen directly,
        // without going through the log-in screens.
        open(NavigationRequest.errorRequest("wait@example.com", null, "Strong123"));

        EmailConfirmationFragment waiting = screen(EmailConfirmationFragment.class);
        click(waiting, R.id.frg_email_confirmation_waiting_resend_btn);
        // Two mails: the one sent at registration and the resent one.
        await(() -> server.main.mails("wait@example.com").size() == 2);

        click(waiting, R.id.frg_email_conf_waiting_next_btn); // not confirmed yet: -3003, the screen stays
        settle();
        assertEquals("", token());
        assertNotNull(shown(EmailConfirmationFragment.class));

        confirm("wait@example.com");
        click(waiting, R.id.frg_email_conf_waiting_next_btn);
        screen(HomeFragment.class);
        assertEquals("wait@example.com", server.main.loginOf(token()));
    }

    @Test
    public void profileSavesTheInvoiceFlagAndLogoutForgetsTheSession() throws Exception {
        // Stores a logged-in user and its token without going through the screens.
        Start.storeLoggedInUser(server, "me@example.com", "Secret123");
        startApp();
        // For a logged-in user, homeResetRequest brings up the profile screen.
        open(NavigationRequest.homeResetRequest());
        UserProfileFragment2 profile = screen(UserProfileFragment2.class);
        assertEquals("me@example.com", ((EditText) profile.getView().findViewById(R.id.frg_user_profile_email)).getText().toString());
        ((CheckBox) profile.getView().findViewById(R.id.frg_user_profile_auto_invoice)).setChecked(true);
        click(profile, R.id.frg_user_profile_save_btn);
        // A successful save closes the profile screen.
        await(() -> shown(UserProfileFragment2.class) == null);
        assertTrue(StoreManagerImpl.getInstance(activity).getCurrentUser().isSendInvoice());
        // no new password typed: the stored one stands
        assertEquals(PasswordFragment.hashPassword("Secret123"), new Preferences(activity).passwordHash().get());

        open(NavigationRequest.homeResetRequest());
        profile = screen(UserProfileFragment2.class);
        // Reopening the profile shows the saved flag, so it was kept and not only shown.
        assertTrue(((CheckBox) profile.getView().findViewById(R.id.frg_user_profile_auto_invoice)).isChecked());
        // The title action of the profile logs the user out.
        profile.getView().findViewById(R.id.view_large_screen_title_action).performClick(); // log out
        screen(StartFragment.class);
        assertEquals("", token());
    }

    @Test
    public void profileRefusesAWrongOldPasswordAndDeletesTheAccount() throws Exception {
        Start.storeLoggedInUser(server, "gone@example.com", "Secret123");
        // The token is kept so the server can be asked about it after the account is deleted.
        String session = new Preferences(RuntimeEnvironment.getApplication()).accessToken().get();
        startApp();
        open(NavigationRequest.homeResetRequest());
        UserProfileFragment2 profile = screen(UserProfileFragment2.class);
        type(profile, R.id.frg_user_profile_password, "Wrong1234");
        type(profile, R.id.frg_user_profile_new_password, "Newpass123");
        click(profile, R.id.frg_user_profile_save_btn);
        // The error is set during the click; settle then shows that the screen still stays.
        assertNotNull(((EditText) profile.getView().findViewById(R.id.frg_user_profile_password)).getError());
        settle();
        assertNotNull(shown(UserProfileFragment2.class));

        click(profile, R.id.frg_user_profile_delete_btn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog deletes the account and returns to the start screen.
        screen(StartFragment.class);
        assertEquals("", token());
        // loginOf gives null for a token whose account no longer exists.
        assertNull(server.main.loginOf(session)); // the account is gone from the server
    }

    @Test
    public void profileChangesThePasswordThroughTheVirtualCardOnceItIsLoggedIn() throws Exception {
        register("change@example.com", "Secret123", null);
        confirm("change@example.com");
        startApp();
        logInWithPassword("change@example.com", "Secret123");

        open(NavigationRequest.homeResetRequest());
        UserProfileFragment2 profile = screen(UserProfileFragment2.class);
        type(profile, R.id.frg_user_profile_password, "Secret123");
        type(profile, R.id.frg_user_profile_new_password, "Newpass123");
        click(profile, R.id.frg_user_profile_save_btn);
        await(() -> shown(UserProfileFragment2.class) == null);
        assertEquals(PasswordFragment.hashPassword("Newpass123"), new Preferences(activity).passwordHash().get());
        // Logging the card library out and activating it again with the new password shows that
        // the card's side took the change.
        VirtualCardLib.getInstance().logout();
        assertEquals(app.virtualcard.StatusCode.OK, VirtualCardLib.getInstance().activateCard("change@example.com", "Newpass123", ""));

        // one account, one password: the main API's log-in takes the new one too
        open(NavigationRequest.homeResetRequest());
        click(screen(UserProfileFragment2.class), R.id.view_large_screen_title_action); // log out
        logInWithPassword("change@example.com", "Newpass123");
    }

    @Test
    public void virtualOdisTabAsksToLogInAgainAndTheReloginOpensTheVirtualCard() throws Exception {
        Start.storeLoggedInUser(server, "odis@example.com", "Secret123");
        // Makes the account known to the e-shop before the app starts, by posting to the relogin
        // path directly.
        call("/api/app/mob/cg/odis/eshop/relogin", "{\"login\":\"odis@example.com\",\"password\":\"Secret123\"}"); // known to the e-shop
        startApp();
        // The tabs must be resumed before a tab can be selected.
        screen(TabsFragment.class);
        tapVirtualOdis();
        VirtualOdisInformFragment2 prompt = screen(VirtualOdisInformFragment2.class);
        // With a known account, the prompt shows its relogin section.
        assertEquals(View.VISIBLE, prompt.getView().findViewById(R.id.frg_virtual_odis_inform_relogin_section).getVisibility());
        click(prompt, R.id.frg_virtual_odis_inform_login_btn);
        PasswordFragment2 password = screen(PasswordFragment2.class);
        type(password, R.id.frg_password_input, "Secret123");
        click(password, R.id.frg_password_next_btn);
        // Success is seen as the card library's activity being started, not as a new fragment.
        await(AccountScreensTest::virtualCardStarted);
        assertTrue(VirtualCardLib.getInstance().isLoggedIn());
        assertNotNull(shown(HomeFragment.class));
    }

    private void tapVirtualOdis() {
        // Selecting the item by id has the same effect as tapping it in the bottom bar.
        activity.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.frg_tabs_bottom_navigation_view)
                .setSelectedItemId(R.id.bb_menu_virtual_odis);
    }

    private static boolean virtualCardStarted() {
        // peekNextStartedActivity does not consume the intent, so a later check can see the same
        // start again.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && VirtualCardLib.VIRTUAL_CARD_ACTIVITY.equals(next.getComponent().getClassName());
    }

    /** A tap of the Virtual ODIS tab opens the card, with no prompt. */
    private void tapVirtualOdisOpensTheCard() throws InterruptedException {
        // Clears earlier starts so that the previous tap's intent is not taken for this one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapVirtualOdis();
        await(AccountScreensTest::virtualCardStarted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the bar goes back to the tab before
        assertNull(shown(VirtualOdisInformFragment2.class));
    }

    @Test
    public void virtualOdisTabOpensTheCardOfAnAccountLoggedInOnItAlsoAfterARestart() throws Exception {
        register("mail@example.com", "Secret123", null);
        confirm("mail@example.com");
        startApp();
        logInWithPassword("mail@example.com", "Secret123");
        tapVirtualOdisOpensTheCard();
        // A second tap must open the card the same way, still with no prompt.
        tapVirtualOdisOpensTheCard();

        // a new process: the library's instance is gone, its database and the preferences are kept
        controller.pause().stop().destroy();
        // Releasing the library as well as destroying the activity leaves only what a new process
        // would keep.
        VirtualCardLib.getInstance().release();
        startApp();
        screen(HomeFragment.class);
        tapVirtualOdisOpensTheCard();
    }

    @Test
    public void virtualOdisPromptModes() throws Exception {
        Start.storeLoggedInUser(server, "modes@example.com", "Secret123");
        startApp();

        // re-register: the registration for the same e-mail, as a re-registration
        open(NavigationRequest.callbackRequest(VirtualOdisInformFragment.LoginMode.REREGISTER));
        VirtualOdisInformFragment2 prompt = screen(VirtualOdisInformFragment2.class);
        // In REREGISTER mode the relogin section is hidden.
        assertEquals(View.GONE, prompt.getView().findViewById(R.id.frg_virtual_odis_inform_relogin_section).getVisibility());
        click(prompt, R.id.frg_virtual_odis_inform_reg_btn);
        RegistrationFragment2 registration = screen(RegistrationFragment2.class);
        // The registration screen is checked through its mode field and the e-mail already filled
        // in.
        assertEquals(RegistrationFragment.RegistrationMode.REREGISTRATION, registration.mode);
        assertEquals("modes@example.com", ((EditText) registration.getView().findViewById(R.id.frg_reg_email)).getText().toString());
        // Two presses: one leaves the registration screen and one leaves the prompt.
        back();
        back();

        // social account: removed from this device, the start screen opens
        open(NavigationRequest.callbackRequest(VirtualOdisInformFragment.LoginMode.REREGISTER_SOCIAL));
        prompt = screen(VirtualOdisInformFragment2.class);
        assertEquals(View.VISIBLE, prompt.getView().findViewById(R.id.frg_virtual_odis_inform_social_net_section).getVisibility());
        // This button removes the social account from the device, so no token and no current user
        // remain.
        click(prompt, R.id.frg_virtual_odis_inform_soc_login_btn);
        screen(StartFragment.class);
        assertEquals("", token());
        assertNull(StoreManagerImpl.getInstance(activity).getCurrentUser());
    }
}
