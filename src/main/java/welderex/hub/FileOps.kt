package welderex.hub

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.File

/** File helpers of the file API: the app's data folders, deleting, reading, assets, media paths. */
object FileOps {
    const val logTag = "WelderexAppFileApi"

    /** Root of the shared external storage, or null when it is not mounted. */
    @JvmStatic
    val externalRootPath: String?
        get() = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            Environment.getExternalStorageDirectory()?.absolutePath else null

    /**
     * The folder [dir] (e.g. "database/") inside the app's private files folder, created when
     * missing; the path ends with "/".
     */
    @JvmStatic
    fun appDataDir(context: Context?, dir: String?): String {
        val base = (context ?: AppBaseApplication.application).filesDir
        val folder = if (dir.isNullOrEmpty()) base else File(base, dir)
        if (!folder.exists()) folder.mkdirs()
        val path = folder.absolutePath
        return if (path.endsWith("/")) path else "$path/"
    }

    /** Deletes the file or the folder with everything in it; true when nothing is left. */
    @JvmStatic
    fun deletePath(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }

    /** Deletes everything inside the folder [path], keeping the folder. */
    @JvmStatic
    fun clearDir(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        if (!dir.isDirectory) return false
        return dir.listFiles()?.all { it.deleteRecursively() } ?: true
    }

    /** Deletes the files of the folder [path] whose names end with [suffix]. */
    @JvmStatic
    fun clearDirWithSuffix(path: String?, suffix: String): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        if (!dir.isDirectory) return false
        return dir.listFiles()?.filter { it.isFile && it.name.endsWith(suffix) }?.all { it.delete() } ?: true
    }

    /** The bytes of the file at [path], or null when it can't be read. */
    @JvmStatic
    fun readFileBytes(path: String?): ByteArray? {
        if (path.isNullOrEmpty()) return null
        return try {
            File(path).readBytes()
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
            null
        }
    }

    /** The names in the assets folder [assetPath]. */
    @JvmStatic
    fun listAssets(context: Context, assetPath: String): List<String> =
        context.assets.list(assetPath)?.toList() ?: emptyList()

    /** The file path ("_data" column) of a media content [uri], or null. */
    @JvmStatic
    fun queryMediaPath(uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        uri ?: return null
        return try {
            AppBaseApplication.application.contentResolver.query(
                uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
            null
        }
    }
}
