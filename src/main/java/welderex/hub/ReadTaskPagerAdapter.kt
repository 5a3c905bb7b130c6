package welderex.hub

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.telleto.android.digitize.module.listen.fragment.ListenTrainTasksDialog
import cn.telleto.android.digitize.pojo.ReadMaterialInfo

/**
 * One page per question of the listening tasks; each page loads its question (index) of its task
 * (taskIndex), with the fragment of the question type.
 */
class ReadTaskPagerAdapter(dialog: ListenTrainTasksDialog) : FragmentStateAdapter(dialog) {
    var data: List<ReadMaterialInfo.ReadQuestion>? = null

    override fun getItemCount(): Int = data?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val question = data?.getOrNull(position)
        return ReadTaskFragments.create(question?.type, question?.index ?: 0, question?.taskIndex ?: 0)
    }
}
