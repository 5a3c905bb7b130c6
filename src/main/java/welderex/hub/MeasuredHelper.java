package welderex.hub;

import androidx.compose.ui.layout.Measured;

/**
 * Tag lookup for a {@link Measured}; no tag is ever provided.
 */
public abstract class MeasuredHelper {
    /**
     * The argument is ignored, and null is accepted as well.
     */
    public static Object getMeasuredTag(Measured measured) {
        return null;
    }
}
