// The app's on-device search manager of the search screens: its caches and locks, the vector models and indexes, and the word, lemma, phrase and sentence searches, handed on to AppOmniSearch.
package welderex.hub

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtSession
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.AppOmniSearch
import com.welderex.vector.faiss.AppFaissIndex
import com.welderex.vector.hdx.LemmaCache
import com.welderex.vector.hdx.SearchItemCache
import com.welderex.vector.hdx.SearchMode
import com.welderex.vector.hdx.SearchStringCache
import com.welderex.vector.pojo.AppLLMType
import com.welderex.vector.pojo.AppSearchWordItem
import java.io.File
import java.nio.LongBuffer
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sqrt

/**
 * One per process ([getInstance]). The search screens read and fill its caches under its locks;
 * models and vector indexes are loaded on first use and kept until [releaseTask] (or the screen)
 * releases them.
 */
class HdxSearchManager(app: AppBaseApplication) {

    val appContext: Context = app.applicationContext ?: app

    /** Vector hits by "vector:<model>:<index>:<query>:<topK>". */
    val vectorCache = ConcurrentHashMap<String, List<AppSearchWordItem>>()

    /** One lock per vector cache key, so each key is computed by one thread. */
    val keyLocks = ConcurrentHashMap<String, Any>()

    /** Loaded vector indexes by index file name. */
    val faissIndexCache = ConcurrentHashMap<String, VectorIndex>()

    /** Serialises index loads. */
    val indexLock = Any()

    /** Loaded text models by type. */
    val modelCache = ConcurrentHashMap<AppLLMType, TextModel>()

    /** Lemma-variant results by search key, and their per-key locks. */
    val resultCache = ConcurrentHashMap<String, List<String>>()
    val cacheLocks = ConcurrentHashMap<String, Any>()

    /** Phrase hits, lemmas and word suggestions by query (small LRU maps). */
    val searchCache = SearchItemCache()
    val lookupCache = LemmaCache()
    val suggCache = SearchStringCache()

    val handler = Handler(Looper.getMainLooper())

    /** Time of the last model or index use; -1 once everything was released. */
    @Volatile
    var lastAccessTime: Long = -1L

    /** The native cache size a deferred trim should keep; -1 when no trim is pending. */
    @JvmField
    @Volatile
    var lastIndexTime: Long = -1L

    /** Closes every model and index and empties the caches. */
    val releaseTask = Runnable {
        lastAccessTime = -1L
        modelCache.values.forEach { it.close() }
        modelCache.clear()
        faissIndexCache.values.forEach { it.close() }
        faissIndexCache.clear()
        vectorCache.clear()
        WelderexLogApi.nLog("[HdxSearchManager] release: models & indexes released")
    }

    /**
     * The vector index [filename] from files/vector (copied there from the assets on first use),
     * cached; null when the file is missing.
     */
    fun loadIndex(filename: String): VectorIndex? {
        lastAccessTime = System.currentTimeMillis()
        val indexFile = AppOmniSearch.getVectorFile(appContext, filename)
        if (!indexFile.exists()) {
            AppOmniSearch.copyAsset(appContext, "${AppOmniSearch.VECTOR_PATH}$filename", indexFile)
        }
        if (!indexFile.exists()) {
            WelderexLogApi.nLog("[HdxSearchManager] loadIndex() failed index=$filename index file missing")
            return null
        }
        return VectorIndex(indexFile).also { faissIndexCache[filename] = it }
    }

    /** The text model of [type], loaded once. */
    fun getModel(type: AppLLMType): TextModel {
        lastAccessTime = System.currentTimeMillis()
        return modelCache[type] ?: TextModel(appContext, type).let { modelCache.putIfAbsent(type, it) ?: it }
    }

    /**
     * Loads the text model of [type] ahead of the first search when [load] is true (the search
     * screen's init loads both BGE models so); the loaded model is returned, or null when nothing
     * was loaded.
     */
    fun loadModel(type: AppLLMType, load: Boolean): TextModel? = if (load) getModel(type) else modelCache[type]

    /** The query as the model is given it: trimmed, inner whitespace runs made one space. */
    fun cleanQuery(text: String, modelType: AppLLMType): String = text.trim().replace(WHITESPACE, " ")

    /** One loaded vector index; a search gives the [TOP_K] nearest entries. */
    class VectorIndex internal constructor(indexFile: File) {
        private val index = AppFaissIndex(indexFile)

