package welderex.hub

import cn.telleto.android.digitize.pojo.BookRecordBean
import cn.telleto.android.digitize.pojo.ReadTextUnderlineBean
import com.welderex.framework.api.WelderexAppJsonApi

/** The book reader's records and bookmarks, kept by [ReadDataStore.ReadRecordOps]. */
object BookRecordRepository {
    /** The last reading record of book type [dtype], or null. */
    @JvmStatic
    fun getReadingRecord(dtype: String): BookRecordBean? = ReadDataStore.ReadRecordOps.findReadRecord(dtype)

    @JvmStatic
    fun updateReadingRecord(record: BookRecordBean) = ReadDataStore.ReadRecordOps.saveReadRecord(record)

    /** The bookmarks of chapter [chapterId] lying within [start]..[end]. */
    @JvmStatic
    fun getBookmarks(start: Int, end: Int, dtype: String, chapterId: String): List<ReadTextUnderlineBean> =
        ReadDataStore.ReadRecordOps.listUnderlinesInRange(start, end, dtype, chapterId)

    @JvmStatic
    fun addUnderline(bean: ReadTextUnderlineBean) = ReadDataStore.ReadRecordOps.saveUnderline(bean)

    /** The chapters read to their end, by book type; kept while the app runs. */
    private val readChapterIds = HashMap<String, MutableSet<String>>()

    /** Records that chapter [chapterId] of book type [dtype] was read to its end. */
    @JvmStatic
    fun updateReadingChapterIds(dtype: String, chapterId: String) {
        synchronized(readChapterIds) { readChapterIds.getOrPut(dtype) { LinkedHashSet() }.add(chapterId) }
    }

    /** Every bookmark of book type [dtype] as a JSON array, for the reader page. */
    @JvmStatic
    fun getBookmarksJson(dtype: String?): String? =
        WelderexAppJsonApi.toJson(ReadDataStore.ReadRecordOps.listUnderlines(dtype))
}
