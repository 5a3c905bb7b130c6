/*
 * Declares a suspending fetch for a request, plus a holder that builds requests.
 */
package welderex.hub

interface SuspendFetcher {

    interface RequestSourceHolder {
        fun createRequest(): GifRequest
    }

    suspend fun fetch(request: FetchRequest): Any?
}
