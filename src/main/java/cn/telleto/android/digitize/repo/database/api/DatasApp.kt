// The app's data-access holder (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.database.api

import welderex.hub.CollectionDao

/** Entry points to the app's stores. */
object DatasApp {
    /** The collection (vocabulary book) store. */
    @JvmStatic
    val collectionHelper: CollectionDao
        get() = CollectionDao
}
