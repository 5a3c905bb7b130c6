// The app's user-product API (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.database.api

/** The products (books) the user added. */
object UserProductApi {
    /** Removes the user's product dtype (deleted, or marked removed until it is synced). */
    @JvmStatic
    fun deleteUserProductInfo(dtype: String): Boolean = DBStudyBookApi.removeUserProduct(dtype)
}
