/*
 * Runs tasks either on the Android main thread, through a Handler bound to the main Looper, or on
 * a caller-supplied executor wrapped in ExecutorWrapper. The main-thread Executor forwards to
 * postToMainThread, so main-thread work is always queued, even when it is submitted from the main
 * thread.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.executor.ExecutorWrapper;

import java.util.concurrent.Executor;

public class DefaultTaskExecutor implements TaskExecutor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable r) {
            postToMainThread(r);
        }
    };

    private final ExecutorWrapper backgroundExecutor;

    public DefaultTaskExecutor(@NonNull final Executor executor) {
        backgroundExecutor = new ExecutorWrapper(executor);
    }

    @Override
    public Executor getMainExecutor() {
        return mainExecutor;
    }

    @Override
    public void executeInBackground(Runnable command) {
        backgroundExecutor.execute(command);
    }

    @NonNull
    @Override
    public ExecutorWrapper getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public void postToMainThread(Runnable command) {
        mainHandler.post(command);
    }

}
