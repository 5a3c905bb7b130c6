/*
 * loadShader returns null for any provider and strings, without reading them.
 */
package welderex.hub;

import androidx.camera.core.processing.ShaderProvider;

public abstract class ShaderUtils {

    public static String loadShader(ShaderProvider provider, String first, String second) {
        return null;
    }
}
