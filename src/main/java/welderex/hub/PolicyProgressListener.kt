// The app's listener of the start-up loading progress: the members its callers use.
package welderex.hub

/** Told how far the first-start preparation (unpacking data) has got. */
interface PolicyProgressListener {
    fun onUpdateLoadingProgress(current: Int, total: Int)
}
