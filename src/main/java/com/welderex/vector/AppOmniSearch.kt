/*
 * Provides one shared search service that turns text into unit-length embeddings with cached ONNX
 * models and queries cached Faiss index files. It also offers a Metaphone-style phonetic encoder
 * and thin wrappers over AppFtsIndex. A caller gets the instance through getInstance. vectorSearch
 * then finds or lazily registers the named index, extracting it from the app assets on first use,
 * and fetches or builds the embedder for the model type. It runs tokenizer and session,
 * L2-normalizes the output and passes it to the index's search. Models and indexes stay in two
 * concurrent maps until releaseModel, releaseIndex or destroy closes and removes them, and the
 * next call rebuilds them.
 */
package com.welderex.vector

import ai.onnxruntime.OnnxTensor
import android.content.Context
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.faiss.AppFaissIndex
import com.welderex.vector.fts.AppFtsIndex
import com.welderex.vector.pojo.AppLLMType
import com.welderex.vector.pojo.AppSearchWordItem
import welderex.hub.CharSequenceChecks
import welderex.hub.OnnxTextEmbedder
import java.io.File
import java.io.FileOutputStream
import java.nio.LongBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sqrt

/**
 * The constructor is private, so instances come only from getInstance, and the two caches are
 * shared by every thread that calls into it.
 */
class AppOmniSearch private constructor(context: Context) {

    /**
     * Only the application context is kept, so the long-lived singleton does not hold on to the
     * Activity or Service that first asked for it.
     */
    private val appContext = context.applicationContext

    /**
     * Holds one embedder per model type; getModel fills it, and releaseModel and destroy empty it,
     * each closing what it removes.
     */
    private val modelCache = ConcurrentHashMap<AppLLMType, OnnxTextEmbedder>()

    /**
     * Keyed by the bare index name, which is also the file name under vector/ in both the assets
     * and filesDir.
     */
    private val indexCache = ConcurrentHashMap<String, AppFaissIndex>()

    private val TAG: String by lazy {
        "AppOmniSearch"
    }

    // ==========================================
    // 0. Apache Commons Codec intergration
    // ==========================================

    private val apacheMetaphone: CharSequenceChecks by lazy {
        // Built on first use; the encoder below reads only its maxCodeLen, so one instance serves
        // all encodings.
        CharSequenceChecks()
    }

