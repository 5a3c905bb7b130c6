package welderex.hub

import android.content.Context
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

/** File helpers of the search and share pages: assets text, the app's folders, reading/writing. */
object FileHelper {
    private const val TAG = "FileHelper"

    /** The text of the asset [path], or null when it can't be read. */
    @JvmStatic
    fun readAssetText(context: Context, path: String): String? = try {
        context.assets.open(path).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e)
        null
    }

    /** A stream of the file at [path], or null when it does not exist. */
    @JvmStatic
    fun openStream(path: String?): InputStream? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        return if (file.isFile) FileInputStream(file) else null
    }

    /** The app folder [dir] (e.g. "image/"), created when missing; ends with "/". */
    @JvmStatic
    fun getDirPath(context: Context?, dir: String): String = FileOps.appDataDir(context, dir)

    @JvmStatic
    fun getImageDirPath(): String = FileOps.appDataDir(AppBaseApplication.application, "image/")

    /** The app's cache folder, ending with "/". */
    @JvmStatic
    fun cacheDirPath(): String = AppBaseApplication.application.cacheDir.absolutePath + "/"

    @JvmStatic
    fun exists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** Writes [bytes] to [path], creating its folder; false when it fails. */
    @JvmStatic
    fun writeBytes(path: String, bytes: ByteArray): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
        true
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e)
        false
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean = FileOps.deletePath(path)

    /** Deletes the file at [path], or everything in it when it is a folder. */
    @JvmStatic
    fun deleteContents(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return if (file.isDirectory) FileOps.clearDir(path) else FileOps.deletePath(path)
    }
}
