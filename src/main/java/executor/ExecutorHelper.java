/*
 * Creates executors for background work and connects them with Android Handlers.
 * createThreadPoolExecutor builds a pool whose threads come from PriorityThreadFactory, and each
 * thread sets its own Android priority before it runs tasks. execute runs a Callable on any
 * Executor through CallableTask, which posts the result to a Handler from MainHandler.create(), so
 * the callback runs on that Handler's thread. submitWithTimeout blocks the caller up to a limit
 * and turns failures into unchecked or interrupted exceptions.
 */
package executor;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class ExecutorHelper {

    /**
     * The core size is 0 and the deque is unbounded, so the pool never grows past one thread.
     * Every task is queued and run in order by a single worker, which is started when none exists
     * and ends after keepAliveTime milliseconds idle. allowCoreThreadTimeOut throws
     * IllegalArgumentException unless keepAliveTime is above zero.
     */
    static ThreadPoolExecutor createThreadPoolExecutor(@NonNull String name, int thp, int keepAliveTime) {
        PriorityThreadFactory ptf = new PriorityThreadFactory(name, thp);
        LinkedBlockingDeque<Runnable> pollingQueue = new LinkedBlockingDeque<>();
        ThreadPoolExecutor tpe = new ThreadPoolExecutor(0, 1, keepAliveTime, TimeUnit.MILLISECONDS, pollingQueue, ptf);
        tpe.allowCoreThreadTimeOut(true);
        return tpe;
    }

    /**
     * Wraps the handler into an Executor that posts every task to it
     *
     * @param handler handler the tasks are posted to
     * @return wrapped {@link HandlerExecutor}
     */
    static Executor createHandlerExecutor(@NonNull Handler handler) {
        return new HandlerExecutor(handler);
    }

    /**
     * Runs the callable on the executor and delivers its result to the callback through a handler
     *
     * @param executor to run {@link Callable}
     * @param callable to be run
     * @param <T>      result type
     */
    static <T> void execute(@NonNull Executor executor, @NonNull Callable<T> callable, @NonNull androidx.core.util.Consumer<T> callback) {
        // The Handler is made on the calling thread before the task is queued, and CallableTask
        // later posts the callback to it.
        Handler handler = MainHandler.create();
        executor.execute(new CallableTask<>(handler, callable, callback));
    }

    /**
     * Waits at most timeoutToShutdown milliseconds for the result. An exception from the Callable
     * arrives as a RuntimeException wrapping the ExecutionException. A timeout becomes an
     * InterruptedException with message "timeout", so callers catch a single checked type for both
     * cases.
     */
    static <T> T submitWithTimeout(@NonNull ExecutorService executor, @NonNull Callable<T> callable, int timeoutToShutdown) throws InterruptedException {
        Future<T> submit = executor.submit(callable);
        try {
            return submit.get(timeoutToShutdown, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException e) {
            InterruptedException ie = new InterruptedException("timeout");
            throw ie;
        }
    }

    private static class HandlerExecutor implements Executor {

        private final Handler handler;

        HandlerExecutor(@NonNull Handler handler) {
            this.handler = androidx.core.util.Preconditions.checkNotNull(handler);
        }

        @Override
        public void execute(@NonNull Runnable command) {
            // Handler.post returns false when its Looper is quitting, and the Executor contract
            // then calls for RejectedExecutionException instead of silently dropping the task.
            if (!handler.post(androidx.core.util.Preconditions.checkNotNull(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }

    /**
     * Runs the callable and posts its result (null if it failed) to the callback on the handler
     */
    private static class CallableTask<T> implements Runnable {

        @NonNull
        private Callable<T> callable;
        @NonNull
        private androidx.core.util.Consumer<T> callback;
        @NonNull
        private Handler handler;

        CallableTask(@NonNull Handler handler, @NonNull Callable<T> callable, @NonNull androidx.core.util.Consumer<T> callback) {
            this.callable = callable;
            this.callback = callback;
            this.handler = handler;
        }

        @Override
        public void run() {
            T value = null;
            try {
                value = callable.call();
            } catch (Exception ignore) {
            }

            // The values are copied to final locals so the anonymous Runnable can capture them.
            // The callback then runs on the handler's thread, not on the worker.
            final T finalValue = value;
            final androidx.core.util.Consumer<T> consumer = callback;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(finalValue);
                }
            });
        }

    }

    private static class PriorityThreadFactory implements ThreadFactory {

        private String namePrefix;
        private int priority;

        PriorityThreadFactory(@NonNull String namePrefix, int priority) {
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new PriorityThread(r, namePrefix, priority);
        }

        private static class PriorityThread extends Thread {
            private final int threadPriority;

            PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                threadPriority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority applies to the calling thread, so it has to run here on the
                // new thread before the worker loop starts, not in the constructor.
                android.os.Process.setThreadPriority(threadPriority);
                super.run();
            }
        }

    }
}
