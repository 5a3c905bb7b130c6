/*
 * Pass-through helpers that return the given value unchanged and ignore the vector config and
 * property.
 */
package welderex.hub;

import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

public abstract class VectorPropertyUtils {
    public static Object identity(VectorConfig vectorConfig, VectorProperty vectorProperty, Object obj) {
        return obj;
    }

    public static Object passThrough(VectorConfig vectorConfig, VectorProperty vectorProperty, Object obj) {
        return identity(vectorConfig, vectorProperty, obj);
    }
}
