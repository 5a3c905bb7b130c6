/*
 * Opens FuluContentWebActivity for a suggestion when its use is allowed, and logs an analytics
 * event whether or not the page opened. A non-empty parentUwid becomes the key, with the item text
 * as the word.
 */
package welderex.hub

import android.content.Intent
import android.net.Uri

import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.base.AppDispatcherActivity

import kotlinx.coroutines.CoroutineScope

class SuggestSearchCoroutine(
    private val item: SuggestItem,
    private val viewModel: SearchSuggestViewModel,
    private val activity: AppDispatcherActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var queryKey: String? = item.text
        var word: String? = null

        // A non-empty parent id replaces the item's own text as the key.
        item.wordModel?.parentUwid?.takeIf { it.isNotEmpty() }?.let {
            queryKey = item.wordModel?.parentUwid
            word = item.text
        }

        // Elvis binds tighter than ||, so a key that parses to an Int in groupAIds allows use
        // without calling canFreeUse. A non-numeric key such as "12a" gives false and leaves the
        // decision to canFreeUse.
        val canUse = queryKey?.toIntOrNull()?.let { uwid ->
            uwid in InputConstants.groupAIds
        } ?: false || viewModel.canFreeUse(activity, 114, "wys_lwddgjyycd_8027")

        if (canUse) {
            Intent(activity, FuluContentWebActivity::class.java).apply {
                putExtra("extra_word_uwid", queryKey)
                putExtra("extra_page_type", 811)
                val text = activity.getString(R.string.word_bianxi_title)
                putExtra("extra_page_title", text)
                putExtra("extra_word_auto_uwid", word)
            }.let {
                activity.startActivity(it)
            }

            val wysLwddgjyycd8027 = "wys_lwddgjyycd_8027"
            // The count is updated after every allowed open, group A keys included, with the same
            // 114 and string the check used.
            FreeLimitHub.updateDailyFreeUseCount2(114, wysLwddgjyycd8027)
        }

        val s = "${queryKey}_${Uri.encode(viewModel.query.value)}"
        AnalyticsKeys.logEvent(s, "app_21_")
    }
}
