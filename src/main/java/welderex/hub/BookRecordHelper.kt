package welderex.hub

import cn.telleto.android.digitize.pojo.BookRecordBean

/** The user's last reading record of a book, as the reading shelf reads it (table_book_read_record). */
internal object BookRecordHelper {
    @JvmStatic
    fun getRecord(bookId: String): BookRecordBean? = ReadDataStore.ReadRecordOps.findReadRecord(bookId)
}
