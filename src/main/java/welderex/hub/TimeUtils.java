package welderex.hub;

import java.time.ZoneId;

public final class TimeUtils {

    public static ZoneId utcZone() {
        return ZoneId.of("UTC");
    }
}
