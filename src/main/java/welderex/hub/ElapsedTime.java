package welderex.hub;

import android.os.SystemClock;

/**
 * Provides elapsed-time measurements using [SystemClock.elapsedRealtimeNanos], giving the
 * milliseconds passed since a prior nanosecond timestamp.
 */
public abstract class ElapsedTime {

    public static final int zero = 0;
    /**
     * A factor of 1e-6: a difference of 2,500,000 ns gives 2.5 ms.
     */
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    /**
     * startNanos must come from elapsedRealtimeNanos, or the difference is meaningless.
     */
    public static double elapsedMillis(long startNanos) {
        return (SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
    }

}
