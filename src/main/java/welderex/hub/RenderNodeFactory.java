/*
 * Builds a new RenderNode named Compose on each call; android.graphics.RenderNode requires API
 * level 29.
 */
package welderex.hub;

import android.graphics.RenderNode;

public final class RenderNodeFactory {
    public static RenderNode create() {
        return new RenderNode("Compose");
    }
}
