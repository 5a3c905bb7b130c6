/*
 * Looks up words by uwid in the local lexicons that DictResourceLoader provides, and parses the
 * JSON into IInsideWord with Gson. The companion helpers pick display text for a word.
 * findDictWordDefInfo returns a dictionary entry only for atypeId 8205, when the app grant is
 * authorized and 2100481 is not. When that entry exists, getChineseText, getDefinitionText and
 * getPinyinOrPos use its fields; otherwise they fall back to the word's own fields, and then to an
 * empty string.
 */
package welderex.hub

import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict

import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

open class WordDisplayUtil : BaseHelper() {

    val gson: Gson by lazy {
        GsonFactory.createGson()
    }

    /**
     * Returns null when dictName is null, when the lexicon or the entry is missing or empty, or
     * when lookup or parsing throws (the error is logged); a null gtypeId is passed as the string
     * "null".
     */
    fun findWord(gtypeId: Int?, uwid: String, dictName: String?): IInsideWord? {
        var word: IInsideWord? = null
        try {
            val json = DictResourceLoader.builderLazy.value.getLocalDict2(gtypeId.toString(), dictName ?: return null, true)?.findByUwid(uwid)
            if (!json.isNullOrEmpty()) {
                word = gson.fromJson(json, IInsideWord::class.java)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return word
    }

    /** The word [uwid] of the current gtype's lexicon [dictName], as the caller's word type. */
    @Suppress("UNCHECKED_CAST")
    fun <T> loadWordFromLexicon(uwid: String, dictName: String?): T? =
        findWord(WelderexAppEnvApi.gtypeId, uwid, dictName) as T?

    /** The lexicon [suffix] (".dict", ".archetype") of gtype [gtype], or null when it is missing. */
    fun openDictionary(gtype: String, suffix: String): DaoAppLocalDict? =
        DictResourceLoader.builderLazy.value.getLocalDict2(gtype, suffix, true)

    companion object {

        // Named after the companion object's own class, so the value is "Companion", not the outer
        // class name.
        private val TAG by lazy {
            Companion::class.java.simpleName
        }

        /** [TAG] as the QR import logs under it. */
        val tag: Lazy<String> = lazy { TAG }

        // Performs the same lookup as getWordByUwid and the static loadWordFromLexicon, using the
        // current gtypeId; the three differ only in their declared return type.
        @JvmStatic
        fun findWord(util: WordDisplayUtil, uwid: String, dictName: String?): Any? =
            util.findWord(WelderexAppEnvApi.gtypeId, uwid, dictName)

        @JvmStatic
        fun getWordByUwid(util: WordDisplayUtil, uwid: String, dictName: String?): Any? =
            util.findWord(WelderexAppEnvApi.gtypeId, uwid, dictName)

        /** The word [uwid] of the current gtype's lexicon [dictName] (".dict", ".example"), or null. */
        @JvmStatic
        fun loadWordFromLexicon(util: WordDisplayUtil, uwid: String, dictName: String?): IInsideWord? =
            util.findWord(WelderexAppEnvApi.gtypeId, uwid, dictName)

        // Returns the first allchn of the dictionary entry if one exists, otherwise chn, otherwise
        // chdef, otherwise an empty string. For example, with no entry, an empty chn and a chdef
        // of "x", the result is "x".
        @JvmStatic
        fun getChineseText(word: IInsideWord?): String? {
            val bean = findDictWordDefInfo(word)
            return if (bean == null) {
                if (word?.chn.isNullOrEmpty()) {
                    if (word?.chdef.isNullOrEmpty()) {
                        ""
                    } else {
                        word?.chdef
                    }
                } else {
                    word?.chn
                }
            } else {
                bean.allchn?.firstOrNull()
            }
        }

        @JvmStatic
        fun getDefinitionText(word: IInsideWord?): String? {
            // With an entry, returns its def, even when that is null; without one, returns the
            // word's def, or an empty string when def is null or empty.
            val bean = findDictWordDefInfo(word)
            return if (bean == null) {
                if (word?.def.isNullOrEmpty()) {
                    ""
                } else {
                    word?.def
                }
            } else {
                bean.def
            }
        }

        @JvmStatic
        fun findDictWordDefInfo(word: IInsideWord?): IInsideWord.DictWordDefInfo? {
            // Every app other than atypeId 8205 gets null here, so the callers always use the
            // word's own fields.
            if (WelderexAppEnvApi.atypeId != 8205) return null
            if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appGrant) &&
                !WelderexAppAuthApi.isAuthorize("2100481")
            ) {
                val dictionary = word?.dictionary
                if (!dictionary.isNullOrEmpty()) {
                    // Returns the first definition listed under key "8219", or null when that key
                    // is absent.
                    return dictionary["8219"]?.get(0)
                }
            }
            return null
        }

        // With an entry, returns its def whatever needPinyin is. Without one, returns an empty
        // string unless needPinyin is true; then it returns pinyin for language "z" and pos for
        // any other language, with a missing value giving an empty string.
        @JvmStatic
        fun getPinyinOrPos(word: IInsideWord?, needPinyin: Boolean?): String {
            val bean = findDictWordDefInfo(word)
            return if (bean == null) {
                if (needPinyin != true) {
                    ""
                } else if (word?.language == "z") {
                    word?.pinyin ?: ""
                } else {
                    word?.pos ?: ""
                }
            } else {
                bean.def ?: ""
            }
        }
    }
}
