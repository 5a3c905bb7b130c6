/*
 * Access-ordered LRU of string lists keyed by string, capped at 50 entries.
 */
package com.welderex.vector.hdx

import java.util.LinkedHashMap

class SearchStringCache : LinkedHashMap<String, List<String>>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: Map.Entry<String, List<String>>) = size > 50
}
