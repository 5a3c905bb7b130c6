/*
 * Static helpers for a sine formula, a layout node's aggregate child kinds, string joining and
 * putting two integers into a map.
 */
package welderex.hub;

import androidx.compose.ui.node.LayoutNode;

import java.util.HashMap;

public final class ComposeUtils {
    /**
     * Returns d2 times sin(d) plus d3; d = π/2, d2 = 3 and d3 = 1 give 4.
     */
    public static double sinScaleOffset(double d, double d2, double d3) {
        return (d2 * Math.sin(d)) + d3;
    }

    public static int aggregateChildKinds(LayoutNode layoutNode) {
        return layoutNode.getNodes$androidx_compose_ui_ui().getHead$androidx_compose_ui_ui().getAggregateChildKindSet$androidx_compose_ui_ui();
    }

    public static String concatParts(String prefix, int maxWidth, String middle, int availableWidth, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(maxWidth);
        sb.append(middle);
        sb.append(availableWidth);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * If both keys are equal, the second put wins and leaves maxHeight.
     */
    public static void putPair(int maxWidth, HashMap hashMap, String key, int maxHeight, String key2) {
        hashMap.put(key, Integer.valueOf(maxWidth));
        hashMap.put(key2, Integer.valueOf(maxHeight));
    }
}
