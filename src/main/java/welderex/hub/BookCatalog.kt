/*
 * Serves book metadata from an asset JSON catalog held by one lazily created shared instance. The
 * catalog is parsed on first need and kept. Each lookup fills cover drawable ids into the cached
 * book and returns book.clone(). Audio paths come from a local listen dictionary keyed by the book
 * id plus ".json", and each one found is cached per id.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadTraningBookCategory.Book
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.log.api.WelderexLogApi
import java.util.concurrent.ConcurrentHashMap

internal class BookCatalog private constructor() {

    /**
     * Stays null until a successful load. A missing or unparsable asset also leaves it null, so
     * the next call tries to load again.
     */
    private var bookMap: Map<String, Book>? = null

    /**
     * Holds only paths that were found; a missing dictionary entry isn't stored and is looked up
     * again next time.
     */
    private val audioPathCache = ConcurrentHashMap<String, String>()


    // ---------------------------
    // 查询书籍
    // ---------------------------
    fun findBook(bookId: String): Book {
        val book = loadBookMap()?.get(bookId)

        if (book != null) {
            DictResourceLoader.getInstance()
            // The cover file name with ".png" removed is used as the drawable resource name, e.g.
            // "b1.png" becomes "b1".
            book.coverImage = WelderexAppResApi.getDrawableIdByName(
                book.bookCover?.replace(".png", "")
            )
        }

        if (book != null) {
            DictResourceLoader.getInstance()
            book.coverBookImage = WelderexAppResApi.getDrawableIdByName(
                book.cover?.replace(".png", "")
            )
        }

        // An unknown id yields a new Book built from the id and a not-found message, never null.
        return book?.clone() ?: Book(bookId, "书籍信息不存在$bookId")
    }

    /** The same as [findBook]. */
    fun getBook(bookId: String): Book = findBook(bookId)

    /** The stored intro JSON of the book of type [dtype], or null. */
    fun getIntroJson(dtype: String?): String? = ModuleInfoSource.Cache.getIntroJson(dtype)

    /** The stored chapter (intro) JSON of book [bookId], as the reading shelf reads it. */
    fun getChapterJson(bookId: String): String? = getIntroJson(bookId)

    /** Every catalog book by id, or null when the catalog can't be read. */
    fun getBookMap(): Map<String, Book>? = loadBookMap()

    // ---------------------------
    // 获取音频文件路径
    // ---------------------------
    @Synchronized
    fun getAudioPath(bookId: String): String? {
        return readAudioPath(bookId)
    }

    // 先查缓存，未命中时从本地词典读取并缓存
    fun readAudioPath(bookId: String): String? = synchronized(this) {
        // A cache hit returns at once. Otherwise the listen dictionary for the current gtype id is
        // searched, and putIfAbsent keeps any path already stored for this id.
        audioPathCache[bookId] ?: synchronized(this) {
            audioPathCache[bookId] ?: run {
                val jsonFileName = "$bookId.json"

                DictResourceLoader.getInstance()
                    .getLocalDict(WelderexAppEnvApi.gtypeId.toString(), ".listen", false)
                    ?.findByKey(jsonFileName)
                    ?.also { audioPathCache.putIfAbsent(bookId, it) }
            }
        }
    }

    // ---------------------------
    // 加载书籍集合
    // ---------------------------
    private fun loadBookMap(): Map<String, Book>? {
        if (bookMap == null) {
            val jsonStr = WelderexAppFileApi.getAssetFileText(CONFIG_PATH)
            val jsonApi = WelderexAppJsonApi
            var map: Map<String, Book>? = null
            if (!jsonStr.isNullOrEmpty()) {
                // The adapter needs the explicit Map<String, Book> type because generic arguments
                // are erased at runtime; nullSafe makes a JSON null parse to null instead of
                // failing.
                val type =
                    Types.newParameterizedType(MutableMap::class.java, String::class.java, Book::class.java)
                // Parse errors are logged together with the raw JSON and the target type, and
                // leave the map null.
                val result = runCatching {
                    jsonApi.moshi.adapter<Map<String, Book>>(type).nullSafe().fromJson(jsonStr)
                }
                result.exceptionOrNull()?.let {
                    WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$jsonStr type=$type")
                }
                map = result.getOrNull()
            }
            bookMap = map
        }
        return bookMap
    }

    /** Access to the shared catalog. */
    object LOCK {
        /**
         * Both accessors return the same shared instance as get().
         */
        @JvmStatic
        fun bookStore(): BookCatalog = BookCatalog.get()

        @JvmStatic
        fun getBookStore(): BookCatalog = BookCatalog.get()
    }

    // 单例
    companion object {
        @Volatile
        var instance: BookCatalog? = null

        @JvmStatic
        fun get(): BookCatalog {
            // The volatile field lets the unlocked read see a fully built instance. The second
            // check under the lock stops two threads from each creating a catalog.
            return instance ?: synchronized(this) {
                instance ?: BookCatalog().also { instance = it }
            }
        }

        private const val CONFIG_PATH = "json/home_describe_reading.json"
    }


}
