/*
 * An okio Timeout that passes every timeout and deadline call to a replaceable delegate. Setters
 * return the delegate's own result rather than this wrapper, so chained calls go on to the
 * delegate.
 */
package welderex.hub;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

public final class ForwardingTimeout extends Timeout {
    /**
     * Public and not final, so assigning a new Timeout sends all later calls to it; the
     * constructor only rejects null.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        NullChecks.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this.delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws IOException {
        // Throws whatever the delegate throws when its deadline has passed.
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit timeUnit) {
        // The unit must be non-null; the check throws before the delegate is called.
        NullChecks.checkNotNullParameter(timeUnit, "unit");
        return this.delegate.timeout(timeout, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
