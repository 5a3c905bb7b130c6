package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.module.home.vm.DailyWordViewModel

internal class DailyWordTipAction(
    private val fragment: DailyWordBuildingFragment,
    private val pageDtype: String,
) : ()->Unit {
    /**
     * Reloads the same dtype as the page, with the flag set to true.
     */
    override operator fun invoke() {
        (fragment.getViewModel() as DailyWordViewModel).loadDailyData(fragment.studyViewModel, pageDtype,true)
    }
}
