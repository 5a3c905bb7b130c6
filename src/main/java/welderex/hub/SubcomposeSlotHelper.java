/*
 * Slot helpers that ignore their arguments: the index lookup always returns 0, and applying a
 * precomposed slot changes nothing.
 */
package welderex.hub;

import androidx.compose.ui.layout.SubcomposeLayoutState;

public abstract class SubcomposeSlotHelper {

    @SuppressWarnings("UnusedDeclaration")
    public static int getSlotIndex(SubcomposeLayoutState.PrecomposedSlotHandle instance) {
        return 0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public static void applyPrecomposedSlot(SubcomposeLayoutState.PrecomposedSlotHandle instance, int index, long value) {
        // no-op
    }
}
