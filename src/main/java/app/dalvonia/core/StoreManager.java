/*
 * Owns the app's ObjectBox store. It is opened lazily on first access and reopened after close,
 * and the current user is read from it. close also deletes the store's files, so the next
 * getBoxStore call starts from an empty database.
 */
package app.dalvonia.core;

import android.content.Context;

import cz.dalvonia.app.models.MyObjectBox;
import cz.dalvonia.app.models.User;

import io.objectbox.BoxStore;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class StoreManager {

    @RootContext
    Context context;

    BoxStore boxStore;

    /**
     * Closes the store before deleting its files, then clears the field so the next access
     * rebuilds the store.
     */
    public void close() {
        if (boxStore != null) {
            boxStore.close();
            boxStore.deleteAllFiles();
        }

        boxStore = null;
    }

    public BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(context).build();
        }

        return boxStore;
    }

    public User getCurrentUser() {
        BoxStore boxStore = getBoxStore();
        // Returns the first stored User, or null when the box holds none.
        return boxStore.boxFor(User.class).query().build().findFirst();
    }

}
