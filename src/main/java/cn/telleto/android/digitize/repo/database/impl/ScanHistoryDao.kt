// The app's scan-history DAO (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** Scan-history storage: writers hold [lock]; callers log under its tag. */
object ScanHistoryDao {
    @JvmField
    val lock = Any()

    @JvmField
    val TAG: String = "ScanHistoryDao"
}
