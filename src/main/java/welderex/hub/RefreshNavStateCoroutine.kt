/*
 * After a 600 ms delay, publishes whether a previous and a next item exist.
 */
package welderex.hub

import kotlinx.coroutines.delay

internal suspend fun SearchViewModel.refreshNavStateCoroutine() {
    delay(600)
    hasPrevious.postValue(currentIndex >= 1)
    hasNext.postValue(currentIndex < items.size - 1)
}
