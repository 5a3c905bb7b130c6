/*
 * Wraps completeExceptionally so callers can fail a future with a given throwable in one static
 * call.
 */
package welderex.hub;

import java.util.concurrent.CompletableFuture;

/** Helpers for completing futures. */
public final class CompletableFutures {

  public static void fail(CompletableFuture<?> future, Throwable t) {
    future.completeExceptionally(t);
  }
}
