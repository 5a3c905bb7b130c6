/*
 * Integer codes 0–3 sent as the searchMode argument to native search calls.
 */
package com.welderex.vector.hdx

/**
 * 搜索模式
 */
enum class SearchMode(val value: Int) {
    EXACT(0),
    PREFIX(1),
    FUZZY(2),
    WILDCARD(3);

    companion object
}
