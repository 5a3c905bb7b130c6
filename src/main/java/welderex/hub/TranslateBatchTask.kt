/*
 * Runs the batch translation on the IO dispatcher. Each result's index is then mapped to its
 * translated text, and the map is handed to onResult.
 */
package welderex.hub

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun translateBatchTask(
    itl: List<String>,
    onResult: (Map<String, String>) -> Unit,
    flag: Boolean?
) {
    val resut = withContext(Dispatchers.IO) {
        translateBatchRequest(itl, flag)
    }
    val result = mutableMapOf<String, String>()
    resut.translatedList?.forEach { item ->
        item.index?.let {
            result[it] = item.translated
        }
    }
    onResult(result)
}