    /**
     * Returns an uppercase phonetic key of at most maxCodeLen characters. A one-letter word comes
     * back upper-cased as it is. Longer words first have their opening letters rewritten into
     * prepared, and then each letter of prepared is mapped by the when below until the key is full
     * or the letters run out.
     */
    fun apacheMetaphoneEncode(word: String): String {
        val metaphone = apacheMetaphone
        val text = word.lowercase()
        // Metaphone encoding of the lower-cased word
        if (text.isEmpty()) return ""
        // Returning here also guards the chars[1] reads in the first-letter switch, which need at
        // least two characters.
        if (text.length == 1) return text.uppercase(Locale.ENGLISH)
        val chars = text.uppercase(Locale.ENGLISH).toCharArray()
        val prepared = StringBuilder(40)
        val code = StringBuilder(10)
        // Special handling of the first letters (AE, GN/KN/PN, WR, WH, X)
        when (chars[0]) {
            'A' -> if (chars[1] == 'E') prepared.append(chars, 1, chars.size - 1) else prepared.append(chars)
            'G', 'K', 'P' -> if (chars[1] == 'N') prepared.append(chars, 1, chars.size - 1) else prepared.append(chars)
            'W' -> when (chars[1]) {
                'R' -> prepared.append(chars, 1, chars.size - 1)
                'H' -> {
                    prepared.append(chars, 1, chars.size - 1)
                    // For WH the leading W is dropped and the H that is now first is overwritten
                    // with W, so WHALE is prepared as WALE.
                    prepared.setCharAt(0, 'W')
                }
                else -> prepared.append(chars)
            }
            'X' -> {
                // A leading X is treated as S, so XAVIER is prepared as SAVIER.
                chars[0] = 'S'
                prepared.append(chars)
            }
            else -> prepared.append(chars)
        }
        val length = prepared.length
        var n = 0
        // n is the read position in prepared and is advanced inside the body, by 1 normally and by
        // 3 for the DG case.
        while (code.length < metaphone.maxCodeLen && n < length) {
            val symbol = prepared[n]
            // Doubled letters are skipped, except 'C'
            if (symbol != 'C' && CharSequenceChecks.isPreviousChar(prepared, n, symbol)) {
                n++
            } else {
                // Vowels count only as the first letter; every other letter maps to zero, one or
                // two key characters.
                when (symbol) {
                    'A', 'E', 'I', 'O', 'U' -> if (n == 0) code.append(symbol)
                    'B' -> if (!(CharSequenceChecks.isPreviousChar(prepared, n, 'M') &&
                                CharSequenceChecks.isLastChar(length, n))
                    ) {
                        code.append(symbol)
                    }
                    'C' -> when {
                        // With SCE, SCI and SCY the C adds nothing, because the S before it has
                        // already been coded.
                        CharSequenceChecks.isPreviousChar(prepared, n, 'S') && !CharSequenceChecks.isLastChar(length, n) &&
                            "EIY".indexOf(prepared[n + 1]) >= 0 -> {}
                        CharSequenceChecks.regionMatch(prepared, n, "CIA") -> code.append('X')
                        // The isLastChar test comes first so that prepared[n + 1] is only read
                        // when a next letter exists.
                        !CharSequenceChecks.isLastChar(length, n) && "EIY".indexOf(prepared[n + 1]) >= 0 -> code.append('S')
                        CharSequenceChecks.isPreviousChar(prepared, n, 'S') &&
                            CharSequenceChecks.isNextChar(prepared, n, 'H') -> code.append('K')
                        // A leading CH with a vowel at index 2 is coded K; any other CH is coded
                        // X.
                        CharSequenceChecks.isNextChar(prepared, n, 'H') ->
                            if (n == 0 && length >= 3 && CharSequenceChecks.isVowel(2, prepared)) {
                                code.append('K')
                            } else {
                                code.append('X')
                            }
                        else -> code.append('K')
                    }
                    'D' -> if (!CharSequenceChecks.isLastChar(length, n + 1) &&
                        CharSequenceChecks.isNextChar(prepared, n, 'G') &&
                        "EIY".indexOf(prepared[n + 2]) >= 0
                    ) {
                        code.append('J')
                        n += 2
                    } else {
                        code.append('T')
                    }
                    'F', 'J', 'L', 'M', 'N', 'R' -> code.append(symbol)
                    'G' -> {
                        // G adds nothing when it is part of a trailing GH or a GH not followed by
                        // a vowel, or when GN or GNED starts after the first letter.
                        val silent = CharSequenceChecks.isLastChar(length, n + 1) &&
                            CharSequenceChecks.isNextChar(prepared, n, 'H') ||
                            !CharSequenceChecks.isLastChar(length, n + 1) &&
                            CharSequenceChecks.isNextChar(prepared, n, 'H') &&
                            !CharSequenceChecks.isVowel(n + 2, prepared) ||
                            n > 0 && (CharSequenceChecks.regionMatch(prepared, n, "GN") ||
                                CharSequenceChecks.regionMatch(prepared, n, "GNED"))
                        if (!silent) {
                            val hard = CharSequenceChecks.isPreviousChar(prepared, n, 'G')
                            if (!CharSequenceChecks.isLastChar(length, n) && "EIY".indexOf(prepared[n + 1]) >= 0 && !hard) {
                                code.append('J')
                            } else {
                                code.append('K')
                            }
                        }
                    }
                    'H' -> {
                        // H is coded only when a vowel follows, it is not last, and it does not
                        // come after C, S, P, T or G, whose own branches cover those pairs.
                        val silent = CharSequenceChecks.isLastChar(length, n) ||
                            n > 0 && "CSPTG".indexOf(prepared[n - 1]) >= 0 ||
                            !CharSequenceChecks.isVowel(n + 1, prepared)
                        if (!silent) code.append('H')
                    }
                    'K' -> if (n > 0) {
                        // K after C adds nothing, because the C branch has already produced K.
                        if (!CharSequenceChecks.isPreviousChar(prepared, n, 'C')) code.append(symbol)
                    } else {
                        code.append(symbol)
                    }
                    'P' -> if (CharSequenceChecks.isNextChar(prepared, n, 'H')) code.append('F') else code.append(symbol)
                    'Q' -> code.append('K')
                    'S' -> if (!CharSequenceChecks.regionMatch(prepared, n, "SH") &&
                        !CharSequenceChecks.regionMatch(prepared, n, "SIO") &&
                        !CharSequenceChecks.regionMatch(prepared, n, "SIA")
                    ) {
                        code.append('S')
                    } else {
                        code.append('X')
                    }
                    'T' -> when {
                        CharSequenceChecks.regionMatch(prepared, n, "TIA") ||
                            CharSequenceChecks.regionMatch(prepared, n, "TIO") -> code.append('X')
                        // TCH adds nothing for the T; the following C then codes the CH.
                        CharSequenceChecks.regionMatch(prepared, n, "TCH") -> {}
                        // TH is written as the character '0', and the H after it is dropped by the
                        // H rule.
                        CharSequenceChecks.regionMatch(prepared, n, "TH") -> code.append('0')
                        else -> code.append('T')
                    }
                    'V' -> code.append('F')
                    'W', 'Y' -> if (!CharSequenceChecks.isLastChar(length, n) &&
                        CharSequenceChecks.isVowel(n + 1, prepared)
                    ) {
                        code.append(symbol)
                    }
                    'X' -> {
                        code.append('K')
                        code.append('S')
                    }
                    'Z' -> code.append('S')
                    else -> {}
                }
                n++
            }
            // Only the two-character X branch can overshoot, because the loop header stops once
            // the key is full; this cut keeps the result within maxCodeLen.
            if (code.length > metaphone.maxCodeLen) {
                code.setLength(metaphone.maxCodeLen)
            }
        }
        return code.toString()
    }

