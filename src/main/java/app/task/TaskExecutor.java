package app.task;

import app.executor.ExecutorWrapper;

import java.util.concurrent.Executor;

/**
 * Runs work on the main thread or in the background.
 */
public interface TaskExecutor {
    Executor getMainExecutor();

    void executeInBackground(Runnable command);

    ExecutorWrapper getBackgroundExecutor();
}
