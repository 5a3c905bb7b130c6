// The app's collection DB helper (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** Collection storage; callers log under its tag. */
object CollectionDbHelper {
    @JvmStatic
    fun getTag(): String = "CollectionDbHelper"
}
