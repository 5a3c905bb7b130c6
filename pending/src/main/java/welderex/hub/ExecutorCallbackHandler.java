/*
 * Passes a completion result to a ResultCallback3 by posting a CallbackDispatchTask, built from
 * this handler and the result, to the given executor.
 */
package welderex.hub;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ExecutorCallbackHandler implements ResultListener {
    public final Executor executor;
    @Nullable
    public final ResultCallback3 callback;
    public final Object lock = new Object();

    public ExecutorCallbackHandler(@NonNull Executor executor, @NonNull ResultCallback3 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NonNull LifecycleOwner2 lifecycleOwner2) {
        // Only the null check runs under the lock; if the callback is null the result is dropped,
        // and otherwise execute is called after the lock has been released.
        synchronized (this.lock) {
            if (this.callback == null) {
                return;
            }
        }
        this.executor.execute(new CallbackDispatchTask(this, lifecycleOwner2));
    }
}
