package welderex.hub

import cn.telleto.android.digitize.module.home.fragment.DailyWordBuildingFragment

/** The refresh icon of the daily word card (once authorized): loads a new word of [dtype]. */
class WordImageAction(private val fragment: DailyWordBuildingFragment, private val dtype: String) : () -> Unit {
    override fun invoke() {
        fragment.vm.loadWordInfo(dtype, fragment.studyViewModel, true)
    }
}
