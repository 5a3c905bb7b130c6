/*
 * Shows the daily collocation screen for the given DailyUsageFragment and connects its two
 * callbacks to the fragment. An item click passes the uwid as a string to collectionClickListener
 * with type 5. A word tap logs an analytics event and then opens FuluContentWebActivity for that
 * word.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.home.component.DailyCollocationScreen
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.GlobalCache
import welderex.hub.RepoHolder

class DailyUsageObserverContent(private val fragment: DailyUsageFragment) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        DailyCollocationScreen(
            fragment.viewModel,
            { uwid, _, _ ->
                fragment.apply { collectionClickListener(5, uwid.toString()) }
            }
        ) { showWord, _ ->
            RepoHolder.repoInstance.logEvent(
                fragment.getString(R.string.daily_grammar), "app_010_"
            )

            // The book for dtype "106" can be null, and then the page title extra is null.
            val studyBook = GlobalCache.sharedHelper.getStudyBook(null, "106")
            Intent(fragment.context, FuluContentWebActivity::class.java).let {
                it.putExtra("extra_page_title", studyBook?.title)
                // The same word value is sent as both the uwid and the auto uwid extras.
                it.putExtra("extra_word_uwid", showWord)
                it.putExtra("extra_page_type", 819)
                it.putExtra("extra_page_from", 3)
                it.putExtra("extra_word_auto_uwid", showWord)
                it.putExtra("extra_page_dtype", "106")

                fragment.startActivity(it)
            }
        }
    }
}
