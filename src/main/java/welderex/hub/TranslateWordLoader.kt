/*
 * Resolves a word's translated definitions into a continuation, from TranslateRepository's cache
 * when present, otherwise by fetching and caching them. Both paths split the definitions by the
 * current language through aiHomeCallback and resume with the second part of the pair. If
 * aiHomeCallback or its result is null, the continuation is not resumed.
 */
package welderex.hub

import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.TranslateWordDefInfo
import kotlin.coroutines.Continuation

internal class TranslateWordLoader(
    private val repository: TranslateRepository,
    private val word: String,
    private val continuation: Continuation<List<TranslateWordDefInfo>>
) {
    suspend fun load() {
        if (repository.cache[word] != null) {
            repository.cache[word]?.let { defs ->
                WelderexOcrPpModule.aiHomeCallback
                    ?.splitTranslations(repository.currentLanguage(), defs)
                    ?.let { continuation.resumeWith(Result.success(it.second)) }
            }
        } else {
            repository.fetchWordDefs(word) { defs ->
                repository.cache[word] = defs
                WelderexOcrPpModule.aiHomeCallback
                    ?.splitTranslations(repository.currentLanguage(), defs)
                    ?.let { continuation.resumeWith(Result.success(it.second)) }
            }
        }
    }
}
