package welderex.hub;

import androidx.annotation.WorkerThread;

/**
 * Runs tasks synchronously; meant to be used from a worker thread.
 */
@WorkerThread
public interface WorkerThreadExecutor {
    /**
     * Work run by executeBlocking on the calling thread; its result is returned directly.
     */
    interface Task2<T> {
        T execute();
    }

    /**
     * Runs the task and returns its result.
     */
    <T> T executeBlocking(Task2<T> task);
}
