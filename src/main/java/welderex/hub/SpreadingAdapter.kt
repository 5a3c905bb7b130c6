package welderex.hub

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo

/**
 * The promoted apps' list: one row per [AppSpreadingInfo] showing its title (rows built in code,
 * since no row layout exists); a tap goes to [onItemClick] with the row's position.
 */
class SpreadingAdapter(val style: SpreadingStyle, val items: List<AppSpreadingInfo>?) :
    RecyclerView.Adapter<SpreadingAdapter.RowHolder>() {

    /** Called with the tapped row's position. */
    fun interface OnItemClickListener {
        fun onItemClick(adapter: SpreadingAdapter, position: Int)
    }

    var onItemClick: OnItemClickListener? = null

    class RowHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun getItemCount(): Int = items?.size ?: 0

    fun getItem(position: Int): AppSpreadingInfo? = items?.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val density = parent.resources.displayMetrics.density
        val pad = (12 * density).toInt()
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(pad, pad, pad, pad)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        }
        return RowHolder(view)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.title.text = getItem(position)?.title.orEmpty()
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onItemClick?.onItemClick(this, pos)
        }
    }
}
