// The app's statistics-label store: its log tag; the object is also the lock of label writes.
package welderex.hub

object AppLabelStore {
    const val tag = "AppLabelStore"
}