    /**
     * Both words are encoded independently and compared in full, so the check is symmetric and
     * letters beyond the key length never change the outcome.
     */
    fun isMetaphoneSimilar(a: String, b: String): Boolean {
        return apacheMetaphoneEncode(a) == apacheMetaphoneEncode(b)
    }

    // ==========================================
    // 1. Resource Management
    // ==========================================

    private fun getModel(type: AppLLMType): OnnxTextEmbedder {
        // A cache hit returns directly. On a miss, two threads may each build an embedder, and
        // putIfAbsent decides: the stored one wins, and the new one is closed with close2, so one
        // embedder per type stays cached.
        return modelCache[type] ?: run {
            WelderexLogApi.nLog("[llm] getModel() Initializing model type=${type.modelFileName}")
            val newModel = OnnxTextEmbedder(appContext, type)
            modelCache.putIfAbsent(type, newModel)?.also { newModel.close2() } ?: newModel
        }
    }

    private fun registerFaissIndex(indexName: String): AppFaissIndex? {
        // The asset at vector/<name> is copied to filesDir/vector/<name> only when that copy is
        // absent, so later runs reuse the extracted file.
        val key = "$VECTOR_PATH$indexName"
        val indexFile = getVectorFile(appContext, indexName)
        if (!indexFile.exists()) {
            copyAsset(appContext, key, indexFile)
        }
        // The file is checked again because copyAsset logs and swallows its own failures instead
        // of throwing.
        return if (indexFile.exists()) {
            // An entry already cached under this name is kept and the newly built index is closed.
            val newIndex = AppFaissIndex(indexFile)
            val currentIndex = indexCache.putIfAbsent(indexName, newIndex)?.also { newIndex.close() } ?: newIndex
            WelderexLogApi.nLog("[llm] registerIndex() indexName=$indexName success")
            currentIndex
        } else {
            WelderexLogApi.nLog("[llm] registerIndex() failed indexName=$indexName index file missing")
            null
        }
    }

    // --- Public APIs ---

