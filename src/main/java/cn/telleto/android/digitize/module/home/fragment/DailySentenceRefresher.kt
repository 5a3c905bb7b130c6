/*
 * Deferred callback that refreshes the daily sentence fragment's collect icon for the date string
 * captured at construction.
 */
package cn.telleto.android.digitize.module.home.fragment

class DailySentenceRefresher(
        private val fragment: DailySentenceFragment,
        private val targetDateStr: String
) : () -> Unit {
    override fun invoke() {
        fragment.updateCollectIcon(targetDateStr)
    }
}
