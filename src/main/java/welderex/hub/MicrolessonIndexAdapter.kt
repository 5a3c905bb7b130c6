// The app's list adapter of the micro-lesson index (section headers and lesson rows): the members its callers use.
package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ItemMicrolessonBannerLayoutBinding
import cn.telleto.android.digitize.databinding.LayoutIndexFuluHeaderBinding
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo

/**
 * Binds the micro-lesson index: [headerLayout] rows for sections, [itemLayout] rows for lessons.
 * The row of the lesson whose def equals [currentIndex] is shown selected.
 */
class MicrolessonIndexAdapter(context: Context, headerLayout: Int, itemLayout: Int) :
    BaseBindingAdapter2(context, headerLayout, itemLayout) {

    /** Def of the lesson the list is scrolled to. */
    var currentIndex: Any? = null
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        val def = runCatching { item?.javaClass?.getMethod("getDef")?.invoke(item) }.getOrNull()
        binding.root.isSelected = def != null && def == currentIndex
        (binding as? ItemMicrolessonBannerLayoutBinding)?.setInfo(item as? VideoMicrolessonContentInfo)
    }

    override fun bindHeader(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        (binding as? LayoutIndexFuluHeaderBinding)?.setInfo(item)
    }
}
