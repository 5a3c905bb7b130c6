/*
 * Builds wordbook-switch JSON objects and keeps a reading index setting in shared preferences.
 * buildBookSwitchJson sets the original-book flags from bookId and fileType. When the book is not
 * fully original, it collects uwids from the study book database into an insertion-ordered set
 * through appendFilteredUwids. getIndexSetting parses the stored JSON with gson and saves a
 * default when nothing is stored; saveIndexSetting writes it back, and both force indexType to
 * 302.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.IndexSettingInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedHashSet

class WordBookSwitchViewModel : BaseViewModel() {
    companion object {
        /**
         * Both original flags are true here, whereas buildBookSwitchJson also needs fileType 0 for
         * isOriginalFullSet; no uwids key is written.
         */
        @JvmStatic
        fun createOriginalBookJson(wordbookId: String): JSONObject {
            return JSONObject().apply {
                put("wordbookId", wordbookId)
                put("wordbookName", "\u539f\u4e66")
                put("isOriginalBook", true)
                put("isOriginalFullSet", true)
            }
        }
    }

    /**
     * The preference key is a fixed prefix plus WelderexAppEnvApi.gtypeId, so each gtypeId has its
     * own stored setting.
     */
    private val settingStore: SharedPreferenceDelegate<String> = SharedPreferenceDelegate(
        "054_reading_${WelderexAppEnvApi.gtypeId}",
        "",
    )

    private var readingBookSettingJson: String by settingStore

    fun buildBookSwitchJson(
        bookId: String,
        bookName: String?,
        fileType: Int,
        isStudyBook: Boolean,
    ): JSONObject {
        // isOriginalBook in the JSON takes isOriginalFullSetRequested, and isOriginalFullSet takes
        // the local isOriginalBook. Study book "8207" with fileType 0 sets both true and writes no
        // uwids; with fileType 1 only isOriginalBook is true and uwids are collected.
        val isOriginalFullSetRequested = isStudyBook && bookId == "8207"
        val isOriginalBook = isOriginalFullSetRequested && fileType == 0
        return JSONObject().apply {
            put("wordbookId", bookId)
            put("wordbookName", bookName ?: bookId)
            put("isOriginalBook", isOriginalFullSetRequested)
            put("isOriginalFullSet", isOriginalBook)
            if (!isOriginalBook) {
                // Book "8207" looks up its study book under the gtypeId instead of its own id.
                val studyBookKey = if (bookId == "8207") {
                    WelderexAppEnvApi.gtypeId.toString()
                } else {
                    bookId
                }
                val studyBookEntity = DBStudyBookApi.getStudyBook(null, studyBookKey)
                // A missing study book yields an empty uwids array rather than leaving the key
                // out.
                val uwids = if (studyBookEntity == null) {
                    emptyList<String>()
                } else {
                    // The LinkedHashSet drops duplicate uwids across index keys and keeps the
                    // order in which they were first seen.
                    LinkedHashSet<String>().apply {
                        val yhList = studyBookEntity.yh ?: arrayListOf()
                        // For keys listed in ReviewSettings.sectionCodes, each list entry is used
                        // directly as an index key.
                        val isSpecialStudyBook = ReviewSettings.sectionCodes.contains(studyBookKey)
                        if (isSpecialStudyBook) {
                            studyBookEntity.list?.forEach { indexKey ->
                                appendFilteredUwids(indexKey, studyBookKey, fileType, this)
                            }
                        } else {
                            val studyBookJson = studyBookEntity.list
                            // With no yh entries but a non-empty list, each list entry names a
                            // nested study book, looked up first as key-entry and then as entry
                            // alone; its yh items supply the index keys.
                            if (yhList.isEmpty() && studyBookJson != null && studyBookJson.isNotEmpty()) {
                                studyBookEntity.list?.forEach { bookIdIndex ->
                                    val studyIndex = "$studyBookKey-$bookIdIndex"
                                    val studyBookBean =
                                        DBStudyBookApi.getStudyBook(null, studyIndex)
                                            ?: DBStudyBookApi.getStudyBook(null, bookIdIndex)
                                    studyBookBean?.yh?.let { students ->
                                        students.forEach { student ->
                                            val key = "$studyBookKey-${student.index}"
                                            appendFilteredUwids(key, studyBookKey, fileType, this)
                                        }
                                    }
                                }
                            } else {
                                yhList.forEach { student ->
                                    val key = "$studyBookKey-${student.index}"
                                    appendFilteredUwids(key, studyBookKey, fileType, this)
                                }
                            }
                        }
                    }.toList()
                }
                put("uwids", JSONArray(uwids))
            }
        }
    }

    fun appendFilteredUwids(
        key: String,
        dtype: String,
        resType: Int,
        target: LinkedHashSet<String>,
    ) {
        // Strips every character other than letters, digits, underscore and hyphen before the key
        // is used for lookups.
        val safeKey = Regex("[^A-Za-z_0-9\\-]").replace(key, "")
        var indexUwids = getUwidListByKey(safeKey, ".index", dtype)
        // The gtypeId lookup runs only when the first lookup returns null; an empty list does not
        // trigger it and adds nothing.
        if (indexUwids == null) {
            indexUwids =
                getUwidListByKey(safeKey, ".index", WelderexAppEnvApi.gtypeId.toString())
        }
        if (!indexUwids.isNullOrEmpty()) {
            // Null or blank uwids from the built index list are skipped.
            CollectionDao.buildWordIndexList(resType, safeKey, indexUwids)
                .mapNotNull { it.uwid?.takeIf(String::isNotBlank) }
                .forEach(target::add)
            // The logged size is that of the whole target set, not just this key's additions.
            WelderexLogApi.info(
                "WordBookSwitchViewModel",
                "appendFilteredUwidsByIndexKey key=$safeKey dtype=$dtype size=${target.size}",
            )
        }
    }

    fun getIndexSetting(): IndexSettingInfo {
        // An absent or blank stored value creates the default with key "8207" and filterMode 0,
        // and saves it at once.
        return if (readingBookSettingJson.isNullOrBlank()) {
            IndexSettingInfo(302).apply {
                indexType = 302
                indexKey = "8207"
                indexname = "\u539f\u4e66"
                filterMode = 0
            }.also(::saveIndexSetting)
        } else {
            // JSON that fails to parse falls back to IndexSettingInfo(302) without saving it.
            readingBookSettingJson.takeIf { !it.isNullOrBlank() }
                ?.runCatching { gson.fromJson(this, IndexSettingInfo::class.java) }
                ?.getOrNull()
                ?: IndexSettingInfo(302)
        }.apply {
            // Runs on every path: a "8207" key with a blank name gets the default name, and
            // indexType is forced to 302 whatever was stored.
            if (indexKey == "8207" && indexname.isNullOrBlank()) {
                indexname = "\u539f\u4e66"
            }
            indexType = 302
        }
    }

    fun saveIndexSetting(settingInfo: IndexSettingInfo) {
        // Changes the caller's object before serializing it.
        settingInfo.indexType = 302
        readingBookSettingJson = gson.toJson(settingInfo)
    }
}
