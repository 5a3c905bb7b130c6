// The app's OCR history list adapter base: date header rows (view type 0) and image rows (any other type), each inflated from its binding layout; a tap goes to onItemClickListener with the row's item.
package welderex.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welderex.lib.ocr.OcrHistoryActivity

abstract class BaseAdapter<M, H : ViewDataBinding?, I : ViewDataBinding?>(activity: OcrHistoryActivity?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Row tap callback: the adapter position and the tapped row view. */
    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View)
    }

    val context: Context? = activity

    /** The rows; null counts as none. */
    var items: List<M & Any>? = null

    val data: List<M & Any>?
        get() = items

    /** The rows under the name the OCR history's delete action reads. */
    val dataList: List<M & Any>?
        get() = items

    /** Row tap: the row view, its item and its adapter position. */
    var onItemClickListener: ((View, M & Any, Int) -> Unit)? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = if (viewType == 0) R.layout.layout_image_head else R.layout.layout_image_item
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context ?: parent.context), layoutId, parent, false)
        return ItemViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { view ->
            val pos = holder.bindingAdapterPosition
            val item = items?.getOrNull(pos)
            if (item != null) onItemClickListener?.invoke(view, item, pos)
        }
        // The name the tapped row's photo shares with the detail's (OcrHistoryDetailFragment).
        ViewCompat.setTransitionName(holder.itemView, "imageTransition$position")
        DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)?.executePendingBindings()
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
