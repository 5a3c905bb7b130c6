// The app's WelderexFileUtils: File helpers: app folders and existence checks.
package welderex.hub

import android.content.Context
import java.io.File

object WelderexFileUtils {
    /** The folder [dir] under the app's files directory, created if needed, ending in "/". */
    @JvmStatic
    fun getFilePathIn(context: Context?, dir: String?): String = FileOps.appDataDir(context, dir)

    @JvmStatic
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}
