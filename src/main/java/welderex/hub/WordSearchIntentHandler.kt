/*
 * Fills the search box from the launching intent, and a null intent does nothing. A search key
 * from either of two extras goes into the box with the cursor at its end. A history entry looked
 * up by the translation id then replaces it, and a translation is started in a coroutine on the
 * activity.
 */
package welderex.hub

import android.content.Intent
import androidx.appcompat.widget.AppCompatEditText
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.launch

class WordSearchIntentHandler(
    private val intent: Intent?,
    private val activity: WordSearchActivity
) {
    // 每次访问都重新查找搜索框
    private val etSearchView: AppCompatEditText
        get() = activity.findCachedView(R.id.search_view) as AppCompatEditText

    fun handle() {
        if (intent == null) return

        val searchKey = intent.getStringExtra("extra_search_key") ?: intent.getStringExtra("extra_key_search_content")

        if (searchKey != null) {
            etSearchView.setText(searchKey)
            etSearchView.text?.let { etSearchView.setSelection(it.length) }
        }

        // A missing or non-numeric id becomes -1, which is still passed to the lookup.
        val languageUwid = intent.getStringExtra("extra_translation_id")?.toIntOrNull() ?: -1
        val searchHistory = DictDbAccessor.getHistoryInfo(languageUwid)

        // When an entry is found, its text overwrites any search key set above.
        searchHistory?.let {
            etSearchView.setText(it.text)
            activity.launch { WordTranslateCoroutine(activity, it) }
        }
    }
}
