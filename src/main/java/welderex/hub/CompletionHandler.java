package welderex.hub;

/** Handles a completion stage's result or error, as CompletionStageHandler passes it to handle. */
public interface CompletionHandler extends java.util.function.BiFunction {
}
