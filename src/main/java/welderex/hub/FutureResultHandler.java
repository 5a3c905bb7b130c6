package welderex.hub;

import java.util.function.BiFunction;

/**
 * Receives a future's result or its failure once the future completes (CompletableFuture.handle).
 */
public interface FutureResultHandler extends BiFunction<Object, Throwable, Object> {
}
