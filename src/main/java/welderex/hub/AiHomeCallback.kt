/*
 * Declares what the AI home feature needs from its host: word translation splitting, definition
 * lookup and lookup recording, lifecycle steps such as init, launch, start, refresh and dismiss,
 * plus a token, preferences, bitmaps, a translate dialog, struct info, status and web or word
 * pages.
 */
package welderex.hub

import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.bean.AiMallStructInfo
import com.welderex.lib.ocr.bean.TranslateWordDefInfo

interface AiHomeCallback {

    /**
     * Returns two lists of definitions for one word as a Pair2; the interface itself fixes no rule
     * for how entries are split between them.
     */
    fun splitTranslations(word: String, splitInfos: List<AppTranslationInfo.SplitInfo>): Pair2<List<TranslateWordDefInfo>, List<TranslateWordDefInfo>>

    fun findDefinition(word: String, attrs: String): String?

    fun recordWordLookup(word: String, dtype: String, source: String)

    fun init(context: Context)

    fun launch(context: Context)

    fun clearCache()

    fun getToken(): String?

    fun showTranslateDialog(activity: FragmentActivity, callback: Function0<Unit>)

    fun loadBitmap(path: String): Bitmap?

    fun dismiss()

    fun refresh()

    fun onStart()

    fun getStructInfo(): AiMallStructInfo

    fun setPreference(key: String?, value: String?)

    fun openWebPage(context: Context, path: String?, title: String?)

    fun getStatus(): Int

    /** Opens the word page of uwid, with dtypeId's entry active. */
    fun openWordDetail(uwid: String?, dtypeId: String?)
}
