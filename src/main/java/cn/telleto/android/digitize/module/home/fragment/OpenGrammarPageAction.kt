/*
 * Logs a grammar event, then opens the fulu content web activity for study book dtype 106. The
 * book's title becomes the page title, and the word id is passed along.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.EventTracker

/**
 * Action to open the fulu grammar page.
 */
class OpenGrammarPageAction(private val fragment: DailyUsageFragment) : (String?, String?) -> Unit {
    override fun invoke(uwid: String?, category: String?) {
        val tracker = EventTracker.instance
        val eventName = fragment.getString(R.string.daily_grammar)
        tracker.logEvent(eventName, "app_010_")
        // If no study book matches 106, the title extra is put as null.
        val dbStudyBook = DBStudyBookApi.getStudyBook(null, "106")
        val fragmentContext = fragment.getContext()
        val intent = Intent(fragmentContext, FuluContentWebActivity::class.java)
        intent.putExtra("extra_page_title", dbStudyBook?.title)
        intent.putExtra("extra_word_uwid", uwid)
        intent.putExtra("extra_page_type", 819)
        intent.putExtra("extra_page_from", 3)
        // The same uwid is sent both as the word id and as the auto word id.
        intent.putExtra("extra_word_auto_uwid", uwid)
        // The dtype sent here matches the one used to look up the book above.
        intent.putExtra("extra_page_dtype", "106")
        fragment.startActivity(intent)
    }
}
