/*
 * Kotlin singleton that exposes the native "hdx" search library to the app through external
 * functions: text index lookups, Chinese segmentation, lemma and Metaphone lookups, wildcard
 * expansion, FAISS vector search and memory control. Each call passes index names plus
 * caller-allocated arrays alongside an Int return value. The Long returned by loadFaissIndex is
 * the handle that searchFaiss and freeFaissIndex take.
 */
package com.welderex.vector.hdx

object HdxSearchBridge {

    init {
        // This runs once, on first access to any member of the object. If the library cannot be
        // loaded, object initialization fails, and every later call from the same class loader
        // fails as well.
        System.loadLibrary("hdx")
    }

    // ============ 初始化 ============

    external fun setIndexDir(dir: String)

    // ============ 检索 ============
    // indexType: IndexType.value（1=WORD, 2=PHRASE, 3=SENTENCE, 4=LEMMA, 5=CHINESE, 6=METAPHONE）
    // searchMode: 0=EXACT, 1=PREFIX, 2=FUZZY, 3=WILDCARD

    external fun search(
        indexName: String,
        indexType: Int,
        query: String,
        searchMode: Int,
        limit: Int,
        maxEditDistance: Int,
        enableLemmaExpansion: Boolean,
        outDocIds: IntArray,
        outScores: FloatArray,
        outFreqs: IntArray,
        outTerms: Array<String>
    ): Int

    /**
     * Unlike the single search, batch calls take an array of queries and return only ids and
     * scores. This one also takes a separate lemma index name.
     */
    external fun batchSearch(
        indexName: String,
        indexType: Int,
        queries: Array<String>,
        searchMode: Int,
        limit: Int,
        lemmaIndexName: String,
        outDocIds: IntArray,
        outScores: FloatArray
    ): Int

    /**
     * Each inner array is one group of queries, so the outer length is the number of groups, not
     * the number of terms.
     */
    external fun batchSearchWithGroups(
        indexName: String,
        indexType: Int,
        queryGroups: Array<Array<String>>,
        searchMode: Int,
        limit: Int,
        outDocIds: IntArray,
        outScores: FloatArray
    ): Int

    external fun batchExists(
        mainIndexName: String,
        mainIndexType: Int,
        lemmaIndexName: String,
        words: Array<String>,
        outFlags: IntArray
    ): Int

    external fun batchCheckPhrases(
        indexName: String,
        phrases: Array<String>,
        outFlags: IntArray
    ): Int

    // ============ 分词 ============

    external fun segmentChinese(
        indexName: String,
        text: String,
        maxWordLen: Int,
        outTerms: Array<String>
    ): Int

    // ============ 词形变体 ============

    external fun searchLemmaVariants(
        indexName: String,
        query: String,
        excludedWord: String,
        outTerms: Array<String>
    ): Int

    // ============ 词干 ============

    external fun searchLemmaStem(
        indexName: String,
        query: String,
        outTerms: Array<String>
    ): Int

    // ============ Metaphone ============

    external fun searchMetaphone(
        metaphoneIndexName: String,
        wordBaseIndexName: String,
        query: String,
        limit: Int,
        outTerms: Array<String>,
        outDistances: FloatArray
    ): Int

    // ============ 通配符展开 ============

    external fun expandWildcard(
        indexName: String,
        indexType: Int,
        pattern: String,
        limit: Int,
        outTerms: Array<String>
    ): Int

    // ============ FAISS ============

    external fun freeFaissIndex(ptr: Long)

    external fun searchFaiss(
        ptr: Long,
        query: FloatArray,
        limit: Int,
        outDocIds: LongArray,
        outScores: LongArray
    ): Int

    /**
     * The returned Long is a native handle. Keep it until freeFaissIndex is called on it, and do
     * not use it after that call.
     */
    external fun loadFaissIndex(path: String): Long

    // ============ 内存 ============

    external fun trimMemory(maxCacheSize: Long)

    /**
     * Separate from trimMemory, which takes a size limit. This call takes no arguments.
     */
    external fun releaseAll()

}
