// The app's start-up repository (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.init

/** Start-up checks of the app; callers log under its tag. */
object AppInitRepository {
    @JvmStatic
    val tag: String = AppInitRepository::class.java.simpleName
}
