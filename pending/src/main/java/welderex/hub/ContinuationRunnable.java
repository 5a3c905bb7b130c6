/*
 * Chains a follow-up task onto a source task. run passes the source result to the continuation and
 * then takes one of two paths. On an error, a cancellation or a null return, it settles
 * continuationTask directly. Otherwise it registers continuationTask as a listener on the task
 * that was returned, so that task's outcome settles it.
 */
package welderex.hub;

import java.util.concurrent.CancellationException;

/** Applies the continuation to the source task's result and forwards the outcome. */
public final class ContinuationRunnable implements Runnable {
    public final ContinuationTask continuationTask;
    public final ModuleTask sourceTask;

    public ContinuationRunnable(ContinuationTask continuationTask, ModuleTask sourceTask) {
        this.continuationTask = continuationTask;
        this.sourceTask = sourceTask;
    }

    @Override
    public final void run() {
        ContinuationTask continuationTask = this.continuationTask;
        ModuleTask then;
        try {
            then = continuationTask.continuation.then(this.sourceTask.getResult());
        } catch (TaskExecutionException executionException) {
            // The cause is unwrapped only when it is an Exception. A cause that is an Error or
            // null fails the task with the wrapper itself.
            if (executionException.getCause() instanceof Exception) {
                continuationTask.fail((Exception) executionException.getCause());
                return;
            }
            continuationTask.fail(executionException);
            return;
        } catch (CancellationException unused) {
            continuationTask.cancel();
            return;
        } catch (Exception e) {
            continuationTask.fail(e);
            return;
        }
        // A null follow-up task is reported as a failure instead of being dereferenced.
        if (then == null) {
            continuationTask.fail(new NullPointerException("Continuation returned null"));
            return;
        }
        ImmediateExecutor executor = DirectExecutors.IMMEDIATE;
        then.addSuccessListener(executor, continuationTask);
        then.addFailureListener(executor, continuationTask);
        CancelListenerEntry cancelListenerEntry = new CancelListenerEntry(executor, continuationTask);
        // The cancel entry goes straight into listenerQueue, and flushListeners is called only
        // after all three registrations are in place.
        then.listenerQueue.add(cancelListenerEntry);
        then.flushListeners();
    }
}
