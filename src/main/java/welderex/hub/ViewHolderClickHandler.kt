/*
 * Forwards a click to the owning adapter's item-child listener, along with the holder's current
 * adapter position and item.
 */
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewHolderClickHandler(
    private val holder: BindingViewHolder<Any, ViewBinding>,
    view: View,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val pos = holder.bindingAdapterPosition
        // Clicks on holders no longer bound to a position are ignored.
        if (pos != RecyclerView.NO_POSITION) {
            val adapter = holder.owner
            adapter?.itemChildClickListener?.onItemChildClick(pos, holder.item!!)
        }
    }
}
