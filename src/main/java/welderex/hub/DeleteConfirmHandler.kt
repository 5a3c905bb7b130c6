/*
 * Handles the confirm click of a delete dialog. Each selected unit gets status 3, is written
 * through DictationSyncStore, and has its id removed from the view model's pendingUwids set. The
 * shrunken set is then posted to wordIdsLive, and the selection is cleared.
 */
package welderex.hub

import android.app.Activity
import android.content.DialogInterface
import cn.telleto.android.digitize.module.common.dictation.ui.DictationEditLessonActivity

/**
 * Confirm deletion of selected memorize items.
 */
class DeleteConfirmHandler(
    private val activity: DictationEditLessonActivity
) : Function1<DialogInterface?, Unit> {

    override fun invoke(di: DialogInterface?) {
        val value = activity.viewModel
        val deleteList = activity.selectionState().selectedUnits
        val tempUwidSet = value.pendingUwids

        val memorizeInfoList = value.memorizeInfos

        deleteList.forEach { i ->
            memorizeInfoList.forEach { info ->
                if (i.id != info.id) return@forEach
            }
            i.status = 3
            DictationSyncStore.updateDictationLessonRecord2(i)
            tempUwidSet.remove(i.id)
        }
        value.wordIdsLive.postValue(tempUwidSet)
        activity.selectionState().selectedUnits.clear()
        // The sure button is refreshed only after the selection is emptied, so it sees zero
        // selected units; RESULT_OK is set, and the dialog is dismissed only when di is non-null.
        DictationEditLessonActivity.updateSureButton(activity)
        activity.setResult(Activity.RESULT_OK)
        di?.dismiss()
    }
}