    fun vectorSearch(
        modelType: AppLLMType,
        indexName: String,
        input: String,
        topK: Int = 10
    ): List<AppSearchWordItem> {
        // 1. Obtain the index instance (from cache or lazy-load it)
        val index = indexCache[indexName] ?: registerFaissIndex(indexName)

        // When no index file could be found or extracted, the search answers with an empty list
        // instead of throwing.
        if (index == null) {
            WelderexLogApi.nLog("[llm] vectorSearch() failed indexName=$indexName not loaded")
            return emptyList()
        }

        // 2. Vectorize using the specified LLM model
        val embedder = getModel(modelType)
        // A null session makes the vector null, which the check after this block turns into an
        // empty result.
        val vector: FloatArray? = if (embedder.session == null) {
            WelderexLogApi.nLog("[llm] encode() text=$input Session is not initialized")
            null
        } else {
            try {
                val (inputIds, attentionMask) = embedder.tokenizer.tokenize(input)
                // The input is a batch of one, and both tensors get the shape [1, tokenCount] from
                // the inputIds length, so attentionMask must be the same length.
                val shape = longArrayOf(1L, inputIds.size.toLong())
                // The nested use blocks close both tensors and the run result on every exit,
                // including exceptions, which the catch below turns into null.
                OnnxTensor.createTensor(embedder.environment, LongBuffer.wrap(inputIds), shape).use { inputIdsTensor ->
                    OnnxTensor.createTensor(embedder.environment, LongBuffer.wrap(attentionMask), shape)
                        .use { attentionMaskTensor ->
                            val inputs = mapOf(
                                "input_ids" to inputIdsTensor,
                                "attention_mask" to attentionMaskTensor
                            )
                            // If the session is null by the time of this call, the safe calls
                            // yield null and so does the vector.
                            embedder.session?.run(inputs)?.use { result ->
                                val output = (result.get(0) as OnnxTensor).floatBuffer
                                val dimension = embedder.dimension
                                val values = FloatArray(dimension)
                                output.get(values)
                                // L2-normalize the embedding unless its norm is (nearly) zero
                                var sum = 0.0f
                                for (i in 0 until dimension) {
                                    sum += values[i] * values[i]
                                }
                                // For example, values [3, 4] give sum 25 and norm 5, so the vector
                                // becomes [0.6, 0.8] with length 1.
                                val norm = sqrt(sum)
                                // A norm below 1e-6 leaves the values unscaled, which avoids
                                // dividing by zero or near zero.
                                if (!(norm < 1e-6)) {
                                    for (i in 0 until dimension) {
                                        values[i] /= norm
                                    }
                                }
                                values
                            }
                        }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(embedder.TAG, e, "[llm] encode() text=$input Inference failed")
                null
            }
        }
        if (vector == null) {
            WelderexLogApi.eLog("[llm] vectorSearch() vector encoding failed for input=$input")
            return emptyList()
        }

        // 3. Search within the faiss using the resulting vector
        val startTime = System.currentTimeMillis()
        // The elapsed time logged below covers only this search, not tokenizing and inference.
        val results = index.search(appContext, indexName, vector, topK)

        WelderexLogApi.dLog(
            "[llm] vectorSearch(${System.currentTimeMillis() - startTime}) input=$input results=${
                results.joinToString { "${it.uwid}=>${it.score}" }
            }"
        )

        return results
    }

    fun releaseModel(modelType: AppLLMType) {
        // The entry is removed before it is closed, so any getModel after the removal builds a
        // fresh embedder.
        val session = modelCache.remove(modelType)
        if (session != null) {
            session.close2()
            WelderexLogApi.nLog("[llm] releaseModel() model=${modelType.modelFileName}")
        }
    }

    fun releaseIndex(indexName: String) {
        // This follows the same remove-then-close order as releaseModel; an unknown name is only
        // logged.
        indexCache.remove(indexName)?.let {
            it.close()
            WelderexLogApi.nLog("[llm] releaseIndex() indexName=$indexName")
        } ?: WelderexLogApi.nLog("[llm] releaseIndex() failed indexName=$indexName not found")
    }

    /**
     * Closes and clears both caches but leaves INSTANCE set, so getInstance keeps returning this
     * object and later calls reload models and indexes on demand.
     */
    fun destroy() {
        indexCache.values.forEach { it.close() }
        indexCache.clear()

        modelCache.values.forEach { it.close2() }
        modelCache.clear()

        WelderexLogApi.nLog("[llm] destroy()")
    }

    // ==========================================
    // 2. Utils & Helpers
    // ==========================================

