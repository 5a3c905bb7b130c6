// The app's clipboard-history lock: serializes writes of clipboard rows; log tag.
package welderex.hub

object ClipboardLocks {
    @JvmField
    val lock = Any()

    const val logTag = "ClipboardUtil"
}
