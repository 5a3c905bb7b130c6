/*
 * An ExecutorService whose every method here casts this to ExecutorServiceWrapper and forwards the
 * call to its delegate. A subclass other than ExecutorServiceWrapper therefore fails with a
 * ClassCastException on the first call. execute is not defined here, so a concrete subclass has to
 * supply it.
 */
package welderex.hub;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingExecutorService implements ExecutorService {

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks until the delegate ends or the timeout passes, so the result reflects the
        // delegate's lifecycle, not a state of the wrapper.
        return ((ExecutorServiceWrapper) this).delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final List invokeAll(Collection tasks) throws InterruptedException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAll(tasks);
    }

    @Override
    public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAny(tasks);
    }

    @Override
    public final boolean isShutdown() {
        return ((ExecutorServiceWrapper) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((ExecutorServiceWrapper) this).delegate.isTerminated();
    }

    /**
     * Shuts down the shared delegate itself, so every other holder of that delegate loses it too.
     */
    @Override
    public final void shutdown() {
        ((ExecutorServiceWrapper) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the delegate's list of queued tasks that never started.
        return ((ExecutorServiceWrapper) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable task) {
        return ((ExecutorServiceWrapper) this).delegate.submit(task);
    }

    @Override
    public final String toString() {
        // The wrapper reports the delegate's text, so the two look the same in logs.
        return ((ExecutorServiceWrapper) this).delegate.toString();
    }

    @Override
    public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAll(tasks, timeout, unit);
    }

    @Override
    public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return ((ExecutorServiceWrapper) this).delegate.invokeAny(tasks, timeout, unit);
    }

    @Override
    public final Future submit(Runnable task, Object result) {
        return ((ExecutorServiceWrapper) this).delegate.submit(task, result);
    }

    @Override
    public final Future submit(Callable task) {
        return ((ExecutorServiceWrapper) this).delegate.submit(task);
    }
}
