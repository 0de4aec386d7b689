/*
 * Public static facade whose three methods forward their arguments unchanged to CoroutineImpl, or
 * to the package-private CoroutineBase. This lets code outside this package reach those methods.
 */
package app.coroutines;

import org.jetbrains.annotations.NotNull;

import hd.Continuation;
import pd.SuspendLambda;

public final class CoroutineIntrinsics extends CoroutineBase {

 @NotNull
 public static Continuation wrapContinuation(@NotNull Continuation continuation) {
     return CoroutineImpl.wrapContinuation(continuation);
 }

 @NotNull
 public static Continuation runSuspend(@NotNull SuspendLambda suspend, Object object, @NotNull Continuation continuation) {
     return CoroutineImpl.runSuspend(suspend, object, continuation);
 }

 /**
  * This method is static, so it hides CoroutineBase.coroutineSuspended rather than overriding it;
  * both return the same marker.
  */
 @NotNull
 public static Object coroutineSuspended() {
     return CoroutineBase.coroutineSuspended();
 }
}
