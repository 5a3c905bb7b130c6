/*
 * Access-ordered LRU map of strings to string lists, holding at most 200 entries.
 */
package com.welderex.vector.hdx

import java.util.LinkedHashMap

// LRU 缓存
class LemmaCache : LinkedHashMap<String, List<String>>(64, 0.75f, true) {
    override fun removeEldestEntry(eldest: Map.Entry<String, List<String>>) = size > 200
}
