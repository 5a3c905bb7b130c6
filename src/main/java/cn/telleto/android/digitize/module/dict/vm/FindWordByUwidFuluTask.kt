/*
 * Opens the web content page for a word when the user may view it for free, then logs a search
 * event whether or not the page opened. If the word has a parent uwid, the parent is opened and
 * the original uwid is passed along as the auto uwid. Access is granted when the uwid is in the
 * free group or when the view model's free-use check passes, and each opening is recorded as a
 * free use.
 */
package cn.telleto.android.digitize.module.dict.vm

import android.content.Intent
import android.net.Uri
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.io.api.EventLogger
import welderex.hub.AppListWordModel
import welderex.hub.InputConstants
import welderex.hub.InputTypeConfig
import welderex.hub.UserRepository

private class FindWordByUwidFuluTask(
    private val wordModel: AppListWordModel,
    private val model: WordSearchViewModel,
    private val context: AppDispatcherActivity
) {
    fun run() {
        var searchUwid = wordModel.uwid
        val wordData = wordModel.wordModel
        val parentUwid = wordData?.parentUwid
        val autoUwid =
            if (!parentUwid.isNullOrEmpty()) {
                searchUwid = wordModel.wordModel?.parentUwid
                wordModel.uwid
            } else {
                null
            }
        val isFreeWord = InputConstants.groupAIds.asList()
            .contains(searchUwid?.toIntOrNull())
        // The check short-circuits: canFreeUse is not consulted for free-group words, yet the free
        // use is still recorded after launch.
        if (isFreeWord ||
            model.canFreeUse(
                context, 114,
                "wys_lwddgjyycd_8027"
            )
        ) {
            val intent = Intent(context, FuluContentWebActivity::class.java)
            intent.putExtra("extra_word_uwid", searchUwid)
            intent.putExtra("extra_page_type", 811)
            intent.putExtra(
                "extra_page_title",
                context.getString(R.string.word_bianxi_title)
            )
            intent.putExtra("extra_word_auto_uwid", autoUwid)
            context.startActivity(intent)
            UserRepository.recordFreeUse(114, "wys_lwddgjyycd_8027")
        }

        val extData = "${searchUwid}_${Uri.encode(model.queryState.value)}"
        EventLogger.logEvent("app_21_", extData)
    }
}
