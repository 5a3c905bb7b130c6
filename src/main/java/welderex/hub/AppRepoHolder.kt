// The collection module's registered app callback: the one kept by AppCollectionHolder.
package welderex.hub

object AppRepoHolder {
    val favoriteRepo: AppCollectionCallback?
        get() = AppCollectionHolder.instance
}
