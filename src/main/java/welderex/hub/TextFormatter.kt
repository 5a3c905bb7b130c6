package welderex.hub

import android.content.Context

/**
 * Implementations may return null instead of formatted text.
 */
interface TextFormatter<T: Any> {
    fun format(content: T, context: coil.request.Options): String?

    /** The file and text helpers that callers reach under this name: assets, app folders, recordings, layout tags. */
    companion object {
        /** The UTF-8 text of the asset [path], or null when it can't be read. */
        @JvmStatic
        fun readAssetText(context: Context, path: String): String? = AssetUtils.readText(context, path)

        /** As [readAssetText], with "" when the asset can't be read. */
        @JvmStatic
        fun readAsset(context: Context, path: String): String = AssetUtils.readText(context, path) ?: ""

        /** The app folder [dir] (e.g. "image/"), created when missing; ends with "/". */
        @JvmStatic
        fun getDirPath(context: Context?, dir: String): String = FileHelper.getDirPath(context, dir)

        @JvmStatic
        fun getImageDirPath(): String = FileHelper.getImageDirPath()

        @JvmStatic
        fun exists(path: String?): Boolean = FileHelper.exists(path)

        /** Writes [bytes] to [path]; false when either is missing or the write fails. */
        @JvmStatic
        fun writeBytes(path: String?, bytes: ByteArray?): Boolean =
            !path.isNullOrEmpty() && bytes != null && FileHelper.writeBytes(path, bytes)

        /** The file the spoken evaluation of word [uwid] is recorded to ("audio/<uwid>_dict.wav"). */
        @JvmStatic
        fun formatUwid(uwid: String?): String = LogUtils.FileUtils.getAudioPath(uwid)

        @JvmStatic
        fun buildRecorderPath(uwid: String?): String = LogUtils.FileUtils.getAudioPath(uwid)

        @JvmStatic
        fun deleteRecorderFile(path: String?): Boolean = FileHelper.deleteFile(path)

        /** Puts two layout tags with their ids into [map] (the data-binding layout table). */
        @JvmStatic
        fun putPair(id1: Int, map: java.util.HashMap<Any?, Any?>, tag1: String, id2: Int, tag2: String) {
            map[tag1] = id1
            map[tag2] = id2
        }

        /** Appends [parts] to [sb] and returns its text. */
        @JvmStatic
        fun concat(sb: StringBuilder, vararg parts: Any?): String {
            for (p in parts) sb.append(p)
            return sb.toString()
        }

        /** [head] followed by [parts], as one string. */
        @JvmStatic
        fun join(head: String?, vararg parts: Any?): String = concat(StringBuilder().append(head), *parts)
    }
}
