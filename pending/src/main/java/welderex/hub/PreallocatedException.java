/*
 * Hands out one shared exception with an empty stack trace, so no new object is allocated for each
 * throw. When stack traces are enabled, each call gets a fresh instance instead.
 */
package welderex.hub;

public final class PreallocatedException extends ScanException {
    public static final PreallocatedException INSTANCE;

    static {
        INSTANCE = new PreallocatedException();
        INSTANCE.setStackTrace(ScanException.EMPTY_TRACE);
    }

    public static PreallocatedException getInstance() {
        if (ScanException.stackTraceEnabled) {
            return new PreallocatedException();
        } else {
            return INSTANCE;
        }
    }
}
