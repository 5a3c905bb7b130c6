package welderex.hub

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTasksDialog
import cn.telleto.android.digitize.pojo.ReadMaterialInfo

/**
 * One page per question of the reading material's tasks; each page loads its question (index) of its
 * task (taskIndex), with the fragment of the question type.
 */
class ReadTrainTasksPagerAdapter(dialog: ReadTrainTasksDialog) : FragmentStateAdapter(dialog) {
    var items: List<ReadMaterialInfo.ReadQuestion>? = null

    override fun getItemCount(): Int = items?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val question = items?.getOrNull(position)
        return ReadTaskFragments.create(question?.type, question?.index ?: 0, question?.taskIndex ?: 0)
    }
}
