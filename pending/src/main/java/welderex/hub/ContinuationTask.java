/*
 * Connects a finished ModuleTask to a continuation run on the given executor, and passes the
 * continuation's outcome to taskCompletionSource. onComplete only schedules a ContinuationRunnable
 * with this object and the finished task. The success, failure and cancel callbacks each pass
 * their outcome straight to the completion source.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult>
        implements ForwardingInterface<TContinuationResult>, CancelCallback, Action2, ResultListener {
    public final Executor executor;
    public final ContinuationFunction continuation;
    public final ModuleTask taskCompletionSource;

    public ContinuationTask(@NonNull TaskExecutor executor, @NonNull ContinuationFunction continuation, @NonNull ModuleTask task) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskCompletionSource = task;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {
        this.taskCompletionSource.setException(e);
    }

    @Override
    public final void onCanceled() {
        this.taskCompletionSource.setCanceled();
    }

    @Override
    public final void onComplete(@NonNull ModuleTask task) {
        ContinuationRunnable runnable = new ContinuationRunnable(this, task);
        // The continuation does not run inside onComplete; where it runs depends on the executor.
        this.executor.execute(runnable);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        this.taskCompletionSource.setResult(result);
    }
}
