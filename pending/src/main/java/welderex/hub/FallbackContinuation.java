package welderex.hub;

public final class FallbackContinuation extends sc6 implements ce6 {
    /**
     * Always throws NullPointerException before super runs. Only the one-argument constructor
     * yields an instance.
     */
    public FallbackContinuation() {
        super(missingDefaultInstance());
    }

    public FallbackContinuation(yc6 defaultInstance) {
        super(defaultInstance);
    }

    // No default instance is available, so the no-argument constructor always fails.
    private static yc6 missingDefaultInstance() {
        throw new NullPointerException();
    }
}
