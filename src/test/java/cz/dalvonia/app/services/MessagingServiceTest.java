/*
 * Robolectric tests of the app's messaging service, started with the same intents the Firebase
 * messaging library delivers for a message or a new token. Each test builds
 * FirebaseMessagingService_ with such an intent and runs create and startCommand. It then reads
 * the result from the shadow NotificationManager or from Preferences. A stub HTTP server runs
 * around every test, so the token upload has a server to reach.
 */
package cz.dalvonia.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.prefs.Preferences;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import cz.dalvonia.app.MainActivity_;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StubServer;

/**
 * J4: a push shows a notification that opens MainActivity_ with the push's extras; a new token is
 * stored and, for a logged-in user, sent with sendPushToken. (Waiting: MessagingService names
 * MainActivity_, which comes into the build with the screen layer.)
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Started before each test and stopped in tearDown, which runs even after a failure.
        StubServer.start();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
    }

    @Test
    public void pushShowsANotificationThatOpensTheApp() {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGE)
                .putExtra(RemoteMessage.NOTIFICATION_TITLE, "News")
                .putExtra(RemoteMessage.NOTIFICATION_BODY, "Line 5 is back")
                .putExtra("type", "cms_content").putExtra("recID", "42");
        // startCommand(0, 1) means no flags and start id 1. The title and body go in as
        // notification fields, and type and recID go in as data the service passes on to the
        // intent it opens.
        Robolectric.buildService(FirebaseMessagingService_.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1. The next test shows that a second push posts
        // under that same id.
        Notification shown = Shadows.shadowOf(manager).getNotification(1);
        assertNotNull(shown);
        assertEquals("News", Shadows.shadowOf(shown).getContentTitle().toString());
        // The PendingIntent's saved intent shows where a tap leads: MainActivity_ carrying the
        // push's recID.
        Intent opens = Shadows.shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity_.class.getName(), opens.getComponent().getClassName());
        assertEquals("42", opens.getStringExtra("recID"));
    }

    @Test
    public void theNextPushOpensItsOwnArticle() {
        // Two pushes in a row post under the same id, so the second notification replaces the
        // first. Its PendingIntent must carry 43, not the 42 of the earlier push.
        for (String recId : new String[] {"42", "43"}) {
            Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGE).putExtra(RemoteMessage.NOTIFICATION_TITLE, "News " + recId)
                    .putExtra("type", "cms_content").putExtra("recID", recId);
            Robolectric.buildService(FirebaseMessagingService_.class, push).create().startCommand(0, 1);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = Shadows.shadowOf(manager).getNotification(1);
        assertEquals("43", Shadows.shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("recID"));
    }

    @Test
    public void newTokenIsStoredAndSentWhenLoggedIn() {
        Preferences prefs = new Preferences(context);
        Intent token = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "t1");
        Robolectric.buildService(FirebaseMessagingService_.class, token).create().startCommand(0, 1);
        // The token is stored during the start command itself, with no Looper run.
        assertEquals("t1", prefs.pushToken().get());
        // Logged out: kept, not sent.
        assertEquals(false, prefs.pushTokenSent().get());

        prefs.accessToken().put("token-of-test");
        // The same intent object is reused, its token extra overwritten to t2 and sent with start
        // id 2.
        token.putExtra(FirebaseMessagingService.EXTRA_TOKEN, "t2");
        Robolectric.buildService(FirebaseMessagingService_.class, token).create().startCommand(0, 2);
        // Sending does not finish during the start command. The loop runs the main Looper in 50 ms
        // steps until pushTokenSent is true or 5 s pass by System.currentTimeMillis, and the
        // asserts below then catch a timeout.
        long until = System.currentTimeMillis() + 5000;
        while (!prefs.pushTokenSent().get() && System.currentTimeMillis() < until) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("t2", prefs.pushToken().get());
        assertTrue(prefs.pushTokenSent().get());
    }
}
