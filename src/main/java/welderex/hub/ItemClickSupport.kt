// The app's row-click callback of its binding list adapters: the members its callers use.
package welderex.hub

/** Holds the row-click callback that list adapters hand a tapped row to. */
object ItemClickSupport {
    /** A tap on the row at position; the same callback as [BaseBindingAdapter2.ItemClickListener]. */
    interface ItemClickListener : BaseBindingAdapter2.ItemClickListener
}
