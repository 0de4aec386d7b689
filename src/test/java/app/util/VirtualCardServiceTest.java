/*
 * Runs VirtualCardServiceImpl.activateCard against an EshopBackend on StubServer. VirtualCardLib
 * is configured for each test and released afterwards, and the key store provider is installed
 * before configuration. activate collects everything the success, error and complete listeners
 * receive into one list and waits on a latch for complete, so the order across listeners is
 * visible. A wrong password must yield the exception and then complete with the library logged
 * out; the right one yields StatusCode.OK and then complete with it logged in.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bravovex.dalvonia.virtualcardlib.VirtualCardLibException;

import app.virtualcard.StatusCode;
import app.virtualcard.VirtualCardConfig;
import app.virtualcard.VirtualCardLib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import keystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.EshopBackend;
import server.StubServer;

/** The card activation that the password, registration and confirmation screens run after the server's login. */
@RunWith(RobolectricTestRunner.class)
public class VirtualCardServiceTest {
    private final EshopBackend backend = new EshopBackend("service-key");

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        StubServer server = StubServer.start();
        server.add(backend);
        backend.addAccount("jana@example.com", "Heslo123", "Jana", "Nová");
        VirtualCardLib.getInstance().configure(new VirtualCardConfig(server.url("/"), 5000, 5000, 5000, "service-key",
                "https://finish.example/", "https://parent.example/", "https://reset.example/", 1, "Dalvonia", 1, 1, 1,
                RuntimeEnvironment.getApplication(), new int[]{0xffd32f2f, 0xff388e3c, 0xff1976d2, 0xfffbc02d}, 0,
                "12345678", "cz.dalvonia.app.files"));
    }

    @After
    public void tearDown() throws Exception {
        VirtualCardLib.getInstance().release();
        StubServer.stop();
    }

    /** Runs the activation on the service's background task and returns what its listeners heard, in order. */
    private List<Object> activate(String login, String password) throws InterruptedException {
        // Filled on the service's background task and read after the latch; countDown follows the
        // last add, so the await makes every entry visible here.
        List<Object> heard = new ArrayList<>();
        CountDownLatch complete = new CountDownLatch(1);
        VirtualCardServiceImpl.getInstance(RuntimeEnvironment.getApplication()).activateCard(login, password,
                new VirtualCardService.CardCallbacks()
                        .setSuccessListener(heard::add)
                        .setErrorListener(heard::add)
                        .setCompleteListener(nothing -> {
                            heard.add("complete");
                            complete.countDown();
                        }));
        // Fails the test if complete is not heard within 20 seconds instead of waiting forever.
        assertTrue(complete.await(20, TimeUnit.SECONDS));
        return heard;
    }

    @Test
    public void activationReportsTheCardStateThenCompletesOnSuccessAndOnRefusal() throws Exception {
        List<Object> refused = activate("jana@example.com", "Spatne123");
        assertEquals(2, refused.size());
        // The error listener receives the VirtualCardLibException itself; its status is required
        // to be set, but its value is not pinned here.
        assertNotNull(((VirtualCardLibException) refused.get(0)).getStatus());
        // complete follows the error as well, not only success.
        assertEquals("complete", refused.get(1));
        assertFalse(VirtualCardLib.getInstance().isLoggedIn());

        // The same singleton service, after a refusal, still activates with the right password.
        List<Object> activated = activate("jana@example.com", "Heslo123");
        assertEquals(List.of(StatusCode.OK, "complete"), activated);
        assertTrue(VirtualCardLib.getInstance().isLoggedIn());
    }
}
