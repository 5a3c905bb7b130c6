/*
 * Routes a save request to whichever fragment the activity currently shows, calling the save
 * method that each of three listening fragment types exposes.
 */
package cn.telleto.android.digitize.module.listen.ui

import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenVocabulary

class TrainingFragmentSaveAction(private val activity: ListenTrainingActivity) : () -> Unit {
    override fun invoke() {
        val current = activity.currentFragment
        // Any other fragment matches no branch, and nothing is saved.
        when (current) {
            is FragmentListenTaskFour -> current.checkAndSaveRecord()
            is FragmentListenTaskSix -> current.saveRecordAndCommit()
            is FragmentListenVocabulary -> current.saveRecordAndCommit()
        }
    }
}
