/*
 * Collects thin wrappers over executor, Optional, list and CompletableFuture calls, plus a
 * blocking shutdown that waits for an executor to finish.
 */
package welderex.hub;

import android.os.Build;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

public abstract class ConcurrencyUtils {
    /**
     * Returns at once for the common ForkJoinPool on SDK above 23, since that pool ignores
     * shutdown, and for an executor that is already terminated.
     */
    public static void shutdownAndAwait(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean isTerminated = executorService.isTerminated();
        boolean reinterrupt = false;
        if (isTerminated) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        // Waits in one-day slices until terminated; the first interrupt escalates to shutdownNow,
        // and later ones are absorbed while the wait continues.
        while (!isTerminated) {
            try {
                isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException unused) {
                if (!interrupted) {
                    executorService.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            reinterrupt = true;
        }
        // Restores the thread's interrupt status after the wait, so callers still see the
        // interruption.
        if (reinterrupt) {
            Thread.currentThread().interrupt();
        }
    }

    public static UncheckedIOException toUnchecked(IOException iOException) {
        return new UncheckedIOException(iOException);
    }

    public static Object orNull(Optional optional) {
        return optional.orElse(null);
    }

    public static void noOp() {
    }

    public static void removeMatching(List list, RemovalFilter predicate) {
        list.removeIf(predicate);
    }

    public static void completeWithValue(CompletableFuture completableFuture, Object value) {
        completableFuture.complete(value);
    }

    public static void completeWithError(CompletableFuture completableFuture, Throwable th) {
        completableFuture.completeExceptionally(th);
    }

    /**
     * The stage returned by handle is discarded, so the function's result is not reachable by the
     * caller.
     */
    public static void handleWith(CompletionStage completionStage, BiFunction biFunction) {
        completionStage.handle(biFunction);
    }
}
