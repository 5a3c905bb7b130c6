/*
 * Exposes native dictionary lookups: word search, phrase search, lemma and variant lookup,
 * example-sentence search and tokenizing. hdFstInitialize must run first. It copies each needed
 * file from assets into the vector directory when absent, loads the lemma, phrase and sentence
 * indexes, and sets fstLoadStatus from the word-trie load alone. Word, phrase, lemma and variant
 * queries return empty lists while that flag is false; sentence search checks its own handle
 * instead, and tokenizing checks neither. hdFstRelease clears the flag and frees all native state.
 */
package com.welderex.vector.fts

import android.content.Context
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.AppOmniSearch
import com.welderex.vector.pojo.AppSearchWordItem
import java.io.File

internal object AppFtsIndex {

    /**
     * 查询单词词典
     */
    fun hdFstSearch(query: String, top: Int): List<AppSearchWordItem> {
        // Blank queries return empty without calling native code; a null native result also gives
        // an empty list.
        // An index that was never loaded (hdFstInitialize) has nothing to answer.
        if (query.isBlank() || !fstLoadStatus) return emptyList()
        val result = fstSearch(query, top)?.toList() ?: emptyList()
        WelderexLogApi.nLog("[fst] hdFstSearch() query=$query" +
                "->result=${result.joinToString { it.word ?: "" }} result=${result.size}")
        return result
    }


    /**
     * The native side returns one comma-separated string, e.g. "a,b" gives [a, b]; a null result
     * gives an empty list.
     */
    fun getLemmas(word: String): List<String> = if (!fstLoadStatus) emptyList() else fstGetLemmas(word)?.split(",") ?: emptyList()

    fun getVariants(word: String): List<String> = if (!fstLoadStatus) emptyList() else fstGetVariants(word)?.split(",") ?: emptyList()


    /**
     * 查询短语词典
     */
    fun hdFstSearchPhrase(query: String, top: Int): List<AppSearchWordItem> {
        // Same guards as hdFstSearch, but results come from fstSearchHybrid.
        if (query.isBlank() || !fstLoadStatus) return emptyList()
        val result = fstSearchHybrid(query, top)?.toList() ?: emptyList()
        WelderexLogApi.nLog("[fst] hdFstSearchPhrase() query=$query" +
                "->result=${result.joinToString { it.word ?: "" }} result=${result.size}")
        return result
    }

    /**
     * 查询词典 例句索引
     */
    fun hdFstSearchSentence(query: String, top: Int): List<Int> {
        if (query.isBlank()) return emptyList()
        // Checks the sentence handle rather than fstLoadStatus, so this answers whenever the
        // sentence index loaded, even if fstLoad failed.
        if (sentenceIndexPtr == 0L) return emptyList()
        return searchSentence(sentenceIndexPtr, query, top).toList()
    }

    /**
     * 分词
     */
    fun hdFstSmartTokenize(sentence: String): List<String> {
        // No load check here: the native tokenizer is called for any non-blank sentence.
        if (sentence.isBlank()) return emptyList()
        val result = smartTokenize(sentence)?.toList() ?: emptyList()
        WelderexLogApi.nLog("[fst] hdFstSmartTokenize() sentence=$sentence" +
                "->result=${result.joinToString()} result=${result.size}")
        return result
    }

