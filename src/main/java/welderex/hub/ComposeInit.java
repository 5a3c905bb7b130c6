package welderex.hub;

import androidx.compose.ui.node.ComposeUiNode;

public abstract class ComposeInit {
    // Touches the companion object when this class is initialized.
    static {
        ComposeUiNode.Companion companion = ComposeUiNode.Companion;
    }

    /**
     * Calling this forces class initialization, so the static block runs once.
     */
    public static void warmUp() {
    }
}
