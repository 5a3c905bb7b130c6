package welderex.hub

interface Call : Cloneable {
    fun interface Factory {
        fun newCall(uRLConnection: URLConnection): ConnectionCall
    }

    fun cancel()

    fun enqueue(iOStreamMetadata: IOStreamMetadata)
}
