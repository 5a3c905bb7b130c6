/*
 * Connects RecyclerViews to binding values: an adapter is installed only when it differs by
 * identity, an item list is handed to whichever adapter kind is installed, and spacing decorations
 * are added. setListData installs before refreshing, because refreshing reads the installed
 * adapter and does nothing without one.
 */
package welderex.hub

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/** Binding helpers for lists: the adapter, the items it shows, item gaps. */
object DataBindingAdapters {

    @JvmStatic
    fun setRecyclerAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        view ?: return
        // A null adapter keeps the current one, and the identity check stops the same instance
        // from being set again.
        if (adapter != null && view.adapter !== adapter) view.adapter = adapter
    }

    @JvmStatic
    fun setAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?) = setRecyclerAdapter(view, adapter)

    /** Hands [items] to the list's adapter, whatever kind it is, and redraws the list. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun refreshRecyclerList(view: RecyclerView?, items: List<*>?) {
        view ?: return
        // A null list becomes empty, so the adapter is emptied rather than left showing old items.
        val list = items ?: emptyList<Any?>()
        when (val adapter = view.adapter) {
            // Without an adapter the items are dropped; install one first, as setListData does.
            null -> return
            is BindingListAdapter2<*, *, *> -> {
                (adapter as BindingListAdapter2<Any?, *, *>).items = list as List<Any?>
                adapter.notifyDataSetChanged()
            }
            is BaseQuickAdapter<*, *> -> (adapter as BaseQuickAdapter<Any?, *>).setNewData(ArrayList(list))
            is BaseListAdapter<*, *> -> (adapter as BaseListAdapter<Any?, *>).items = list as List<Any?>
            is BaseBindingAdapter2 -> {
                adapter.items = list
                adapter.notifyDataSetChanged()
            }
            is ListAdapter<*, *> -> (adapter as ListAdapter<Any?, *>).submitList(list)
            else -> adapter.notifyDataSetChanged()
        }
    }

    @JvmStatic
    fun setItems(view: RecyclerView?, items: List<*>?) = refreshRecyclerList(view, items)

    @JvmStatic
    fun setListData(view: RecyclerView?, items: List<*>?, adapter: RecyclerView.Adapter<*>?) {
        setRecyclerAdapter(view, adapter)
        refreshRecyclerList(view, items)
    }

    /** A gap of [spaceDp] dp below every item but the last. */
    @JvmStatic
    @JvmOverloads
    fun addSpaceDecoration(view: RecyclerView?, spaceDp: Float = 10f) {
        view ?: return
        // Rounds dp to pixels: 10dp at density 2.75 is 27.5 + 0.5, truncated to 28.
        val space = (spaceDp * view.resources.displayMetrics.density + 0.5f).toInt()
        view.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, child: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(child)
                val count = parent.adapter?.itemCount ?: 0
                // With 3 items, positions 0 and 1 get the gap and position 2 gets none; a child
                // without an adapter position reports -1 and also gets none.
                outRect.bottom = if (position in 0 until count - 1) space else 0
            }
        })
    }

    /** Even gaps between grid cells (or list rows), once per list. */
    @JvmStatic
    fun addDecoration(view: RecyclerView?) {
        view ?: return
        // Any decoration already present, of any kind, blocks this one, so rebinding never stacks
        // gaps.
        if (view.itemDecorationCount > 0) return
        val space = (8f * view.resources.displayMetrics.density + 0.5f).toInt()
        view.addItemDecoration(GridSpacingItemDecoration(space, space))
    }
}
