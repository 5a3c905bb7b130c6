/*
 * Writes word cache entries to table_word_cache in one transaction, replacing rows with a matching
 * key. saveWordCache is synchronized on the companion, so concurrent calls run one at a time.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.WordCacheInfo

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * WordCache localstore
 */
class WordCacheStore {
    // 表 写入
    companion object WordCacheWriter {
        val tag by lazy { WordCacheStore::class.java.simpleName }

        @Synchronized
        fun saveWordCache(dataList: List<WordCacheInfo>) {
            var db: SQLiteDatabase? = null
            try {
                BaseApplication.getInstance()
                // If this returns null, every db call below is skipped and nothing is written.
                db = DbUtils.openDatabase(true)
                db?.apply {
                    beginTransaction()
                }
                for (info in dataList) {
                    // pos is always written as an empty string, and the other fields are stored as
                    // their toString values.
                    db?.execSQL(
                        "replace into table_word_cache(uwid,word,pos,header) VALUES(?,?,?,?);",
                        arrayOf(
                            info.uwid.toString(),
                            info.word.toString(),
                            "",
                            info.header.toString()
                        )
                    )
                }
                // This is reached only if every insert succeeded. On an exception it is skipped
                // and the error is logged, but the finally block still calls commitTransaction.
                db?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(tag,e)
            } finally {
               WelderexAppDBApi.commitTransaction(db)
            }

        }
    }
}
