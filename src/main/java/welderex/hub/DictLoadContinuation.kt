/*
 * Calls LoadAiTranslationHistory with the receiver on Dispatchers.IO, suspending the caller until
 * it returns.
 */
package welderex.hub

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TranslateRepository.loadDict() {
    withContext(Dispatchers.IO){
        LoadAiTranslationHistory(this@loadDict)
    }
}
