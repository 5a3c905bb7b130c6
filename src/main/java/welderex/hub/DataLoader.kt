/*
 * Suspending loader of one FetchResult; its Factory returns null when it creates none.
 */
package welderex.hub

import coil.fetch.FetchResult

interface DataLoader {
    fun interface Factory {
        fun create(
            request: Request,
            options: Options,
        ): DataLoader?
    }

    suspend fun fetch(): FetchResult?
}
