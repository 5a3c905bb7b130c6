/*
 * Implements SelectionAdjustment by handing the layout unchanged to the companion's a function and
 * returning its Selection.
 */
package welderex.hub;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentImpl implements SelectionAdjustment {
    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        return SelectionAdjustment.Companion.a(selectionLayout);
    }
}
