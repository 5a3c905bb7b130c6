/*
 * A tracer whose close, flush, onStart and onStop all do nothing. INSTANCE is a shared ready-made
 * one, built with a fixed tag.
 */
package welderex.hub;

public final class NoOpTracer extends BaseTracer {
    public static final NoOpTracer INSTANCE = new NoOpTracer("unusedTag");

    public NoOpTracer(String str) {
        super(str);
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void onStart(long j) {
    }

    @Override
    public final void onStop(long j) {
    }
}
