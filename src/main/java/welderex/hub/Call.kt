/*
 * Cancellable, cloneable call that its Factory builds from an okhttp3 Request.
 */
package welderex.hub

interface Call : Cloneable {
    fun interface Factory {
        fun newCall(uRLConnection: okhttp3.Request): Call
    }

    fun cancel()

    fun enqueue(iOStreamMetadata: okhttp3.Callback)
}
