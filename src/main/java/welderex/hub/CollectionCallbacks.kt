// The collection module's registered app callback: the one kept by AppCollectionHolder.
package welderex.hub

object CollectionCallbacks {
    val callback: AppCollectionCallback?
        get() = AppCollectionHolder.instance

    val callbacks: AppCollectionCallback?
        get() = AppCollectionHolder.instance
}
