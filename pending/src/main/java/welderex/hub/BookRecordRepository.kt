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

    /** Every bookmark of book type [dtype] as a JSON array, for the reader page. */
    @JvmStatic
    fun getBookmarksJson(dtype: String?): String? =
        WelderexAppJsonApi.toJson(ReadDataStore.ReadRecordOps.listUnderlines(dtype))
}
