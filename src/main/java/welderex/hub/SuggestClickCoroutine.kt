/*
 * Opens the destination for a tapped suggestion when run as a suspending block. A key that is null
 * or not all digits opens WebShowActivity; a numeric key goes to the callback if one is given,
 * else to WordPagesActivity, and only that numeric path logs an analytics event.
 */
package welderex.hub

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo

import com.welderex.framework.base.AppDispatcherActivity

import kotlinx.coroutines.CoroutineScope

class SuggestClickCoroutine(
    private val item: SuggestItem,
    private val callback: ((uwid: String, word: String?) -> Unit)?,
    private val activity: AppDispatcherActivity,
    private val viewModel: SearchSuggestViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var word: String? = null
        var uwid: String? = item.text

        val model = item.wordModel
        // With parentUwid "123" and text "foo", the key becomes "123" and the word "foo";
        // otherwise the text stays the key and the word stays null.
        if (model?.parentUwid.isNullOrEmpty().not()) {
            word = item.text
            uwid = model?.parentUwid
        }

        val context = activity

        // Non-numeric keys are treated as web addresses.
        if (uwid == null || !TextUtils.isDigitsOnly(uwid)) {
            Intent(context, WebShowActivity::class.java).run {
                putExtra("extra_web_site", uwid)
                putExtra("extra_search_key", word)
                context.startActivity(this)
            }
        } else {
            run {
                // A supplied callback replaces opening the word page.
                if (callback != null) {
                    callback.invoke(uwid, word)
                } else {
                    val intent = Intent(context, WordPagesActivity::class.java).apply {
                        val info = WordExtraInfo(uwid).apply {
                            auto_uwid = word
                            gtype = "8207"
                            page_from = "suggest"
                        }

                        putExtra("extra_data", info)
                    }
                    context.startActivity(intent)
                }
            }

            // Key "123" with query "a b" logs "123_a%20b".
            val s = "${uwid}_${Uri.encode(viewModel.query.value)}"
            AnalyticsKeys.logEvent(s, "app_21_")
        }
    }
}
