package welderex.hub

import com.welderex.collection.api.DBCollectionApi

/**
 * The word-collection calls of the book reader (BookReaderFlutterActivity): a word filed into or out of
 * a folder, and a folder's words; hands on to [DBCollectionApi].
 */
object SynchronizationApi {

    /** Files [uwid] into folder [fid] of category type [type] (1 words, 7 phrases). */
    @JvmStatic
    fun addWord(type: Int, fid: Int, uwid: String?) = DBCollectionApi.addCollectionWord(type, fid, uwid)

    /** Takes [uwid] out of folder [fid] of category type [type]. */
    @JvmStatic
    fun removeWord(type: Int, fid: Int, uwid: String?) = DBCollectionApi.removeCollectionWord(type, fid, uwid)

    /** The words (category type 1) in folder [fid]. */
    @JvmStatic
    fun getWordUwids(fid: Int): List<String> = DBCollectionApi.getCollectionWordUwids(1, fid)

    /** Whether [uwid] is in any of the user's word collections (the vocabulary book). */
    @JvmStatic
    fun isSycWord(uwid: String?): Boolean = DBCollectionApi.isWordInCollection(uwid)
}
