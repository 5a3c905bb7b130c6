/*
 * Static helpers: one cancels a future with interruption disabled, the other removes every list
 * element that matches a predicate.
 */
package welderex.hub;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public final class CollectionUtils {
    public static void cancelFuture(CompletableFuture<?> future) {
        future.cancel(false);
    }

    public static void removeMatching(List list, java.util.function.Predicate predicate) {
        list.removeIf(predicate);
    }
}
