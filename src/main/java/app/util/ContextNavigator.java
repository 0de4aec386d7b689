/*
 * Builds a Navigator by hand instead of through injection: the private constructor keeps the given
 * context and, before create returns it, fills the inherited session, user and context fields from
 * the repositories' getInstance lookups for that context.
 */
package app.util;

import android.content.Context;

import app.dalvonia.core.StoreManagerImpl;

import app.data.ConfigRepository;

public final class ContextNavigator extends Navigator {
    private Context appContext;
    private Object argument;

    private ContextNavigator(Context appContext, Object argument) {
        super();
        this.appContext = appContext;
        this.argument = argument;
        injectBeans();
    }


    private void injectBeans() {
        session = ConfigRepository.getInstance(appContext);
        user = StoreManagerImpl.getInstance(appContext);
        context = appContext;
    }

    public static ContextNavigator create(Context appContext, Object argument) {
        return new ContextNavigator(appContext, argument);
    }
}
