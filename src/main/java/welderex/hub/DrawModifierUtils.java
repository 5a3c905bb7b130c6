/*
 * Holds one static hook that takes a DrawModifierNode and does nothing with it.
 */
package welderex.hub;

import androidx.compose.ui.node.DrawModifierNode;

public abstract class DrawModifierUtils {

    public static void applyDrawModifier(DrawModifierNode node) {}
}
