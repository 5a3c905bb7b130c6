package cn.telleto.android.digitize.module.home.fragment

internal class DailyWordTipAction(
    private val fragment: DailyWordBuildingFragment,
    private val pageDtype: String,
) : ()->Unit {
    /**
     * Reloads the same dtype as the page, with the flag set to true.
     */
    override operator fun invoke() {
        // The card's own view model loads the entry (as the refresh icon's WordImageAction does).
        fragment.vm.loadWordInfo(pageDtype, fragment.studyViewModel, true)
    }
}
