/*
 * Executor that runs each task immediately on the calling thread, so completion listeners fire
 * wherever the task completes.
 */
package app.task;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

final class DirectExecutor implements Executor {
    @NotNull
    public static final DirectExecutor shared = new DirectExecutor();

    private DirectExecutor() {
    }

    @Override // java.util.concurrent.Executor
    public void execute(@NotNull Runnable runnable) {
        runnable.run();
    }
}
