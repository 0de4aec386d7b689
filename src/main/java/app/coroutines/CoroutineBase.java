/*
 * Exposes the shared COROUTINE_SUSPENDED marker through a static accessor.
 */
package app.coroutines;

import org.jetbrains.annotations.NotNull;

class CoroutineBase extends CoroutineImpl {
 @NotNull
 public static Object coroutineSuspended() {
    return CoroutineSingletons.COROUTINE_SUSPENDED;
 }
}
