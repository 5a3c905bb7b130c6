// The app's row measures of its chips layout manager: the free space around a laid-out row.
package welderex.hub

object LayoutStateMetrics {
    /** Canvas width left free to the right of the row's views (never negative). */
    @JvmStatic
    fun availableSpace(state: LayoutState): Int {
        val bounds = state.bounds ?: return 0
        val rowRight = state.rowViews.maxOfOrNull { it.first.right } ?: return 0
        return maxOf(0, bounds.rightBorder - rowRight)
    }

    /** Canvas height left over beyond the row's views, from its highest top to its lowest bottom (never negative). */
    @JvmStatic
    fun extraHeight(state: LayoutState): Int {
        val bounds = state.bounds ?: return 0
        val rows = state.rowViews
        if (rows.isEmpty()) return 0
        val top = rows.minOf { it.first.top }
        val bottom = rows.maxOf { it.first.bottom }
        return maxOf(0, (bounds.bottomBorder - bounds.topBorder) - (bottom - top))
    }
}

/** Same as [LayoutStateMetrics.availableSpace]. */
fun availableSpace(state: LayoutState): Int = LayoutStateMetrics.availableSpace(state)
