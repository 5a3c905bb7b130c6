/*
 * The guard constructor serves the guarded case, and the other constructor pairs a listener with a
 * task and takes kind from the caller. target and source are cast to whatever types the chosen
 * kind expects, so a mismatched kind fails with ClassCastException.
 */
package welderex.hub;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatchRunnable implements Runnable {
    // 0: delivers the task result to a success listener, 1: forwards the task result to a callback,
    // otherwise: runs the wrapped runnable on one thread at a time
    public final int kind;

    public final Object target;

    public final Object source;

    public TaskDispatchRunnable(RunnableGuard guard, Runnable runnable) {
        this.kind = 2;
        this.source = guard;
        this.target = runnable;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                synchronized (((ListenerHolder) target).lock) {
                    SuccessListener listener = (SuccessListener) ((ListenerHolder) target).listener;
                    listener.onSuccess(((RenderParams) source).getResult());
                }
                return;
            case 1: {
                TaskCallback callback = (TaskCallback) target;
                TaskBuilder builder;
                try {
                    List result = (List) ((RenderParams) source).getResult();
                    builder = new TaskBuilder();
                    builder.setResult(result);
                } catch (RuntimeExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) {
                        callback.onFailure((Exception) cause);
                        return;
                    }
                    callback.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    callback.onCanceled();
                    return;
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                // Success, failure and completion listeners are all registered on the shared
                // thread pool, and are flushed after the result has already been set.
                MainExecutor pool = SharedResources.threadPool;
                builder.addOnSuccessListener(pool, callback);
                builder.addOnFailureListener(pool, callback);
                ListenerHolder holder = new ListenerHolder((Executor) pool, (CompletionListener) callback);
                builder.listenerQueue.add(holder);
                builder.flushListeners();
                return;
            }
            default: {
                RunnableGuard guard = (RunnableGuard) source;
                AtomicReference currentThread = (AtomicReference) guard.runningThread;
                // getAndSet claims the guard for this thread; a non-null previous value means
                // another run is in progress, and that run is rejected.
                Thread executingThread = (Thread) currentThread.getAndSet(Thread.currentThread());
                if (executingThread != null) {
                    throw new IllegalStateException();
                }
                Runnable runnable = (Runnable) target;
                try {
                    runnable.run();
                } catch (Throwable execution) {
                    try {
                        currentThread.set(null);
                        guard.scheduleNext();
                    } catch (Throwable suppressed) {
                        execution.addSuppressed(suppressed);
                    }
                    throw execution;
                }
                // Releasing the guard before scheduleNext lets the next queued runnable claim it.
                currentThread.set(null);
                guard.scheduleNext();
                return;
            }
        }
    }

    public TaskDispatchRunnable(TaskListenerBase listener, RenderParams task, int kind) {
        this.kind = kind;
        this.target = listener;
        this.source = task;
    }
}
