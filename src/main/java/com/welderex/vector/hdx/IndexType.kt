/*
 * Integer codes 1–6 sent as the indexType argument of HdxSearchBridge native calls.
 */
package com.welderex.vector.hdx

/**
 * 索引类型
 */
enum class IndexType(val value: Int) {
    WORD(1),
    PHRASE(2),
    SENTENCE(3),
    LEMMA(4),
    CHINESE(5),
    METAPHONE(6);

    companion object
}
