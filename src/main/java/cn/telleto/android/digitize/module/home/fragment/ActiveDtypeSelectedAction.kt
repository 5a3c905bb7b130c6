/*
 * Records the chosen dtype on the word's info object, then asks the fragment to open the word
 * detail for that info.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.pojo.WordExtraInfo

/**
 * Callback triggered when an active Dtype is selected.
 */
class ActiveDtypeSelectedAction(
    private val wordInfo: WordExtraInfo,
    private val fragment: DailyWordsFragment
) : (String?) -> Unit {
    override fun invoke(selectedDtype: String?) {
        wordInfo.activeDtype = selectedDtype
        fragment.openWordDetail(wordInfo)
    }
}
