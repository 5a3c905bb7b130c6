// Stands in, on the host, for the word search (FST) of the app's native library "hdll" that AppFtsIndex's native
// methods call, which can't be had (robolectric.properties instruments AppFtsIndex and names this shadow). fstLoad
// reads the word list at the trie path (one word a line, '#' lines skipped), fstSearch answers the words of it that
// start with the query as prefix matches, or, for a query with wildcards, the words it matches whole ('?' one
// character, '*' any run) as fuzzy matches; the other native methods keep Robolectric's answer for a native method
// (nothing loaded, nothing found).
package com.welderex.vector.fts

import com.welderex.vector.pojo.AppSearchWordItem
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File

@Implements(className = "com.welderex.vector.fts.AppFtsIndex")
class FstEngineStandIn {
    private var words: List<String> = emptyList()

    @Implementation
    fun fstLoad(triePath: String, freqPath: String): Boolean {
        words = File(triePath).takeIf { it.isFile }?.readLines()?.filter { it.isNotBlank() && !it.startsWith("#") }.orEmpty()
        return words.isNotEmpty()
    }

    @Implementation
    fun fstSearch(query: String, maxResults: Int): Array<AppSearchWordItem> {
        val wildcard = query.any { it == '*' || it == '?' }
        val pattern = Regex(query.split('*').joinToString(".*") { part -> part.split('?').joinToString(".") { Regex.escape(it) } })
        return words.filter { if (wildcard) pattern.matches(it) else it.startsWith(query) }.take(maxResults).map {
            AppSearchWordItem(it, 0, if (wildcard) AppSearchWordItem.RESULT_TYPE_FUZZY else AppSearchWordItem.RESULT_TYPE_PREFIX, 0)
        }.toTypedArray()
    }
}
