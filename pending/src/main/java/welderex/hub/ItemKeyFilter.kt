/*
 * Accepts an item only when its key is among the state's keys.
 */
package welderex.hub

class ItemKeyFilter(val state: KeySelectionState<Any>) : (KeyedItem) -> Boolean {
    override fun invoke(item: KeyedItem): Boolean {
        return this.state.keys.contains(item.key)
    }

}
