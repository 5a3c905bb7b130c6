/*
 * Returns true for every TextSelectionInfo whose index differs from mSelectedItem's index, so
 * filtering with it drops matching entries.
 */
package welderex.hub

private class IndexMatchPredicate(
    private val mSelectedItem: TextSelectionInfo<Any?>,
) : (TextSelectionInfo<Any?>) -> Boolean {
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun invoke(p1: TextSelectionInfo<Any?>): Boolean {
        return p1.index != mSelectedItem.index
    }
}
