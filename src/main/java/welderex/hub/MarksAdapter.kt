// The app's list adapter of the user's index marks: one row per mark.
package welderex.hub

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.pojo.IndexTagInfo
import cn.telleto.android.digitize.pojo.UserTagInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Binds each mark with layout_index_mark_item: the marked index title (key) and, below it, the
 * index it sits under (parentName). A tap on a row goes to [itemClickListener].
 */
class MarksAdapter(context: Context) :
    BindingListAdapter2<UserTagInfo<IndexTagInfo>, ViewDataBinding, ViewDataBinding>(context) {

    var itemClickListener: BaseBindingAdapter2.ItemClickListener? = null

    override fun getItemLayoutId(): Int = R.layout.layout_index_mark_item

    override fun getHeaderLayoutId(): Int = R.layout.layout_index_mark_item

    override fun bindItem(binding: ViewDataBinding, item: UserTagInfo<IndexTagInfo>, holder: RecyclerView.ViewHolder) {
        val mark = item.data
        binding.root.findViewById<TextView>(R.id.tv_title).text = mark?.key
        val parentName = mark?.parentName
        binding.root.findViewById<TextView>(R.id.tv_sub_title).apply {
            text = parentName
            visibility = if (parentName.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.root.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) itemClickListener?.onItemClick(position, v)
        }
    }

    override fun bindHeader(binding: ViewDataBinding, item: UserTagInfo<IndexTagInfo>, holder: RecyclerView.ViewHolder) =
        bindItem(binding, item, holder)
}
