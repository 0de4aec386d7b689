/*
 * Wraps EventBus so that registering an object twice, or unregistering one that was never
 * registered, does nothing instead of reaching EventBus. Membership is tracked in a HashSet, so
 * equals and hashCode of the subscriber decide what counts as the same object.
 */
package app.dalvonia.core;

import java.util.HashSet;
import java.util.Set;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

@EBean(scope = EBean.Scope.Singleton)
public class SafeEventBus extends EventBus {

    /**
     * Mirror of what has been passed to super.register. It must be updated together with every
     * super call to stay accurate.
     */
    Set<Object> registeredObjects = new HashSet<>();

    @Override
    public void register(Object object) {
        if (!registeredObjects.contains(object)) {
            registeredObjects.add(object);
            super.register(object);
        }
    }

    @Override
    public void unregister(Object object) {
        if (registeredObjects.contains(object)) {
            registeredObjects.remove(object);
            super.unregister(object);
        }
    }

}
