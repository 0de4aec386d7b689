package app.fragments;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import app.virtualcard.VirtualCardLib;

import cz.dalvonia.app.R;
import cz.dalvonia.app.models.RegisterParams;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

/**
 * The account screen that runs without the app's start, hosted in a plain activity against the
 * stand-in server: the registration form's checks (J6-J10). The tests through the start wait in
 * src/test/waiting (the start opens the ObjectBox store, which has no Arm library).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private StubServer server;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private int screenId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // what the manifest's InitializationProvider does on a device (Robolectric creates no providers)
        forgetWorkManager();
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        FrameLayout screen = new FrameLayout(activity);
        screenId = View.generateViewId();
        screen.setId(screenId);
        activity.setContentView(screen);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        VirtualCardLib.getInstance().release(); // configured by the screen's VirtualCardService
        forgetWorkManager();
        StubServer.stop();
    }

    /** WorkManager is a process-wide singleton bound to one test's application: the next test starts its own. */
    private static void forgetWorkManager() throws ReflectiveOperationException {
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.getView().findViewById(id)).setText(text);
    }

    @Test
    public void registrationUnder15RequiresTheParentEmailAndAStrongPassword() throws Exception {
        Fragment registration = (Fragment) RegistrationFragment2.builder()
                .registerParams(new RegisterParams().setType(RegisterParams.TYPE_EMAIL_ODIS))
                .registrationMode(RegistrationFragment.RegistrationMode.NORMAL).update(false).build();
        activity.getSupportFragmentManager().beginTransaction().add(screenId, registration).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        type(registration, R.id.frg_reg_email, "child@example.com");
        type(registration, R.id.frg_reg_password, "weak");
        type(registration, R.id.frg_reg_password2, "weak");
        ((CheckBox) registration.getView().findViewById(R.id.frg_registration_agree)).setChecked(true);
        ((CheckBox) registration.getView().findViewById(R.id.frg_registration_adult)).setChecked(true);
        registration.getView().findViewById(R.id.frg_reg_btn_next).performClick();
        assertNotNull(((EditText) registration.getView().findViewById(R.id.frg_reg_password)).getError());
        assertNotNull(((EditText) registration.getView().findViewById(R.id.frg_reg_parent_email)).getError());

        Thread.sleep(500);
        assertTrue(server.main.mails("child@example.com").isEmpty()); // nothing was sent
    }
}
