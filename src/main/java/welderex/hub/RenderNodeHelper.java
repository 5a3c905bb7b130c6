/*
 * Static wrapper that shifts a RenderNode's top and bottom by the given distance.
 */
package welderex.hub;

import android.graphics.RenderNode;

public final class RenderNodeHelper {
    public static void offsetNode(RenderNode node, int distance) {
        node.offsetTopAndBottom(distance);
    }
}
