// The collection module's registered app callback: the one kept by AppCollectionHolder.
package welderex.hub

object AppCallbacks {
    val callback: AppCollectionCallback?
        get() = AppCollectionHolder.instance
}
