// The collection module's registered app callback: null until the app registers one.
package welderex.hub

object AppCollectionHolder {
    @JvmStatic
    var instance: AppCollectionCallback? = null

    val callback: AppCollectionCallback?
        get() = instance
}
