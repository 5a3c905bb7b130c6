/*
 * Updates the dictation play screen each time an observed value changes. The type fixed at
 * construction picks the branch. Any nonzero type treats the value as the current DictWord and
 * refreshes the views for the activity's dictation model code (101, 102 or 103). Type 0 ignores
 * the value and redraws the word count and play configuration text. All the state it reads and
 * writes lives in the activity, its DictationPlayViewModel and its word adapter.
 */
package welderex.hub

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.databinding.ActivityCommonDictationPlayBdBinding
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.module.dictation.vm.DictationPlayViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi

class DictationStateObserver(val activity: DictationPlayActivity, val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when {
            // Any nonzero type casts the value to a nullable DictWord, so a value of another type
            // throws ClassCastException here.
            type != 0 -> {
                val dictWord = t as DictWord?
                val dictationModel = activity.getDictationModel()
                val viewModel = activity.getViewModel() as DictationPlayViewModel
                when (dictationModel) {
                    // The button shows the finish text once pendingWords is empty, and the next
                    // text otherwise.
                    101 -> {
                        (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).tvNext?.setText(if (viewModel.pendingWords.size == 0) R.string.dictation_play_finish else R.string.dictation_next)
                        activity.updateProgressText()
                    }
                    // The label text and background colour both switch on whether pendingWords is
                    // empty, and the corner radius is reset on every change.
                    102 -> {
                        val wordAdapter = activity.getWordAdapter()
                        (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).tvParentsPlay?.setText(if (viewModel.pendingWords.size == 0) R.string.dictation_play_finish else R.string.dictation_suspended_play)
                        (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).tvParentsPlay?.setBackgroundColor(ContextCompat.getColor(activity, if (viewModel.pendingWords.size == 0) R.color.color_3aafff else R.color.color_ff5e4d))
                        (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).tvParentsPlay?.cornerRadius = WelderexAppUiApi.dip2px(26f)
                        // With no current word yet, the incoming word is seeded as current, so the
                        // loop below finds its own rows.
                        if (wordAdapter.currentWord == null) {
                            wordAdapter.currentWord = dictWord
                            wordAdapter.wordMap[dictWord?.dictationLessonId + dictWord?.uwid] = dictWord
                        }
                        // Each row matching the previous current word by uwid and
                        // dictationLessonId gets the new word as currentWord, with its wordMap
                        // entry keyed by dictationLessonId + uwid, and is redrawn.
                        wordAdapter.currentWord?.let { current ->
                            wordAdapter.data.forEachIndexed { index, any ->
                                if (any is DictWord) {
                                    if (any.uwid == current.uwid && any.dictationLessonId == current.dictationLessonId) {
                                        wordAdapter.currentWord = dictWord
                                        wordAdapter.wordMap[dictWord?.dictationLessonId + dictWord?.uwid] = dictWord
                                        wordAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                        // Every row matching the incoming word is then scrolled to and redrawn. A
                        // null word leaves the list as it is.
                        dictWord?.let { word ->
                            wordAdapter.data.forEachIndexed { index, any ->
                                if (any is DictWord) {
                                    if (any.uwid == word.uwid && any.dictationLessonId == word.dictationLessonId) {
                                        (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).rvCourse?.smoothScrollToPosition(index)
                                        wordAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                    // Clears the hint, then gives the underline adapter the escaped word followed
                    // by a literal &. A null word passes null to HtmlEscaper.
                    103 -> {
                        viewModel.hintLiveData.postValue(null)
                        activity.getWordUnderlineAdapter().setHtml(HtmlEscaper.escape(dictWord?.word) + "&")
                        activity.updateProgressText()
                    }
                    else -> {}
                }
            }
            else -> {
                // The two play settings are read through delegatedProperties entries 0 and 1, cast
                // to Number and truncated to Int for the formatted text.
                val viewModel = activity.getViewModel() as DictationPlayViewModel
                (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).tvWordCount?.text = activity.getString(R.string.dictation_tips_word_count, viewModel.pendingWords.size)
                (activity.getDatabind() as ActivityCommonDictationPlayBdBinding).tvConfig?.text = activity.getString(R.string.dictation_config_tips, (viewModel.playNumConfig.getValue(DictationPlayViewModel.delegatedProperties[0]) as Number).toInt(), (viewModel.playTimeConfig.getValue(DictationPlayViewModel.delegatedProperties[1]) as Number).toInt())
                // The list is filled only while the adapter is empty in model 102, so a list
                // already shown is not replaced on later emissions.
                if (activity.getDictationModel() == 102 && activity.getWordAdapter().data.isEmpty()) {
                    activity.getWordAdapter().setNewData(viewModel.playItems)
                }
            }
        }
    }
}
