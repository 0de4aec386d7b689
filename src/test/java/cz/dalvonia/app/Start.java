package cz.dalvonia.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

/**
 * Not a test: `mvn test -Pstart` runs only this. Launches the app's start, MainActivity_ (or
 * -Dstart.activity=NAME), under Robolectric, prints the visible texts and writes target/screens/NAME.png.
 * The app talks to the stand-in back end (stubs/server), started first on a free loopback port.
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
            run();
        } finally {
            StubServer.stop();
        }
    }

    private void run() throws Exception {
        String name = System.getProperty("start.activity", "MainActivity_");
        Class<? extends Activity> type;
        try {
            type = Class.forName(name.contains(".") ? name : "cz.dalvonia.app." + name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("== " + name + " is not in the build yet (README, \"Not yet in the build\"): nothing to start");
            return;
        }
        if (Boolean.getBoolean("start.loggedIn")) {
            storeLoggedInUser();
        }
        Activity activity = activities.launch(type);
        View root = activity.getWindow().getDecorView();

        System.out.println("== " + type.getName() + ": visible texts");
        printTexts(root);
        if (activity instanceof androidx.activity.ComponentActivity && hasCompose(root)) {
            for (String t : ComposeSemantics.texts(activity)) System.out.println("  Compose: " + t);
        }

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + type.getSimpleName().replace("_", "").toLowerCase() + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + png.getAbsolutePath());
    }

    /** What a login leaves behind (LoginFragment.saveSession): the token, the User, no first launch. */
    private static void storeLoggedInUser() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        cz.dalvonia.app.models.User user = new cz.dalvonia.app.models.User();
        user.setUserID("start-user");
        user.setEmail("start@dalvonia.example");
        app.dalvonia.core.StoreManagerImpl.getInstance(context).getBoxStore()
                .boxFor(cz.dalvonia.app.models.User.class).put(user);
        app.prefs.Preferences preferences = new app.prefs.Preferences(context);
        preferences.accessToken().put("start-token");
        preferences.firstLaunch().put(false);
    }

    private static void printTexts(View v) {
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
