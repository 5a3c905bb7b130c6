/*
 * Wraps BlendModeColorFilter construction in a static call that pairs a color with a blend mode.
 */
package welderex.hub;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public final class BlendFilterFactory {
    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }
}
