// The app's dismiss callback of the book word list's folder chooser: redraws the row whose word was collected.
package welderex.hub

/** Redraws row [position] of [adapter], so its collect icon follows the database. */
class CollectionItemChangeCallback(
    private val adapter: BookWordsAdapter,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        adapter.notifyItemChanged(position)
    }
}
