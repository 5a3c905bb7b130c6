// The app's dictionary text helper (class missing from the tree): the members the collection list uses.
package cn.telleto.android.digitize.repo.tool

import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ClipTextFilter

/** Index-head helpers of the collection lists (the same rules as the collection DAO's letter grouping). */
object DictUtilitiesKotlin {

    /** True when [key] is already a usable index head: one plain letter A-Z or a-z. */
    @JvmStatic
    fun isEmptyKey(key: String?): Boolean = ClipTextFilter.isLetter(key)

    /** The index letter of a pinyin initial (a toned vowel gives its plain letter); other text as is. */
    @JvmStatic
    fun toPinyin(text: String?): String? = ClipTextFilter.normalizeLetter(text)

    /**
     * True when [uwid] is an entry of the current product's dictionary (".dict"): the collection list
     * shows those from the dictionary, and any other uwid as a writing content.
     */
    @JvmStatic
    fun isComposeUwid(uwid: String?): Boolean {
        if (uwid.isNullOrEmpty()) return false
        return try {
            !DictResourceLoader.builderLazy.value
                .getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".dict", true)
                ?.findByUwid(uwid).isNullOrEmpty()
        } catch (e: Exception) {
            WelderexLogApi.exception("DictUtilitiesKotlin", e)
            false
        }
    }
}
