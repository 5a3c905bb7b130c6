// The app's upgrade API (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.upgrade

/** App upgrade checks; callers log under its tag. */
object UpgradeApi {
    @JvmField
    val TAG: String = UpgradeApi::class.java.simpleName
}
