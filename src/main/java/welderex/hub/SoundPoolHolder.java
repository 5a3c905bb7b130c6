/*
 * Pairs a SoundPool with two insertion-ordered maps, soundIds and streamIds, wrapped for use from
 * several threads; the holder itself only creates them.
 */
package welderex.hub;

import android.media.SoundPool;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SoundPoolHolder {
    public final SoundPool soundPool;
    public final Map soundIds;
    public final Map streamIds;

    public SoundPoolHolder(SoundPool soundPool) {
        super();
        this.soundPool = soundPool;
        // A synchronized map guards single calls only; iterating it needs a synchronized block on
        // the map.
        Map synchronizedMap = Collections.synchronizedMap(new LinkedHashMap());
        NullChecks.f(synchronizedMap, "synchronizedMap(...)");
        this.soundIds = synchronizedMap;
        Map synchronizedMap2 = Collections.synchronizedMap(new LinkedHashMap());
        NullChecks.f(synchronizedMap2, "synchronizedMap(...)");
        this.streamIds = synchronizedMap2;
    }
}
