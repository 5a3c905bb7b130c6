package welderex.hub

import com.welderex.framework.repo.network.pojo.AppTranslationInfo

/**
 * Splits one sentence into dictionary words on the server and hands the words to [callback]; a
 * failed request skips the callback. [isPro] picks the endpoint as SplitWordsCoroutine's flag does.
 */
class SentenceTranslateJob(
    private val isPro: Boolean,
    private val sentence: String,
    private val callback: (MutableList<AppTranslationInfo.SplitInfo>) -> Unit
) {
    suspend fun execute() {
        SplitWordsCoroutine(isPro, sentence) { callback(it.toMutableList()) }.splitWords()
    }
}
