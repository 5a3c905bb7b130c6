/*
 * Attaches a handler through CompletionStage.handle and drops the new stage it returns.
 */
package welderex.hub;

public final class CompletionStageHandler {
    public static void handleWith(java.util.concurrent.CompletionStage completionStage, CompletionHandler handler) {
        completionStage.handle(handler);
    }
}
