/*
 * Produces a chunked split and a full translation of the view model's words by running two jobs
 * concurrently, then posts the merged result to translateResult. Each job tries caller-supplied
 * JSON first, then an aiHomeCallback cache entry keyed by its domain and the joined text, and only
 * then builds a fresh result. Non-empty fresh results are recorded back under the same domain and
 * key. The split job translates its chunks one by one on the IO dispatcher and gathers them
 * through a callback into one shared list. fetch merges only when both results are non-null, and
 * otherwise logs both values.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.api.TranslationRequestApi
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.math.min

class KeywordFetchJob(
    private val viewModel: GrammaticalAnalysisViewModel,
    private val splitJson: String?,
    private val translateJson: String?,
) {

    suspend fun fetch() {
        coroutineScope {
            // words must be non-null here or this throws. The space-joined text is the cache key
            // for both jobs, e.g. ["Hi", "there."] gives "Hi there.".
            val keyword = viewModel.words!!.joinToString(" ")
            val splitDeferred = async { SplitTextJob(viewModel, splitJson, keyword).execute() }
            val translateDeferred =
                async { TranslateTextJob(viewModel, translateJson, keyword).execute() }
            // Both async blocks start before either await, so the jobs overlap, and coroutineScope
            // cancels the other job if one fails.
            val splitInfoData = splitDeferred.await()
            val translateData = translateDeferred.await()

            if (splitInfoData != null && translateData != null) {
                // The translation goes in first and the split list second; only the second element
                // of the returned pair is posted.
                val pair = WelderexOcrPpModule.aiHomeCallback?.splitTranslations(
                    translateData, splitInfoData
                )
                pair?.let {
                    WelderexLogApi.uLog("${viewModel.tag} getKeyWord() success  size=${pair.second.size}")
                    viewModel.translateResult.postValue(pair.second.toMutableList())
                }
            } else {
                WelderexLogApi.eLog(
                    "${viewModel.tag} getKeyWord() " + "splitInfoData=$splitInfoData translateData=$translateData " + "SOME OF THEM IS EMPTY!"
                )
            }
        }
    }

    /**
     * An empty or unparseable source at any stage falls through to the next stage.
     */
    private class SplitTextJob(
        private val viewModel: GrammaticalAnalysisViewModel,
        private val splitJson: String?,
        private val text: String,
    ) {

        suspend fun execute(): MutableList<AppTranslationInfo.SplitInfo>? {
            splitJson?.let { if (it.isNotEmpty()) parseSplitList(it)?.let { list -> return list } }
            // Reuse a cached split result when one is stored
            WelderexOcrPpModule.aiHomeCallback?.findDefinition(viewModel.splitDomain, text)?.let {
                WelderexLogApi.debug(viewModel.tag, "getKeyWord() getKeyValueCache splitResult has cache")
                if (it.isNotEmpty()) parseSplitList(it)?.let { list -> return list }
            }
            // Split into chunks of at most 300 characters, ending a chunk after end punctuation
            val splitList = ArrayList<String>()
            val endPunctuation = listOf('.', '!', '?', ';', ':')
            var splitBuilder = StringBuilder()
            text.split(" ").forEach {
                // A chunk closes when the word plus its trailing space would exceed 300, e.g.
                // builder length 295 and a 5-letter word gives 301.
                if (splitBuilder.length + it.length + 1 > 300) {
                    if (splitBuilder.isNotEmpty()) {
                        splitList.add(splitBuilder.toString().trim())
                        splitBuilder = StringBuilder()
                    }
                    // An over-long word is cut into raw slices that bypass the builder, e.g. 650
                    // characters gives slices of 300, 300 and 50.
                    if (it.length > 300) {
                        var start = 0
                        while (start < it.length) {
                            val end = min(start + 300, it.length)
                            splitList.add(it.substring(start, end))
                            start = end
                        }
                    } else {
                        splitBuilder.append(it).append(" ")
                    }
                } else {
                    splitBuilder.append(it).append(" ")
                }
                // Only the word's final character is checked, so "end." closes a chunk but a
                // period followed by a quote mark does not.
                if (it.lastOrNull() in endPunctuation && splitBuilder.isNotEmpty()) {
                    splitList.add(splitBuilder.toString().trim())
                    splitBuilder = StringBuilder()
                }
            }
            // Flushes the remainder; short text with no end punctuation yields a single chunk.
            if (splitBuilder.isNotEmpty()) splitList.add(splitBuilder.toString().trim())
            WelderexLogApi.debug(
                viewModel.tag, "getKeyWord() splitTextIntoSentences splitList.size=${splitList.size}"
            )

            val totalList = ArrayList<AppTranslationInfo.SplitInfo>()
            // Chunks run sequentially, each finishing its withContext call before the next starts,
            // and the listener is cleared before each one.
            splitList.forEach { s ->
                val splitCallback = SplitResultCallback(totalList)
                WelderexOcrPpModule.photoTextSearchListener?.clear()
                withContext(Dispatchers.IO) { SentenceTranslateJob(isPro = false, s, splitCallback).execute() }
            }

            // Only a non-empty list is cached; a serialization failure is logged and skips the
            // cache write.
            if (totalList.isNotEmpty()) {
                val value = runCatching {
                    WelderexAppJsonApi.getMoshi().adapter(List::class.java)
                        .nullSafe().toJson(totalList)
                }.onFailure { WelderexLogApi.exception(WelderexAppJsonApi::class.java.simpleName, it) }
                    .getOrNull()
                value?.let {
                    WelderexOcrPpModule.aiHomeCallback?.recordWordLookup(
                        viewModel.splitDomain, text, it
                    )
                }
            }
            // Possibly empty but never null, so fetch still treats the split as present.
            return totalList
        }

        /**
         * Appends each delivered batch to the list owned by the enclosing execute call.
         */
        private class SplitResultCallback(
            private val totalList: ArrayList<AppTranslationInfo.SplitInfo>,
        ) : (MutableList<AppTranslationInfo.SplitInfo>) -> Unit {

            override fun invoke(list: MutableList<AppTranslationInfo.SplitInfo>) {
                totalList.addAll(list)
            }
        }

        /**
         * A malformed string is logged together with its text and yields null, so the caller moves
         * on to the next source.
         */
        private fun parseSplitList(json: String): MutableList<AppTranslationInfo.SplitInfo>? =
            Types.newParameterizedType(
                MutableList::class.java, AppTranslationInfo.SplitInfo::class.java
            ).let { type ->
                runCatching {
                    WelderexAppJsonApi.getMoshi()
                        .adapter<MutableList<AppTranslationInfo.SplitInfo>?>(type).nullSafe()
                        .fromJson(json)
                }.onFailure {
                    WelderexLogApi.exception(
                        WelderexAppJsonApi::class.java.simpleName, it, "fromJson() jsonStr=$json type=$type"
                    )
                }.getOrNull()
            }
    }

    private class TranslateTextJob(
        private val viewModel: GrammaticalAnalysisViewModel,
        private val translateJson: String?,
        private val text: String,
    ) {

        suspend fun execute(): String? {
            // Caller JSON is returned unchanged, even when empty.
            translateJson?.let { return it }
            // A cached string is used as is, even an empty one; only a missing entry triggers a
            // request.
            var translateResult = WelderexOcrPpModule.aiHomeCallback?.findDefinition(
                viewModel.translateDomain, text
            )?.also { WelderexLogApi.debug(viewModel.tag, "getKeyWord() getKeyValueCache translateResult has cache") }
            if (translateResult == null) {
                // The scene number depends only on whether a listener exists, and that listener is
                // cleared as a side effect.
                val scene = if (WelderexOcrPpModule.photoTextSearchListener?.apply { clear() } != null) "8207" else "8205"
                translateResult = TranslationRequestApi.translateInfoBatch(
                    subtitles = viewModel.words!!,
                    sceneNumber = scene,
                    isFromTextSearchPage = true
                ).translatedList?.let { list ->
                    list.indices.mapNotNull { idx -> list.firstOrNull { it.index == idx.toString() && it.translated != null }?.translated }
                }?.joinToString(separator = "") ?: ""
                // A missing list becomes an empty string, which is returned but not cached.
                if (translateResult.isNotEmpty()) WelderexOcrPpModule.aiHomeCallback?.recordWordLookup(
                    viewModel.translateDomain, text, translateResult
                )
            }
            return translateResult
        }
    }
}
