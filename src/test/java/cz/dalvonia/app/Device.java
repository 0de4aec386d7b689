/*
 * Gets a Robolectric process ready the way a device is before the app's code runs. start first
 * nulls, by reflection, the static singletons that an earlier test in the same JVM may have tied
 * to its own Application. It then builds WorkManager, the content providers and the key store
 * provider again for the current application, so it is called before any activity or service of
 * the app is created.
 */
package cz.dalvonia.app;

import android.app.Application;

import androidx.core.content.FileProvider;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import androidx.work.impl.WorkManagerImpl;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.StoreManagerImpl;
import app.virtualcard.VirtualCardLib;

import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What a phone does before the app runs and Robolectric does not (the time zone is the pom's): the manifest's
 * content providers (WorkManager's start, Picasso's, the FileProvider, under the manifest's authorities) and the
 * device key store, in a new process: the process-wide instances that an earlier test of this JVM left, bound to its
 * application (androidx.startup's, WorkManager's, the card library's, the object store's, the HTTP clients'), are gone.
 */
public final class Device {
    private Device() {
    }

    public static void start() throws ReflectiveOperationException {
        // All of these fields are cleared before anything below touches WorkManager,
        // androidx.startup or the stores, so the calls that follow do not reach instances made for
        // an earlier Application.
        for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) forget(WorkManagerImpl.class, name);
        forget(AppInitializer.class, "sInstance");
        forget(StoreManagerImpl.class, "instance");
        forget(ApiClientsImpl.class, "instance");
        VirtualCardLib.getInstance().release();
        Application app = RuntimeEnvironment.getApplication();
        // Runs WorkManager's startup initializer, as the manifest's provider does on a device.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FileProvider.class);
        AndroidKeyStoreProvider.install();
    }

    /**
     * Sets a static field to null, private ones included. getDeclaredField looks only at that
     * exact class, not its superclasses, and throws NoSuchFieldException when the name is not
     * declared there.
     */
    private static void forget(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
