/*
 * A Future that can also run a listener on a given executor.
 */
package welderex.hub;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask extends Future {
    void addListener(Runnable runnable, Executor executor);
}
