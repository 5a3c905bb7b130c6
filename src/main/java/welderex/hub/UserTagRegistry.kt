package welderex.hub

import java.util.LinkedList

/**
 * Singleton with no fields of its own, so its jobs (tag building and
 * the layout result callback) share no state between calls.
 */
object UserTagRegistry: RowPlacementStrategy {

    /**
     * Returns "user_tag", followed by "_" and [userId] when [userId] is not empty.
     */
    @JvmStatic
    fun buildTag(
        userId: String
    ): String {
        // Worked example: userId "abc" gives "user_tag_abc", while an empty userId gives plain
        // "user_tag" with no trailing underscore.
        val tag = StringBuilder("user_tag")
        // Only a zero-length id takes the short form. A blank id such as " " is not empty, so it
        // still gets the "_" separator: "user_tag_ ".
        return if (userId.isEmpty()) {
            tag.toString()
        } else {
            tag.append("_").append(userId).toString()
        }
    }

    /**
     * Moves every rect in [lines] down by half of the extra height measured for [state].
     */
    override fun onResults(
        state: LayoutState,
        lines: LinkedList<RectItem>
    ) {
        // The shift is computed once, before the loop, so every rect moves by the same amount.
        // Halving pushes the content down by half the extra height and leaves the other half below
        // it. For example, an extra height of 30 moves each rect down by 15. If extraHeight
        // returns an integer type, odd values lose the half: 31 also gives 15.
        val shift = LayoutStateMetrics.extraHeight(state) / 2

        // An empty list leaves nothing to move, so the call has no effect. The list itself is
        // never reordered, added to or removed from; only the rects inside it change.
        for (line in lines) {
            // r is the rect held by the item, so the edits below change that rect in place.
            // Callers see the moved rects through their own list, since nothing is returned.
            val r = line.rect
            // Top and bottom move by the same shift, so each rect keeps its height. Moving only
            // one edge would stretch or squash the rect instead of moving it.
            r.top += shift
            r.bottom += shift
        }
    }
}
