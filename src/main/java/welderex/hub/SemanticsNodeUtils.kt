/*
 * Static helpers that return false for any semantics modifier node, for both merging and clearing
 * queries.
 */
package welderex.hub

import androidx.compose.ui.node.SemanticsModifierNode

object SemanticsNodeUtils {

    @JvmStatic
    fun isMergingSemantics(node: SemanticsModifierNode): Boolean = false

    @JvmStatic
    fun isClearingSemantics(node: SemanticsModifierNode): Boolean = false
}