        fun search(context: Context, indexName: String, vector: FloatArray): List<AppSearchWordItem> =
            index.search(context, indexName, vector, TOP_K)

        fun close() = index.close()
    }

    /** One text model: turns a query into its normalised embedding. */
    class TextModel(context: Context, val modelType: AppLLMType) {
        private val embedder = OnnxTextEmbedder(context, modelType)

        val tag: String get() = embedder.TAG

        var session: OrtSession?
            get() = embedder.session
            set(value) {
                embedder.session = value
            }

        /** The L2-normalised embedding of [text], or null without a session or when inference fails. */
        fun encode(text: String): FloatArray? {
            val session = session ?: run {
                WelderexLogApi.nLog("[llm] encode() text=$text Session is not initialized")
                return null
            }
            return try {
                val (inputIds, attentionMask) = embedder.tokenizer.tokenize(text)
                val shape = longArrayOf(1L, inputIds.size.toLong())
                OnnxTensor.createTensor(embedder.environment, LongBuffer.wrap(inputIds), shape).use { ids ->
                    OnnxTensor.createTensor(embedder.environment, LongBuffer.wrap(attentionMask), shape).use { mask ->
                        session.run(mapOf("input_ids" to ids, "attention_mask" to mask)).use { result ->
                            val values = FloatArray(embedder.dimension)
                            (result.get(0) as OnnxTensor).floatBuffer.get(values)
                            var sum = 0.0f
                            for (v in values) sum += v * v
                            val norm = sqrt(sum)
                            if (!(norm < 1e-6)) {
                                for (i in values.indices) values[i] /= norm
                            }
                            values
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e, "[llm] encode() text=$text Inference failed")
                null
            }
        }

        fun close() = embedder.close()
    }

    companion object {
        const val TOP_K = 20

        private val WHITESPACE = Regex("\\s+")

        @JvmField
        @Volatile
        var instance: HdxSearchManager? = null

        @JvmStatic
        fun getInstance(app: AppBaseApplication): HdxSearchManager =
            instance ?: synchronized(HdxSearchManager::class.java) {
                instance ?: HdxSearchManager(app).also { instance = it }
            }

        private fun omni(manager: HdxSearchManager) = AppOmniSearch.getInstance(manager.appContext)

        /** The uwids of the example sentences matching [query]. */
        @JvmStatic
        fun searchSentence(manager: HdxSearchManager, query: String): List<String> =
            omni(manager).hdFstSearchSentence(query, 50).map { it.toString() }

        /** Up to [limit] lemmas of [word] (cached). */
        @JvmStatic
        fun searchLemma(manager: HdxSearchManager, word: String, limit: Int): List<String> {
            synchronized(manager.lookupCache) { manager.lookupCache[word] }?.let { return it.take(limit) }
            val lemmas = omni(manager).hdGetWordLemmas(word)
            synchronized(manager.lookupCache) { manager.lookupCache[word] = lemmas }
            return lemmas.take(limit)
        }

        /**
         * Up to [limit] dictionary words for [query] found the way [mode] says: prefix or fuzzy
         * matches of the word search, or the word itself for an exact search (cached).
         */
        @JvmStatic
        fun searchWord(manager: HdxSearchManager, query: String, mode: SearchMode, limit: Int): List<String> {
            val key = "${mode.name}:$query:$limit"
            synchronized(manager.suggCache) { manager.suggCache[key] }?.let { return it }
            val items = omni(manager).hdFstSearch(query)
            val words = items.filter {
                when (mode) {
                    SearchMode.PREFIX -> it.type == AppSearchWordItem.RESULT_TYPE_PREFIX
                    SearchMode.FUZZY -> it.type == AppSearchWordItem.RESULT_TYPE_FUZZY
                    SearchMode.EXACT -> it.word == query
                    SearchMode.WILDCARD -> true
                }
            }.mapNotNull { it.word }.distinct().take(limit)
            synchronized(manager.suggCache) { manager.suggCache[key] = words }
            return words
        }

        /** The uwids of the phrases matching [query] (cached). */
        @JvmStatic
        fun searchPhrase(manager: HdxSearchManager, query: String): List<Int> {
            val items = synchronized(manager.searchCache) { manager.searchCache[query] }
                ?: omni(manager).hdFstSearchPhrase(query).also {
                    synchronized(manager.searchCache) { manager.searchCache[query] = it }
                }
            return items.map { it.uwid }
        }
    }
}
