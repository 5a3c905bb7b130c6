package welderex.hub

/**
 * Registry for category taps made on the collection pages: whoever shows the categories sets
 * [categoryListener]; with none set, such a tap does nothing.
 */
object CollectionEvents {
    @JvmField
    var categoryListener: SelectionState? = null
}
