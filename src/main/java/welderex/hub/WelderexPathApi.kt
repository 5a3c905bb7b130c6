// The app's WelderexPathApi: Folders under the app's private files directory.
package welderex.hub

import android.content.Context

object WelderexPathApi {
    /** The folder [dir] (e.g. "data/") under the app's files directory, created if needed, ending in "/". */
    @JvmStatic
    fun getDataPath(context: Context?, dir: String?): String = FileOps.appDataDir(context, dir)
}
