// The app's list adapters' row-click callback, under the name some of its callers use.
package welderex.hub

/** Holds the row-click callback that list adapters hand a tapped row to. */
object BaseRecyclerAdapter {
    /** A tap on the row at position; the same callback as [BaseBindingAdapter2.ItemClickListener]. */
    interface ItemClickListener : BaseBindingAdapter2.ItemClickListener
}
