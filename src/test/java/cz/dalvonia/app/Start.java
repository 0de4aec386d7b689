/*
 * Launches one of the app's activities under Robolectric against a stub HTTP server, prints its
 * visible texts and saves a PNG of its window. start starts the server and stops it in all cases.
 * run resolves the activity class from a system property, resets device state with Device.start,
 * stores a logged-in session if asked, and launches the activity through the ActivityRule. It then
 * reads the view tree and, where present, the Compose semantics tree. MainActivityTest also uses
 * storeLoggedInUser to get a real session from the server.
 */
package cz.dalvonia.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.dalvonia.core.StoreManagerImpl;
import app.fragments.PasswordFragment;
import app.prefs.Preferences;

import com.fasterxml.jackson.databind.JsonNode;

import cz.dalvonia.app.models.User;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * Not a test: `mvn test -Pstart` runs only this. Launches the app's start, MainActivity_ (or
 * -Dstart.activity=NAME), under Robolectric, prints the visible texts and writes target/screens/NAME.png.
 * The app talks to the stand-in back end (stubs/server), started first on a free loopback port; the device's part
 * (Device) is done before the launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Rule
    public final ActivityRule activities = new ActivityRule();

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.out.println("== stand-in back end at " + server.url("/"));
        try {
            run(server);
        } finally {
            // The server is stopped even when run throws.
            StubServer.stop();
        }
    }

    private void run(StubServer server) throws Exception {
        // A name with no dot is taken from this class's package, and a name with a dot is a full
        // class name; -Dstart.activity=MainActivity_ loads MainActivity_ from this package.
        // asSubclass throws ClassCastException for a class that is not an Activity.
        String name = System.getProperty("start.activity", "MainActivity_");
        Class<? extends Activity> type;
        try {
            type = Class.forName(name.contains(".") ? name : "cz.dalvonia.app." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in the build yet (README, \"Not yet in the build\"): nothing to start");
            return;
        }
        // Runs only after the class is found, and before any session is written. Device.start
        // clears the object store's singleton, and storeLoggedInUser then writes through a new
        // one.
        Device.start();
        // Boolean.getBoolean reads the system property start.loggedIn; it is true only when the
        // property's value is "true", case ignored.
        if (Boolean.getBoolean("start.loggedIn")) {
            storeLoggedInUser(server, "start@dalvonia.example", "Start-123");
        }
        Activity activity = activities.launch(type);
        View root = activity.getWindow().getDecorView();

        System.out.println("== " + type.getName() + ": visible texts");
        printTexts(root);
        // Compose texts are read only when a RootForTest view is in the tree, because
        // ComposeSemantics.root throws when there is none.
        if (activity instanceof androidx.activity.ComponentActivity && hasCompose(root)) {
            for (String t : ComposeSemantics.texts(activity)) System.out.println("  Compose: " + t);
        }

        // The class runs in NATIVE graphics mode, so draw puts real pixels into the bitmap, sized
        // to the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The simple name with underscores removed, in lower case: MainActivity_ gives
        // target/screens/mainactivity.png, relative to the working directory.
        File png = new File("target/screens/" + type.getSimpleName().replace("_", "").toLowerCase() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Bitmap.compress ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + png.getAbsolutePath());
    }

    /**
     * What a log-in leaves behind (PasswordFragment.login and saveSession) for an account registered and confirmed on
     * the stand-in: the token it issued, the User it sent, the password's hash; no first launch.
     */
    public static void storeLoggedInUser(StubServer server, String login, String password) throws IOException {
        // login and password go into the JSON exactly as given, so they must not contain a quote
        // or a backslash.
        String credentials = "{\"type\":\"email_odis\",\"login\":\"" + login + "\",\"password\":\"" + password + "\"}";
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        // Registers, then follows the confirmation link in the first mail the stub server recorded
        // for that login, then logs in. The same body serves both register and login.
        http.newCall(new Request.Builder().url(server.url("/api/user/register")).post(RequestBody.create(credentials, json)).build()).execute().close();
        http.newCall(new Request.Builder().url(server.main.mails(login).get(0).link).build()).execute().close();
        JsonNode data;
        try (Response response = http.newCall(new Request.Builder().url(server.url("/api/login")).post(RequestBody.create(credentials, json)).build()).execute()) {
            // The login answer's data object holds the access token and the user.
            // try-with-resources closes the response after its body is read.
            data = StubServer.Part.JSON.readTree(response.body().string()).get("data");
        }
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The stored User is the server's own user JSON, mapped with the same mapper, so its
        // fields are the ones the server issued.
        StoreManagerImpl.getInstance(context).getBoxStore().boxFor(User.class).put(StubServer.Part.JSON.treeToValue(data.get("user"), User.class));
        Preferences preferences = new Preferences(context);
        preferences.accessToken().put(data.get("access_token").asText());
        preferences.passwordHash().put(PasswordFragment.hashPassword(password));
        preferences.firstLaunch().put(false);
    }

    private static void printTexts(View v) {
        // isShown checks the whole parent chain, so a hidden view, or a view under a hidden
        // ancestor, is skipped together with all its children.
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            System.out.println("  " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) printTexts(g.getChildAt(i));
        }
    }

    private static boolean hasCompose(View v) {
        if (v instanceof androidx.compose.ui.node.RootForTest) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasCompose(g.getChildAt(i))) return true;
        }
        return false;
    }
}
