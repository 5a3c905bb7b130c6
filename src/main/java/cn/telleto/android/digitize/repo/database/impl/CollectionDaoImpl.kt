// The app's collection DAO (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.database.impl

/** Collection storage; callers log under its tag. */
object CollectionDaoImpl {
    @JvmField
    val TAG: String = "CollectionDaoImpl"
}
