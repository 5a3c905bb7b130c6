// Stands in for the lexicon module's native dictionary engine (missing from the first commit, a native
// library of the app's maker): a small engine of its own over a plain text format, written from its callers.
//
// Dictionary file format (UTF-8 text, gzip-packed or not: the installer unpacks ".adgz"/".dgz" assets):
//   one record a line, three fields separated by TAB:   uwid<TAB>key<TAB>value
//   - uwid given (digits): a dictionary entry; value is its entry (the JSON its callers parse: DictWord,
//     AppWordModel ...) and key its headword (searchByKey/searchForSameKeys of the key list the uwid;
//     searchByKey of the uwid itself gives the entry).
//   - uwid empty: a plain record; value is what searchByKey(key) answers, as it is.
//   - in value, \t \n \\ stand for tab, newline and backslash; a value "base64:<data>" holds bytes
//     (e.g. a list of big-endian 32-bit uwids, as the ".sugg" and ".index" readers decode them).
//   - empty lines and lines starting with '#' are skipped.
package com.welderex.ciku

import com.welderex.log.api.WelderexLogApi
import java.io.File
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

abstract class BaseDaoLocalDict {

    /** Converts a source dictionary into the engine's format; negative on failure. */
    protected fun convertADict(mode: Int, srcPath: String?, dstPath: String, salt: Int): Int = try {
        val src = File(srcPath ?: return -1)
        // the source is read (and checked) before it is written under the engine's path; loadADict takes what was read
        val lexicon = Lexicon.parse(src)
        File(dstPath).also { it.parentFile?.mkdirs() }.let { src.copyTo(it, true) }
        converted[dstPath] = lexicon
        0
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e, "convertADict() $srcPath")
        -1
    }

    /** Loads a converted dictionary under dictId; -1 on failure. */
    protected fun loadADict(mode: Int, dictId: Int, path: String, salt: Int): Int = try {
        dicts[dictId] = converted.remove(path) ?: Lexicon.parse(File(path))
        dictId
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e, "loadADict() $path")
        -1
    }

    protected fun releaseADict(dictId: Int) {
        dicts.remove(dictId)
    }

    /**
     * Uwids of the words that cover the clicked spot: the words made of an end of left and a start of
     * right (the clicked character first), longest first, tab-separated; null when none.
     */
    protected fun clickCnMatch(dictId: Int, left: String, right: String): ByteArray? {
        val dict = dicts[dictId] ?: return null
        val found = LinkedHashSet<String>()
        for (length in minOf(dict.longestKey, left.length + right.length) downTo 1) {
            for (fromRight in minOf(length, right.length) downTo 1) {
                val fromLeft = length - fromRight
                if (fromLeft > left.length) continue
                dict.uwidsOfKey[left.substring(left.length - fromLeft) + right.substring(0, fromRight)]?.let(found::addAll)
            }
        }
        return found.takeIf { it.isNotEmpty() }?.joinToString("\t")?.toByteArray()
    }

    /**
     * The plain value under key, else the uwids of the entries spelt key (tab-separated), else the entry
     * whose uwid key is (as DictLookupUtils reads a word by its uwid); null when none.
     */
    protected fun searchByKey(dictId: Int, key: String?): ByteArray? {
        val dict = dicts[dictId] ?: return null
        return dict.values[key] ?: dict.uwidsOfKey[key]?.joinToString("\t")?.toByteArray() ?: dict.entries[key]
    }

    /** Keys starting with key, tab-separated; null when none. */
    fun searchByKeyForPrefix(dictId: Int, key: String?): ByteArray? {
        val dict = dicts[dictId] ?: return null
        if (key.isNullOrEmpty()) return null
        return dict.uwidsOfKey.keys.filter { it.startsWith(key) }.sortedBy { it.length }.take(PREFIX_LIMIT)
            .takeIf { it.isNotEmpty() }?.joinToString("\t")?.toByteArray()
    }

    protected fun searchByUwid(dictId: Int, uwid: Int): ByteArray? = dicts[dictId]?.entries?.get(uwid.toString())

    /** One entry (or null) per uwid, in order. */
    protected fun searchByUwidBatch(dictId: Int, uwids: IntArray): Array<ByteArray?> =
        Array(uwids.size) { searchByUwid(dictId, uwids[it]) }

    protected fun searchByUwidForKey(dictId: Int, uwid: Int): ByteArray? = dicts[dictId]?.keyOfUwid?.get(uwid.toString())?.toByteArray()

    /** Every key of the dictionary in the order of its file, tab-separated, at most limit of them. */
    protected fun searchForKeys(dictId: Int, limit: Int = Int.MAX_VALUE): ByteArray? =
        dicts[dictId]?.keys?.take(limit)?.takeIf { it.isNotEmpty() }?.joinToString("\t")?.toByteArray()

    /**
     * Splits a query into the dictionary's words (longest match first, characters of no word skipped):
     * a JSON array of {"content": <the word's uwids, tab-separated>}; null when not split.
     */
    fun querySplit(dictId: Int, key: String?): String? {
        val dict = dicts[dictId] ?: return null
        if (key.isNullOrEmpty()) return null
        val parts = org.json.JSONArray()
        var start = 0
        while (start < key.length) {
            val length = (minOf(dict.longestKey, key.length - start) downTo 1)
                .firstOrNull { dict.uwidsOfKey.containsKey(key.substring(start, start + it)) }
            if (length == null) {
                start++
                continue
            }
            val uwids = dict.uwidsOfKey.getValue(key.substring(start, start + length))
            parts.put(org.json.JSONObject().put("content", uwids.joinToString("\t")))
            start += length
        }
        return if (parts.length() == 0) null else parts.toString()
    }

    /** Uwids of the entries spelt key, tab-separated; null when none. */
    protected fun searchForSameKeys(dictId: Int, key: String?): String? = dicts[dictId]?.uwidsOfKey?.get(key)?.joinToString("\t")

    /** One loaded dictionary file. */
    private class Lexicon {
        val entries = HashMap<String, ByteArray>()
        val keyOfUwid = HashMap<String, String>()
        val uwidsOfKey = LinkedHashMap<String, MutableList<String>>()
        val values = HashMap<String, ByteArray>()
        val keys = LinkedHashSet<String>()
        var longestKey = 0

        companion object {
            fun parse(file: File): Lexicon {
                val dict = Lexicon()
                file.forEachLine(Charsets.UTF_8) { line ->
                    if (line.isBlank() || line.startsWith("#")) return@forEachLine
                    val fields = line.split('\t', limit = 3)
                    if (fields.size < 3) throw IllegalArgumentException("bad record: $line")
                    val (uwid, key, value) = fields
                    dict.keys.add(key)
                    if (uwid.isEmpty()) {
                        dict.values[key] = decode(value)
                    } else {
                        dict.entries[uwid] = decode(value)
                        dict.keyOfUwid[uwid] = key
                        dict.uwidsOfKey.getOrPut(key) { ArrayList() }.add(uwid)
                        dict.longestKey = maxOf(dict.longestKey, key.length)
                    }
                }
                return dict
            }

            private fun decode(value: String): ByteArray {
                if (value.startsWith("base64:")) return Base64.getDecoder().decode(value.substring(7))
                val text = StringBuilder(value.length)
                var i = 0
                while (i < value.length) {
                    val c = value[i]
                    if (c == '\\' && i + 1 < value.length) {
                        i++
                        text.append(when (value[i]) { 't' -> '\t'; 'n' -> '\n'; else -> value[i] })
                    } else {
                        text.append(c)
                    }
                    i++
                }
                return text.toString().toByteArray(Charsets.UTF_8)
            }
        }
    }

    companion object {
        private const val TAG = "BaseDaoLocalDict"

        /** At most this many keys answer a prefix search. */
        private const val PREFIX_LIMIT = 50

        /** The loaded dictionaries by dictId. */
        private val dicts = ConcurrentHashMap<Int, Lexicon>()

        /** Dictionaries just converted, by the path they were written to, until loadADict loads them. */
        private val converted = ConcurrentHashMap<String, Lexicon>()

        /** The loaded HTML dictionary (the same file format: its keys are queries, its values HTML). */
        @Volatile
        private var hddict: Lexicon? = null

        /** Loads the HTML dictionary file; negative on failure. */
        @JvmStatic
        fun loadHddict(path: String): Int = try {
            hddict = Lexicon.parse(File(path))
            0
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e, "loadHddict() $path")
            -1
        }

        @JvmStatic
        fun hddictSearchHtml(query: String?): ByteArray? = hddict?.values?.get(query)

        @JvmStatic
        fun freeHddict() {
            hddict = null
        }
    }
}
