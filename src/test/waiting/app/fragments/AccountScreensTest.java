package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.dalvonia.core.SafeEventBusImpl;
import app.prefs.Preferences;
import app.request.NavigationRequest;

import cz.dalvonia.app.MainActivity_;
import cz.dalvonia.app.R;
import cz.dalvonia.app.models.RegisterParams;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/**
 * The account screens (J6-J10) run from the app's start against the stand-in server.
 * Waits in src/test/waiting: the start (MainActivity.setupScreen) calls StoreManager.getCurrentUser(),
 * which opens the ObjectBox store, and ObjectBox has no Arm library. All four pass on x86-64. The
 * registration form's checks run without the start, in src/test/java (same class name).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private StubServer server;
    private ActivityController<MainActivity_> controller;
    private FragmentActivity activity;

    @Before
    public void startApp() throws Exception {
        server = StubServer.start();
        // what the manifest's InitializationProvider does on a device (Robolectric creates no providers)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        controller = Robolectric.buildActivity(MainActivity_.class).setup();
        activity = controller.get();
    }

    @After
    public void stopApp() throws Exception {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        StubServer.stop();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private <T extends Fragment> T screen(Class<T> type) throws InterruptedException {
        await(() -> find(activity.getSupportFragmentManager(), type) != null);
        return find(activity.getSupportFragmentManager(), type);
    }

    private void open(NavigationRequest request) {
        SafeEventBusImpl.getInstance(activity).post(request);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void registerConfirmed(String login, String password) throws Exception {
        register(login, password);
        new OkHttpClient().newCall(new Request.Builder().url(server.main.mails(login).get(0).link).build()).execute().close();
    }

    private void register(String login, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        String body = "{\"type\":\"email_odis\",\"login\":\"" + login + "\",\"email\":\"" + login + "\",\"password\":\"" + password + "\"}";
        client.newCall(new Request.Builder().url(server.url("/api/user/register"))
                .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute().close();
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    private static void click(Fragment screen, int id) {
        screen.getView().findViewById(id).performClick();
    }

    @Test
    public void unknownEmailOpensRegistrationWithIt() throws Exception {
        StartFragment start = screen(StartFragment.class);
        type(start, R.id.frg_start_login_input, "new@example.com");
        click(start, R.id.frg_start_btn_next);

        RegistrationFragment2 registration = screen(RegistrationFragment2.class);
        assertEquals("new@example.com", ((EditText) registration.getView().findViewById(R.id.frg_reg_email)).getText().toString());
    }

    @Test
    public void knownEmailAsksThePasswordAndAWrongOneIsRefused() throws Exception {
        registerConfirmed("known@example.com", "Secret123");
        StartFragment start = screen(StartFragment.class);
        type(start, R.id.frg_start_login_input, "known@example.com");
        click(start, R.id.frg_start_btn_next);

        PasswordFragment2 password = screen(PasswordFragment2.class);
        type(password, R.id.frg_password_input, "Wrong1234");
        click(password, R.id.frg_password_next_btn);
        Thread.sleep(2500); // the request's minimum delay
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", new Preferences(activity).accessToken().get());
        assertNotNull(find(activity.getSupportFragmentManager(), PasswordFragment2.class));
    }

    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        registerConfirmed("forgot@example.com", "Secret123");
        open(NavigationRequest.listenerRequest("forgot@example.com", PasswordFragment.LoginMode.LOGIN));
        click(screen(PasswordFragment2.class), R.id.frg_password_forgot);

        click(screen(ForgotPasswordFragment2.class), R.id.frg_forgot_password_resend_btn);
        await(() -> server.main.mails("forgot@example.com").stream().anyMatch(mail -> mail.subject.equals("Password reset")));
        // the answer comes after the request's minimum delay; the screen confirms it
        await(() -> activity.getString(R.string.frg_forgot_done).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmationWaitingResendsTheMailAndStaysUntilConfirmed() throws Exception {
        register("wait@example.com", "Strong123");
        open(NavigationRequest.errorRequest("wait@example.com", null, "Strong123"));

        EmailConfirmationFragment waiting = screen(EmailConfirmationFragment.class);
        click(waiting, R.id.frg_email_confirmation_waiting_resend_btn);
        await(() -> server.main.mails("wait@example.com").size() == 2);

        click(waiting, R.id.frg_email_conf_waiting_next_btn); // not confirmed yet: -3003, the screen stays
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new Preferences(activity).accessToken().get().length() > 0);
    }
}