    companion object {

        private val TAG: String by lazy {
            "AppOmniSearch"
        }

        /**
         * Runs once when the companion is first initialized, loading openblas before hdll; a
         * missing library is only logged and does not stop initialization.
         */
        init {
            try {
                System.loadLibrary("openblas") // 1. OpenBLAS (Open Basic Linear Algebra Subprograms)
                System.loadLibrary("hdll")
                WelderexLogApi.nLog("[llm] loadLibrary openblas->faiss->hdll successfully")
            } catch (e: UnsatisfiedLinkError) {
                WelderexLogApi.exception(TAG, e,"[llm] loadLibrary openblas->faiss->hdll failed")
            }
        }

        @Volatile
        @JvmField
        var INSTANCE: AppOmniSearch? = null

        /** The one search instance, created on first use from the application context. */
        @JvmStatic
        fun getInstance(context: Context): AppOmniSearch =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                INSTANCE ?: AppOmniSearch(context).also { INSTANCE = it }
            }

        const val VECTOR_PATH = "vector/"

        // 唯一索引文件
        const val UWID_INDEX_BIN_SUFFIX = "_uwid.bin"

        const val ASSET_TRIE_WORD_EN_NAME = "hd_word_dict_en.ma"

        const val ASSET_FREQ_NAME = "hd_word_dict_en.freq"

        const val ASSET_TRIE_PHRASE_EN_NAME = "hd_phrase_dict_en.ma"

        const val ASSET_TRIE_LEMMA_EN_NAME = "hd_lemma_en"

        const val ASSET_TRIE_SENTENCE_EN_NAME = "_example_fts_index.bin"

        fun getVectorFile(context: Context, fileName: String): File {
            // The path resolves under filesDir, so extracted files persist across launches and
            // belong to the app.
            return File(context.filesDir, "$VECTOR_PATH$fileName")
        }

        fun copyAsset(context: Context, assetName: String, outFile: File) {
            try {
                // 确保父目录存在
                outFile.parentFile?.let {
                    if (!it.exists()) it.mkdirs()
                }

                // 打开资产和输出流
                context.assets.open(assetName).use { input ->
                    try {
                        FileOutputStream(outFile).use { output ->
                            input.copyTo(output)
                        }
                    } catch (e: Exception) {
                        // A failed write deletes the partial file before rethrowing, so
                        // registerFaissIndex's existence check never accepts a truncated copy; the
                        // outer catch then only logs.
                        outFile.delete()
                        throw e
                    }
                }
                WelderexLogApi.nLog("[llm] copyAsset() assetName=$assetName success")
            } catch (e: Exception) {
                WelderexLogApi.exception("AppVectorModel", e,"copyAsset() assetName=$assetName")
            }
        }
    }


    // ==========================================
    // 3. Pass-through APIs (FST)
    // ==========================================

    // --- FST / Lookup Core ---
    fun hdVectorInitialize(vararg appLLMTypes: AppLLMType) {
        val startTime = System.currentTimeMillis()
        // Builds and caches each listed model up front, so the first vectorSearch for those types
        // skips loading; repeated types reuse the cached entry.
        appLLMTypes.forEach { this.getModel(it)  }
        WelderexLogApi.nLog("[fst] vector load(${System.currentTimeMillis() - startTime}) success")
    }
    
    /**
     * This and the following FST methods forward to AppFtsIndex, called on the type itself rather
     * than on an instance, so their state is not kept in this object's caches.
     */
    fun hdFstInitialize(vectorName: String) = AppFtsIndex.hdFstInitialize(this.appContext, vectorName)

    fun hdFstSearch(query: String, top: Int = 50): List<AppSearchWordItem> =
        AppFtsIndex.hdFstSearch(query, top)

    fun hdFstSearchPhrase(word: String, top: Int = 50): List<AppSearchWordItem> =
        AppFtsIndex.hdFstSearchPhrase(word, top)

    /**
     * destroy does not touch FST state, so this is the only release path for it in this class.
     */
    fun hdFstRelease() = AppFtsIndex.hdFstRelease()

    // --- Fulltext search
    fun hdFstSearchSentence(query: String, top: Int): List<Int> =
        AppFtsIndex.hdFstSearchSentence(query, top)

    // --- Trie Utilities ---
    fun hdFstSmartTokenize(sentence: String): List<String> =
        AppFtsIndex.hdFstSmartTokenize(sentence)

    /**
     * Lemmas and variants come straight from AppFtsIndex; this class adds no caching or fallback.
     */
    fun hdGetWordLemmas(word: String): List<String> =
        AppFtsIndex.getLemmas(word)

    fun hdGetWordVariants(word: String): List<String> =
        AppFtsIndex.getVariants(word)

}
