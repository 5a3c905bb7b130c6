package welderex.hub;

/**
 * The shared placeholder result that CompatUtils completes a future with when no value is needed.
 */
public final class EmptyResult {
    public static final EmptyResult INSTANCE = new EmptyResult();

    private EmptyResult() {
    }
}
