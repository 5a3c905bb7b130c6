/*
 * Binds each row by casting the binding to LayoutSceneImgDefBinding and the item to
 * SceneImageRectInfo.WordSubItem, then setting that item as the binding's data. Any other layout
 * or item type throws ClassCastException, so the layout id given must inflate that binding.
 */
package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutSceneImgDefBinding
import cn.telleto.android.digitize.pojo.SceneImageRectInfo

internal class SceneWordBindingAdapter(context: Context,
    layoutId:Int) : BaseBindingAdapter3<Any?, ViewDataBinding>(context,layoutId) {
    override fun bindData(binding: ViewDataBinding, data: Any?, holder: RecyclerView.ViewHolder) {
        val bind = binding as LayoutSceneImgDefBinding
        val word = data as SceneImageRectInfo.WordSubItem
        bind.data = word
    }
}
