// The app's history store (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** Search-history storage; callers log under its tag. */
object HistoryDatabaseRepo {
    @JvmField
    val TAG: String = "HistoryDatabaseRepo"
}
