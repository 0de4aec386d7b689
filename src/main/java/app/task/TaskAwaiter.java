/*
 * Suspends a coroutine until a Task finishes, turning its outcome into a normal return, an
 * exception or a cancellation. A finished task is answered at once; otherwise a cancellable
 * continuation is created and a listener on DirectExecutor resumes it with the result, the failure
 * or a cancel.
 */
package app.task;

import app.cancellable.CancellableContinuation;
import app.cancellable.CancellableContinuationImpl;
import app.continuation.Continuation;
import app.coroutines.CoroutineIntrinsics;
import app.probes.SuspensionProbes;
import app.result.Result;
import app.result.ResultFactory;
import app.tasks.CancellationTokenSource;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskAwaiter {
    private static final <T> Object awaitInternal(final Task<T> task, CancellationTokenSource cancellationTokenSource, Continuation<? super T> continuation) {
        try {
            // Fast path: a finished task returns or throws without suspending.
            if (task.isComplete()) {
                Exception exception = task.getException();
                if (exception == null) {
                    if (task.isCanceled()) {
                        // A task cancelled without an exception surfaces as CancellationException.
                        throw new CancellationException("Task " + task + " was cancelled normally.");
                    }
                    return task.getResult();
                }
                throw exception;
            }
            CancellableContinuationImpl cancellableImpl = new CancellableContinuationImpl<>(CoroutineIntrinsics.wrapContinuation(continuation), 1);
            final CancellableContinuation cancellable = cancellableImpl;
            // Cancellability is set up before the listener is registered, since DirectExecutor may
            // run the listener at once.
            cancellableImpl.initCancellability();
            task.addOnCompleteListener(DirectExecutor.shared, new OnCompleteListener<T>() {
                @Override
                public final void onComplete(@NotNull Task<T> it) {
                    Exception failure = it.getException();
                    if (failure == null) {
                        if (it.isCanceled()) {
                            // A cancelled task cancels the continuation with no cause rather than
                            // resuming it.
                            CancellableContinuation.Defaults.cancel(cancellable, null, 1, null);
                            return;
                        }
                        CancellableContinuation successTarget = cancellable;
                        Result.Companion successCompanion = Result.Companion;
                        successTarget.resumeWith(Result.wrap(it.getResult()));
                        return;
                    }
                    CancellableContinuation failureTarget = cancellable;
                    Result.Companion failureCompanion = Result.Companion;
                    // The failure is wrapped as a failed Result so the awaiting coroutine resumes
                    // by throwing it.
                    failureTarget.resumeWith(Result.wrap(ResultFactory.createFailure(failure)));
                }
            });
            // Either the suspended marker, meaning the caller suspends until the listener resumes
            // it, or a value the listener already supplied.
            Object result = cancellableImpl.getResult();
            if (result == CoroutineIntrinsics.coroutineSuspended()) {
                SuspensionProbes.probeCoroutineSuspended(continuation);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from the task pass through unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Nullable
    public static final <T> Object await(@NotNull Task<T> task, @NotNull Continuation<? super T> continuation) {
        // No cancellation token source is passed.
        return awaitInternal(task, null, continuation);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
