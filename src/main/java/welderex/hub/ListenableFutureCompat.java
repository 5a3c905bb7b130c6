/*
 * Extends Future with addListener, which takes a Runnable and the Executor to run it on.
 */
package welderex.hub;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFutureCompat extends Future {

    void addListener(Runnable listener, Executor executor);
}
