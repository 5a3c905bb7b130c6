package welderex.hub

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTasksDialog
import cn.telleto.android.digitize.pojo.ReadMaterialInfo

/** One page per task of the reading material; the page fragment follows the task type. */
class ReadTrainTasksPagerAdapter(dialog: ReadTrainTasksDialog) : FragmentStateAdapter(dialog) {
    var items: List<ReadMaterialInfo.ReadTask>? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun createFragment(position: Int): Fragment =
        ReadTaskFragments.create(items?.getOrNull(position)?.type, 0, position)
}
