/*
 * Opens DialogShare for one word, with the uwid as the content id and the DictWord's key as the
 * keyword.
 */
package cn.telleto.android.digitize.repo.web.js

import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.dialog.DialogShare

fun shareDialogCoroutine(context: WordPageJsInterface, uwid: String, dictWord: DictWord?) {
    val key = dictWord?.key
    // Nothing is shown when the interface has no context, and a null dictWord still opens the
    // dialog with a null keyword.
    context.context?.let {
        val shareDialogFragment = DialogShare()
        shareDialogFragment.shareType = "5"
        shareDialogFragment.contentId = uwid
        shareDialogFragment.keyword = key
        shareDialogFragment.show(it.supportFragmentManager, "DialogShare")
    }
}
