package welderex.hub;

import java.time.ZoneId;

public final class TimeUtils {

    /** The current wall-clock time in milliseconds. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }
}
