/*
 * Callback that receives either an HTTP response or an IOException failure.
 */
package welderex.hub

import java.io.IOException

interface ResponseCallback {
    @Throws(IOException::class)
    fun onResponse(call: HttpCall, response: HttpResponse)

    fun onFailure2(call: HttpCall, e: IOException)
}
