/*
 * Passes each command straight to the wrapped executor, so callers hold one Executor type whatever
 * actually runs the work.
 */
package app.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Hands each command to the executor it wraps.
 */
public class ExecutorWrapper implements Executor {
    private final Executor executor;

    public ExecutorWrapper(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }
}
