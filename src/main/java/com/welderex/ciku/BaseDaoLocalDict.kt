// The lexicon module's native dictionary base (missing from the first commit): the dictionary engine is a native library that is not available, so every call answers failure or "not found" as the engine does.
package com.welderex.ciku

import com.welderex.log.api.WelderexLogApi

abstract class BaseDaoLocalDict {

    /** Converts a source dictionary into the engine's format; negative on failure. */
    protected fun convertADict(mode: Int, srcPath: String?, dstPath: String, salt: Int): Int = unavailable("convertADict", -1)

    /** Loads a converted dictionary under dictId; -1 on failure. */
    protected fun loadADict(mode: Int, dictId: Int, path: String, salt: Int): Int = unavailable("loadADict", -1)

    protected fun releaseADict(dictId: Int) {}

    /** Entry for a Chinese phrase clicked between left and right context; null when not found. */
    protected fun clickCnMatch(dictId: Int, left: String, right: String): ByteArray? = null

    protected fun searchByKey(dictId: Int, key: String?): ByteArray? = null

    /** Keys starting with key, tab-separated; null when none. */
    fun searchByKeyForPrefix(dictId: Int, key: String?): ByteArray? = null

    protected fun searchByUwid(dictId: Int, uwid: Int): ByteArray? = null

    /** One entry (or null) per uwid, in order. */
    protected fun searchByUwidBatch(dictId: Int, uwids: IntArray): Array<ByteArray?> = arrayOfNulls(uwids.size)

    protected fun searchByUwidForKey(dictId: Int, uwid: Int): ByteArray? = null

    protected fun searchForKeys(dictId: Int, limit: Int = Int.MAX_VALUE): ByteArray? = null

    /** Splits a query into the dictionary's words: a JSON array of {"content": ...}; null when not split. */
    fun querySplit(dictId: Int, key: String?): String? = null

    protected fun searchForSameKeys(dictId: Int, key: String?): String? = null

    private fun unavailable(call: String, result: Int): Int {
        WelderexLogApi.error(TAG, "$call(): native dictionary engine not available")
        return result
    }

    companion object {
        private const val TAG = "BaseDaoLocalDict"

        /** Loads the HTML dictionary file; negative on failure. */
        @JvmStatic
        fun loadHddict(path: String): Int {
            WelderexLogApi.error(TAG, "loadHddict($path): native dictionary engine not available")
            return -1
        }

        @JvmStatic
        fun hddictSearchHtml(query: String?): ByteArray? = null

        @JvmStatic
        fun freeHddict() {}
    }
}
