/*
 * Invoking it just suspends on the held controller's load.
 */
package welderex.hub

class DataLoadCoroutine(private val repository: AutoScrollController) {
    suspend operator fun invoke() {
        repository.load()
    }
}
