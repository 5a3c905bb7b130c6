/*
 * LRU cache of AppSearchWordItem lists by string key; a put that reaches 51 entries drops the
 * least recently used one.
 */
package com.welderex.vector.hdx

import com.welderex.vector.pojo.AppSearchWordItem
import java.util.LinkedHashMap

class SearchItemCache : LinkedHashMap<String, List<AppSearchWordItem>>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: Map.Entry<String, List<AppSearchWordItem>>) = size > 50
}
