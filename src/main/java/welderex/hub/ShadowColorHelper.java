/*
 * Forwards an ambient shadow color int to the given RenderNode.
 */
package welderex.hub;

import android.graphics.RenderNode;

public final class ShadowColorHelper {
    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}
