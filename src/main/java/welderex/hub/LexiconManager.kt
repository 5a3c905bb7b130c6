package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalHdb
import com.welderex.log.api.WelderexLogApi
import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.util.zip.GZIPInputStream

/**
 * Installs the dictionary packages: copies them from the app's assets (built-in) or from the
 * download cache into the app's data folders, unpacking gzip-packed ones, and opens installed
 * dictionaries and hdb files.
 */
object LexiconManager {
    const val tag = "LexiconManager"

    private fun dataDir(dir: String): String = WelderexAppFileApi.getFileStoragePath(dir) ?: ""

    /** [input] unpacked when it is gzip data, as it is otherwise. */
    private fun unpacked(input: InputStream): InputStream {
        val buffered = BufferedInputStream(input)
        buffered.mark(2)
        val b1 = buffered.read()
        val b2 = buffered.read()
        buffered.reset()
        return if (b1 == 0x1f && b2 == 0x8b) GZIPInputStream(buffered) else buffered
    }

    private fun writeTo(dest: File, input: InputStream) {
        dest.parentFile?.mkdirs()
        val tmp = File(dest.path + ".tmp")
        unpacked(input).use { src -> tmp.outputStream().use { src.copyTo(it) } }
        if (dest.exists()) dest.delete()
        tmp.renameTo(dest)
    }

    /**
     * Installs dictionary [name] as data/<name>: from assets "<assetsDir><name>.adgz|.dgz" when
     * [isBuildIn], else from the download folder. An installed file is kept unless [isOverwrite].
     * True when the file was installed.
     */
    @JvmStatic
    fun addLexicon(isBuildIn: Boolean, assetsDir: String?, name: String?, isAdgz: Boolean, isOverwrite: Boolean): Boolean {
        if (name.isNullOrEmpty()) return false
        val dest = File(dataDir("data/") + name)
        if (dest.exists() && !isOverwrite) return false
        val packageName = name + if (isAdgz) ".adgz" else ".dgz"
        return try {
            if (isBuildIn) {
                val dir = assetsDir ?: return false
                val path = if (dir.isEmpty() || dir.endsWith("/")) dir + packageName else "$dir/$packageName"
                val input = try {
                    AppBaseApplication.application.assets.open(path)
                } catch (e: java.io.IOException) {
                    return false
                }
                writeTo(dest, input)
            } else {
                val source = File(dataDir("download/") + packageName)
                if (!source.isFile) return false
                writeTo(dest, source.inputStream())
            }
            WelderexLogApi.nLog("$tag->addLexicon() installed ${dest.path}")
            true
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e, "addLexicon() name=$name")
            false
        }
    }

    /** Installs every dictionary package found in the assets folder [assetsDir]. */
    @JvmStatic
    fun decompressAssets(assetsDir: String?, progress: ((Int, Int) -> Unit)?) {
        assetsDir ?: return
        val files = listAssets(assetsDir)
        files.forEachIndexed { index, file ->
            addLexicon(true, assetsDir, file.removeSuffix(".adgz").removeSuffix(".dgz"), file.endsWith(".adgz"), false)
            progress?.invoke(index + 1, files.size)
        }
    }

    /** Copies the hdb files of the assets folder [assetsDir] to the data folder "hdb/". */
    @JvmStatic
    fun decompressHdbs(assetsDir: String, progress: ((Int, Int) -> Unit)?) = copyAssetsFolder(assetsDir, "hdb/", progress)

    /** Copies the vector indexes of the assets folder "vector/" to the data folder "vector/". */
    @JvmStatic
    fun decompressVectors(progress: ((Int, Int) -> Unit)?) = copyAssetsFolder("vector/", "vector/", progress)

    private fun listAssets(assetsDir: String): List<String> = try {
        AppBaseApplication.application.assets.list(assetsDir.trimEnd('/'))?.toList() ?: emptyList()
    } catch (e: Exception) {
        WelderexLogApi.exception(tag, e)
        emptyList()
    }

    private fun copyAssetsFolder(assetsDir: String, dataFolder: String, progress: ((Int, Int) -> Unit)?) {
        val files = listAssets(assetsDir)
        val dir = assetsDir.trimEnd('/')
        files.forEachIndexed { index, file ->
            try {
                val name = file.removeSuffix(".gz")
                val dest = File(dataDir(dataFolder) + name)
                if (!dest.exists()) writeTo(dest, AppBaseApplication.application.assets.open("$dir/$file"))
            } catch (e: Exception) {
                WelderexLogApi.exception(tag, e, "copy $dir/$file failed")
            }
            progress?.invoke(index + 1, files.size)
        }
    }

    /** Opens the installed dictionary at [cikuPath]; null when it is missing or can't be loaded. */
    @JvmStatic
    fun loadFree(cikuPath: String?): LexiconDict? {
        if (cikuPath.isNullOrEmpty() || !File(cikuPath).exists()) return null
        val dict = LexiconDict(null, cikuPath, WelderexAppEnvApi.atypeId, AppHub.nextLexiconId())
        return if (dict.initDict()) dict else null
    }

    /** Opens the hdb file [hdbFileName] of the data folder "hdb/"; null when missing or unloadable. */
    @JvmStatic
    fun loadHdb(hdbFileName: String): DaoAppLocalHdb? {
        val path = dataDir("hdb/") + hdbFileName
        if (!File(path).exists()) return null
        val hdb = DaoAppLocalHdb(AppHub.nextHdbId(), path, null)
        return if (hdb.loadHdb2()) hdb else null
    }
}
