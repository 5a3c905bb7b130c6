package welderex.hub

import android.view.View
import cn.telleto.android.digitize.pojo.ReadMaterialInfo

/**
 * A tap on one of a listening question's pictures: hands the picture's name (the question's img
 * entry at the tapped position) to the task adapter's name handler.
 */
class ImageClickListener(
    private val question: ReadMaterialInfo.ReadQuestion,
    private val adapter: ListenTaskFourAdapter
) : ItemDecorator {
    override fun onItemClick(position: Int, view: View) {
        val name = question.img?.getOrNull(position) ?: return
        adapter.nameHandler?.invoke(name)
    }
}
