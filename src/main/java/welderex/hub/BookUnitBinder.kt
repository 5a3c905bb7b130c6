/*
 * Binder for study-book unit rows: the base adapter supplies the inflated
 * LayoutBookUnitItemBinding and each StudyBookEntity, and bindData hands that entity to the
 * layout's data variable.
 */
package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutBookUnitItemBinding
import cn.telleto.android.digitize.pojo.StudyBookEntity

class BookUnitBinder(mContext: Context, layoutResId: Int) : BaseBindingAdapter3<StudyBookEntity, LayoutBookUnitItemBinding>(mContext, layoutResId) {

    override fun bindData(binding: LayoutBookUnitItemBinding, data: StudyBookEntity, viewHolder: RecyclerView.ViewHolder) {
        binding.setData(data)
    }
}
