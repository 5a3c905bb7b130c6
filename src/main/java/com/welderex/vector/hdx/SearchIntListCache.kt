/*
 * Access-ordered LRU of Int lists keyed by string, capped at 50.
 */
package com.welderex.vector.hdx

import java.util.LinkedHashMap

class SearchIntListCache : LinkedHashMap<String, List<Int>>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: Map.Entry<String, List<Int>>) = size > 50
}
