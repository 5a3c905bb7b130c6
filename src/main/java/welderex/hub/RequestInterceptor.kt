package welderex.hub

import java.io.IOException
import okhttp3.Response

/**
 * Takes a RequestChain and returns an OkHttp Response, or throws IOException.
 */
interface RequestInterceptor {
    @Throws(IOException::class)
    fun intercept(chain: RequestChain): Response
}
