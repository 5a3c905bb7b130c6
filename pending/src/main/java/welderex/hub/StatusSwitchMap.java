/*
 * Lookup table from z235z.z895z ordinals to switch case numbers: noResult maps to 1, hasResult to
 * 2, and all other ordinals stay 0.
 */
package welderex.hub;

import com.iflytek.cloud.msc.module.z235z;

public abstract class StatusSwitchMap {

    public static final int[] $SwitchMap$com$iflytek$cloud$msc$module$z235z$z895z = new int[z235z.z895z.values().length];

    static {
        // Each entry is guarded, so a constant absent at runtime leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$com$iflytek$cloud$msc$module$z235z$z895z[z235z.z895z.noResult.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$iflytek$cloud$msc$module$z235z$z895z[z235z.z895z.hasResult.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
