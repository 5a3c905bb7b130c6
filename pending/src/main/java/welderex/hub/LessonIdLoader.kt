/*
 * Loads words for the given lesson ids through the callback object and publishes them. On failure
 * it posts the requested ids as suggestions and marks both word lists as failed, and the loading
 * flag is cleared in every case.
 */
package welderex.hub

import kotlin.coroutines.cancellation.CancellationException

class LessonIdLoader(val vm: WordActionCallbacks, val lessonIds: List<String>) {

    suspend operator fun invoke() {
        try {
            try {
                val words = vm.collectCandidates(lessonIds).toList()
                vm.publishWords(words)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Loading failed: keep the requested ids and mark the lists as failed.
                vm.suggestions.postValue(lessonIds)
                vm.words.postValue(ListLoadState.FAILED)
                vm.groupedWords.value = LoadStatus.ERROR
            }
        } finally {
            vm.loading.postValue(false)
        }
    }

}
