/*
 * Singly linked node pairing a runnable with the executor that should run it; next links the
 * nodes, and the shared empty instance has both fields null.
 */
package welderex.hub;

import java.util.concurrent.Executor;

public final class PendingExecution {
    public static final PendingExecution empty = new PendingExecution();
    public PendingExecution next;
    public final Runnable runnable;
    public final Executor executor;

    public PendingExecution() {
        this.runnable = null;
        this.executor = null;
    }

    public PendingExecution(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
