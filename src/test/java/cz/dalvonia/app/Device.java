package cz.dalvonia.app;

import android.app.Application;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.squareup.picasso.PicassoProvider;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a phone does before the app runs and Robolectric does not (the time zone is the pom's): the manifest's
 * content providers (WorkManager's start, Picasso's, the FileProvider, under the manifest's authorities) and the
 * device key store.
 */
public final class Device {
    private Device() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FileProvider.class);
        AndroidKeyStoreProvider.install();
    }
}
