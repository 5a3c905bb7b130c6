/*
 * Downloads an image over HttpURLConnection and stores it in the shared Pictures collection.
 * saveImage derives an extension, a MIME type and a timestamped file name. Below Android 10 it
 * streams the bytes into a file under the public Pictures directory and asks the media scanner to
 * index it. On Android 10 and up it inserts a pending MediaStore row, streams into that row's URI,
 * then clears the pending flag. Both paths fetch bytes through openStream, which rejects non-2xx
 * responses before any data is read.
 */
package welderex.hub

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * 将图片下载并保存到设备的系统相册。
 */
object ImageSaver {

    /**
     * 打开 [url] 的输入流。
     *
     * 响应码不是 2xx 时断开连接并抛出 [IllegalStateException]。调用方负责关闭返回的流。
     */
    fun openStream(url: String): ResponseStream {
        val conn = URL(url).openConnection() as HttpURLConnection
        // Connecting and reading each time out after 15 seconds.
        conn.connectTimeout = 15_000
        conn.readTimeout = 15_000
        conn.doInput = true
        conn.connect()

        // 非 2xx 视为下载失败
        if (conn.responseCode !in 200..299) {
            // The connection is released before throwing, because no ResponseStream is created for
            // the caller to close.
            conn.disconnect()
            throw IllegalStateException(
                "download failed: ${conn.responseCode}"
            )
        }
        return ResponseStream(conn)
    }

    /**
     * 下载 [url] 指向的图片并写入系统相册。
     *
     * 由 [url] 的扩展名判断格式（gif、jpg、png、jpeg、webp），无法识别时按 jpg 处理；[wordName] 决定文件名。
     *
     * Android 10 以下直接写入公共图片目录并通知媒体扫描；Android 10 及以上通过 MediaStore 写入。
     *
     * @throws Exception 下载或写入失败时抛出。
     * @return 成功返回 true；无法创建相册记录或打开输出流时返回 false。
     */
    fun saveImage(context: Context, url: String, wordName: String?): Boolean? {
        // 1. 根据扩展名确定文件扩展（扩展名不明则兜底 jpg）
        // 先去掉查询串，再取最后一个点之后的部分
        var ext = url.substringBefore('?').substringAfterLast('.', "").lowercase(Locale.getDefault())
        if (ext !in listOf("gif", "jpg", "png", "jpeg", "webp")) ext = "jpg"

        // 2. 按 wordName 生成文件名。
        val safeName = wordName?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { it.replace(Regex("[\\\\/:*?\"<>|]"), "_") } // 将文件名中不允许的字符替换为 _
            ?: "lesson_study_material"


        // 3. 生成文件名，如 `word_1712345678901.jpg`。
        val fileName = "${safeName}_${System.currentTimeMillis()}.${ext.lowercase(Locale.getDefault())}"
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
            ?: "image/jpeg"


        // Android 10 以下直接写入公共图片目录，再通知媒体扫描。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            )
            if (!dir.exists()) dir.mkdirs()
            val imgFile = File(dir, fileName)
            // The loop copies in 8 KB chunks until read returns -1, and use closes both streams
            // even when a write throws.
            openStream(url).use { input ->
                FileOutputStream(imgFile).use { output ->
                    val buffer = ByteArray(8192)
                    var read = input.read(buffer)
                    while (read != -1) {
                        output.write(buffer, 0, read)
                        read = input.read(buffer)
                    }
                    output.flush()
                }
            }

            // The scan lets gallery apps find the new file; the call returns without waiting for
            // it, since no callback is passed.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(imgFile.absolutePath),
                arrayOf(mimeType),
                null
            )
            return true
        }


        // 4. Android 10 及以上先在 MediaStore 插入一条 pending 记录。
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            // While IS_PENDING is 1, the entry stays hidden from other apps until the write
            // finishes.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return false


        // 5. 将下载内容写入到该记录对应的 URI。
        return try {
            (resolver.openOutputStream(uri) ?: return false).use { output ->
                openStream(url).use { input ->
                    input.copyTo(output)
                }
            }

            // 6. 将 IS_PENDING 置 0，表示文件已写完。
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            true
        } catch (e: Exception) {
            // 失败时删除已插入的记录。
            resolver.delete(uri, null, null)
            throw e
        }
    }
}
