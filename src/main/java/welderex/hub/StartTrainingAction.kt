/*
 * Starts training from the vocabulary fragment. When task ids exist, it also opens
 * ListenTrainingActivity with the task id and task-all extras.
 */
package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity

internal class StartTrainingAction(private val fragment: FragmentListenVocabulary) : Function0<Unit> {
    override fun invoke() {
        FragmentListenVocabulary.DUMMY_INDEX
        fragment.onStartTraining()
        val taskIds = fragment.vocabularyViewModel.taskId
        // onStartTraining always runs first; the activity opens only when taskId is neither null
        // nor empty.
        if (!taskIds.isNullOrEmpty()) {
            // jump to listen task activity.
            val intent = Intent(fragment.activity, ListenTrainingActivity::class.java)
            // taskId is read again from the view model here, not taken from the checked local
            // value.
            intent.putExtra("extra_task_id", fragment.vocabularyViewModel.taskId)
            intent.putExtra("extra_task_all", fragment.vocabularyViewModel.taskAll)
            fragment.startActivity(intent)
        }
    }
}
