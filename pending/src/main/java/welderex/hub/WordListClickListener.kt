/*
 * Handles clicks on the dictation word list screen: action 0 goes back, and any other action
 * applies select-all or its reverse to every word in the adapter. In select mode it clears or
 * fills the adapter's selectedWords, depending on the current text of the select-all view.
 * Otherwise it edits the shared DictationSelectionStore.selectedUwids map, then redraws the list
 * and refreshes the activity's selection state.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class WordListClickListener(
    private val activity: DictationWordListActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.onBackButtonClick()
            else -> {
                if (activity.getWordAdapter().isSelectMode) {
                    if (activity.selectAllView?.text == activity.getString(R.string.cancel_select_all)) {
                        activity.getWordAdapter().selectedWords.clear()
                    } else {
                        activity.getWordAdapter().selectedWords.addAll(
                            activity.getWordAdapter().data.map { it as DictWord }
                        )
                    }
                } else {
                    // pass is true while the label still reads select all: each word's key is then
                    // removed from the store, otherwise each word's uwid is stored under its
                    // lesson id and uwid.
                    val pass = activity.selectAllView?.text == activity.getString(R.string.select_all)
                    activity.getWordAdapter().data.forEach {
                        if (pass) {
                            DictationSelectionStore.selectedUwids.remove("${it?.dictationLessonId}${it?.uwid}")
                            return@forEach
                        }
                        DictationSelectionStore.selectedUwids[HubUtils.concatTwo(it?.dictationLessonId, it?.uwid)] = it?.uwid
                    }
                }
                // Runs after either branch so the list redraws from the changed selection before
                // the activity refreshes its own selection state.
                activity.getWordAdapter().notifyDataSetChanged()
                activity.refreshSelectionState()
            }
        }
    }
}
