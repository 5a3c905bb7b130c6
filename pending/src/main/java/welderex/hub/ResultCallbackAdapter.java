/*
 * Runs one remote API call described by an ApiCallSpec and reports its outcome through a
 * CompletionSource. The constructor rejects mode 2 when the spec asks for auto-resolution of
 * missing features. doExecute hands the client and the completion source to the spec's invoker:
 * remote failures become a failed Status, runtime failures go straight to the source, and a dead
 * binder is rethrown to the caller. notifyListener records the source in the tracker's pending map
 * and queues a completion callback on its task.
 */
package welderex.hub;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

public final class ResultCallbackAdapter
        extends RemoteOperation {

    public final CompletionSource completionSource;
    public final ApiCallSpec featureInfo;

    public final SearchEnglishTabLogger statusConverter;

    public ResultCallbackAdapter(int i, ApiCallSpec spec, CompletionSource source, SearchEnglishTabLogger jp) {
        super(i);
        this.completionSource = source;
        this.featureInfo = spec;
        this.statusConverter = jp;
        // Mode 2 with autoResolve set is refused at construction, so the conflict surfaces before
        // any call is attempted.
        if (i == 2 && spec.autoResolve) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final boolean canExecute(ClientRequest av) {
        // The answer depends only on the spec's autoResolve flag; the request argument is not
        // read.
        return this.featureInfo.autoResolve;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientRequest av) {
        return this.featureInfo.features;
    }

    @Override
    public final void setFailedResult(Status status) {
        // A Status whose d field is non-null becomes a ResolvableApiException, otherwise a plain
        // ApiException; either way the completion source fails with it.
        ApiException exception = status.d != null ? new ResolvableApiException(status) : new ApiException(status);
        this.completionSource.setException(exception);
    }

    @Override
    public final void setFailedException(Exception exc) {
        this.completionSource.setException(exc);
    }

    @Override
    public final void doExecute(ClientRequest av) {
        try {
            CompletionSource source = this.completionSource;
            try {
                ApiCallSpec spec = this.featureInfo;
                ApiClient client = av.client;
                ((RemoteInvoker) ((ApiCallSpec) spec.call).call).accept(client, source);
                return;
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e2) {
                setFailedResult(RemoteOperation.fromRemoteException(e2));
                return;
            } catch (RuntimeException e3) {
                source.setException(e3);
                return;
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as the DeadObjectException escape unwrapped without a
            // throws clause.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void notifyListener(PendingTaskTracker tracker, boolean z) {
        Boolean value = z;
        Map newMap = (Map) tracker.pendingTasks;
        CompletionSource source = this.completionSource;
        // The tracker maps each pending completion source to the boolean passed in.
        newMap.put(source, value);
        TaskBuilder task = source.task;
        CompletionRunnable listener = new CompletionRunnable(25, tracker, false, source);
        ResultExecutor executor = SharedResources.defaultLock;
        // Pairs the completion runnable with the executor held in SharedResources.defaultLock
        // before it joins the task's listener queue.
        ExecutorListener executorListener = new ExecutorListener(executor, listener);
        task.listenerQueue.add(executorListener);
        task.notifyIfComplete();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