    private var fstLoadStatus = false
    fun hdFstInitialize(context: Context, vectorName: String) {
        val ts1 = System.currentTimeMillis()
        // Once loaded, later calls skip all work and only log, even with a different vectorName;
        // call hdFstRelease first to switch indexes.
        if (!fstLoadStatus) {
            val fstFileNames = arrayOf(
                "hd_lemma_en_l2v.ma",
                "hd_lemma_en_l2v_values.bin",
                "hd_lemma_en_v2l.ma",
                "hd_lemma_en_v2l_values.bin"
            )
            for (fileName in fstFileNames) {
                val destFile = AppOmniSearch.getVectorFile(context, fileName)
                if (!destFile.exists()) {
                    AppOmniSearch.copyAsset(context, fileName, destFile)
                }
            }

            // The four lemma files share the hd_lemma_en prefix, so the native loader receives
            // only the prefix path.
            fstLemmaLoad(File(context.filesDir, "vector/hd_lemma_en").absolutePath)

            val phraseFileName = "hd_phrase_dict_en.ma"
            val phraseDestFile = AppOmniSearch.getVectorFile(context, phraseFileName)
            if (!phraseDestFile.exists()) {
                AppOmniSearch.copyAsset(context, phraseFileName, phraseDestFile)
            }
            fstPhraseLoad(phraseDestFile.absolutePath)

            // The word trie and frequency files are copied here but loaded last, by fstLoad.
            val triePath = "hd_word_dict_en.ma"
            val trieDestFile = AppOmniSearch.getVectorFile(context, triePath)
            if (!trieDestFile.exists()) {
                AppOmniSearch.copyAsset(context, triePath, trieDestFile)
            }

            val freqPath = "hd_word_dict_en.freq"
            val freqDestFile = AppOmniSearch.getVectorFile(context, freqPath)
            if (!freqDestFile.exists()) {
                AppOmniSearch.copyAsset(context, freqPath, freqDestFile)
            }

            val ts2 = System.currentTimeMillis()
            val exampleIndexFileName  = "${vectorName}_example_fts_index.bin"
            val exampleIndexFile = AppOmniSearch.getVectorFile(context, exampleIndexFileName)
            if (!exampleIndexFile.exists()) {
                AppOmniSearch.copyAsset(context, exampleIndexFileName, exampleIndexFile)
            }

            // A handle can survive an earlier call whose fstLoad failed and left the flag false;
            // freeing it first keeps that native index from leaking when it is replaced.
            if (sentenceIndexPtr != 0L) {
                releaseSentenceIndex(sentenceIndexPtr)
                sentenceIndexPtr = 0L
            }

            sentenceIndexPtr = initSentenceIndex(path = exampleIndexFile.absolutePath)
            val ts3 = System.currentTimeMillis() - ts2
            if (sentenceIndexPtr != 0L) {
                WelderexLogApi.dLog("[fst] initSentenceIndex($ts3) success")
            } else {
                WelderexLogApi.wLog("[fst] initSentenceIndex($ts3) failed")
            }
            
            // Only this result sets fstLoadStatus; the lemma and phrase load results do not affect
            // it.
            fstLoadStatus = fstLoad(      triePath   = trieDestFile.absolutePath,   freqPath   = freqDestFile.absolutePath    )
        }
        val ts = System.currentTimeMillis() - ts1
        if (!fstLoadStatus) {
            WelderexLogApi.eLog("[fst] fstLoad($ts) failed")
        } else {
            WelderexLogApi.nLog("[fst] fstLoad($ts) success")
        }
    }
    
    // Native 方法
    private external fun fstLoad(
        triePath: String,
        freqPath: String
    ): Boolean

    private external fun fstLemmaLoad(lemmaFileDirPrefix: String): Boolean

    private external fun fstLemmaRelease()

    private external fun fstGetLemmas(query: String): String?

    private external fun fstGetVariants(query: String): String?

    private external fun fstSearch(query: String, maxResults: Int): Array<AppSearchWordItem>?

    private external fun fstRelease()

    fun hdFstRelease() {
        WelderexLogApi.nLog("[fst] hdFstRelease()")
        // Cleared before freeing, so the guarded queries return empty from here on instead of
        // reaching released native state.
        fstLoadStatus = false
        fstRelease()
        fstLemmaRelease()
        fstPhraseRelease()
        // Resetting the handle to zero makes hdFstSearchSentence return empty and lets a repeated
        // release skip this call.
        if (sentenceIndexPtr != 0L) {
            releaseSentenceIndex(sentenceIndexPtr)
            sentenceIndexPtr = 0L
        }
    }

    private external fun fstSearchHybrid(query: String, maxResults: Int): Array<AppSearchWordItem>?

    private external fun smartTokenize(sentence: String): Array<String>?

    private external fun fstPhraseLoad(triePath: String): Boolean

    private external fun fstPhraseRelease()

    private external fun initSentenceIndex(path: String): Long

    private external fun searchSentence(handle: Long, query: String, maxResults: Int): IntArray

    private external fun releaseSentenceIndex(handle: Long)


    private val TAG by lazy { "AppFtsIndex" }
    /**
     * Native sentence-index handle; zero means none is loaded.
     */
    private var sentenceIndexPtr: Long = 0L
}
