/*
 * Submits a Runnable to the serial executor of a WorkManager TaskExecutor, which runs tasks one at
 * a time in submission order.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class SerialExecutorHelper {
    public static void executeSerially(TaskExecutor taskExecutor, @NonNull Runnable runnable) {
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }
}
