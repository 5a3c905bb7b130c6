// The app's dictionary index repository (class missing from the tree): the members its Kotlin callers use.
package cn.telleto.android.digitize.repo.dict

import welderex.hub.DictDataParser

/**
 * Reads word-id lists from the ".index" lexicons: a book's or unit's uwids under its key, in the
 * lexicon of the given dtype.
 */
object DictRepository {

    /** The uwids stored under [key] in the ".index" lexicon of [dtype]; null when there are none. */
    @JvmStatic
    fun getWordList(index: Int, key: String?, dtype: String): ArrayList<String>? =
        readIndexForType(index, key, dtype)

    /**
     * [getWordList] under the argument names some callers use. [index] is the caller's lookup kind;
     * every kind reads the same ".index" lexicon, with [type] taken as given.
     */
    @JvmStatic
    fun readIndexForType(index: Int, id: String?, type: String): ArrayList<String>? =
        DictDataParser.Parsers.loadDataArrayWithDefault(id, ".index", type, 8)

    /** The uwids of one course unit ("<book>-<unit>"): from the 8221 index, else the 8207 index. */
    @JvmStatic
    fun getCourseWordList(courseId: String?): ArrayList<String>? =
        DictDataParser.Parsers.loadDataArrayWithDefault(courseId, ".index", "8221", 8)
            ?: DictDataParser.Parsers.loadDataArrayWithDefault(courseId, ".index", "8207", 8)
}
