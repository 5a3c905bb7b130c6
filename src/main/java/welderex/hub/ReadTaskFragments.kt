package welderex.hub

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFiveFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskFourFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskSixFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskThreeFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoFragment

/** Task pages of the reading/listening training pagers. */
object ReadTaskFragments {
    /**
     * The page of a task of [type] (1 to 6 name the six task fragments; other types get the
     * first), told which question and task to load through the arguments the fragments read.
     */
    @JvmStatic
    fun create(type: Int?, questionPosition: Int, taskPosition: Int): Fragment {
        val fragment = when (type) {
            2 -> ReadTrainTaskTwoFragment()
            3 -> ReadTrainTaskThreeFragment()
            4 -> ReadTrainTaskFourFragment()
            5 -> ReadTrainTaskFiveFragment()
            6 -> ReadTrainTaskSixFragment()
            else -> ReadTrainTaskOneFragment()
        }
        fragment.arguments = bundleOf(
            "extra_question_position" to questionPosition,
            "extra_task_position" to taskPosition
        )
        return fragment
    }
}
