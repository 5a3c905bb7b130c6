package welderex.hub

/**
 * File helpers under the names the share pages use; the work is [FileHelper]'s.
 */
object FileUtil {
    /** Deletes the file (or the contents of the folder) at [path]. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = FileHelper.deleteContents(path)

    /** The app's image folder, where share pictures are made (ends with a separator). */
    @JvmStatic
    fun getCacheDir(): String = FileHelper.getImageDirPath()
}
