/*
 * Groups logging helpers with file utilities that resolve paths under the app's files directory,
 * read assets, and write, copy, delete and size files. Every file operation catches its own
 * exceptions, logs them under the LogUtils tag and reports failure by returning null, false, 0 or
 * an empty path instead of throwing. The top-level wrappers delegate to FileUtils and FileHelper,
 * and FileUtils takes its default context from BaseApplication.getInstance().
 */
package welderex.hub

import android.content.Context
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.DecimalFormat

object LogUtils {
  /**
   * Computed on first use and shared by every FileUtils log call through getLogTag; it holds
   * "LogUtils".
   */
  val logTag: Lazy<String> = lazy { LogUtils::class.java.simpleName }

  /** Logs [message] followed by the word id [uwid] under [tag] through [log]. */
  @JvmStatic
  fun logUwid(message: String, uwid: String?, log: WelderexLogApi, tag: String) {
    log.error(tag, message + uwid)
  }

  /** Logs [message] followed by [value] under [tag] through [log], as [logUwid] does. */
  @JvmStatic
  fun logWithPrefix(message: String, value: String?, log: WelderexLogApi, tag: String) = logUwid(message, value, log, tag)

  /** Logs [prefix], [value] and [suffix] as one error line through [log] (default tag). */
  @JvmStatic
  fun logMessage(prefix: String, value: String?, suffix: String, log: WelderexLogApi) = log.error(prefix + value + suffix)

  /** The folder [dir] in the app's files dir, created when missing, ending with "/" (FileHelper.getDirPath). */
  @JvmStatic
  fun getImageCacheDir(context: Context?, dir: String): String = FileHelper.getDirPath(context, dir)

  @JvmStatic
  fun fileExists(filePath: String?): Boolean = FileUtils.fileExists(filePath)

  @JvmStatic
  fun writeBytesToFile(filePath: String?, bytes: ByteArray?): String? = FileUtils.writeBytesToFile(filePath, bytes)

  object FileUtils {
    // Joins the files dir path, which already ends with a separator, to the relative path, so
    // "/data/app/files/" and "image/" give "/data/app/files/image/". The result is null for a null
    // or empty path, a null context, or a files dir that resolves to null or "".
    fun getFilePathIn(context: Context?, path: String?): String? {
      return (if (!path.isNullOrEmpty() && context != null) {
        val filesDirPath = this.getFilesDirPath(context)
        when {
          (filesDirPath == null || filesDirPath.length == 0) -> null
          else -> filesDirPath.plus(path)
        }
      } else null)
    }

    // Returns the absolute files directory with a trailing separator added only when it is absent,
    // or null when the context, its filesDir or the path is missing.
    fun getFilesDirPath(context: Context?): String? {
      if (context == null) {
        return null
      }
      var path: String? = null
      try {
        val filesDir = context.filesDir
        if (filesDir == null) {
          return null
        }
        val absolutePath = filesDir.absolutePath
        if (absolutePath == null || absolutePath.isEmpty()) {
          return null
        }
        val separator = File.separator
        path = if (!absolutePath.endsWith(separator, false)) {
          absolutePath + separator
        } else {
          absolutePath
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(this.getLogTag(), e)
      }
      // an exception while resolving the directory yields an empty path
      return path ?: ""
    }

    fun getImageDirPath(): String? {
      return this.getFilePathIn(BaseApplication.getInstance(), "image/")
    }

    // Gives "<files>/audio/dict.wav" for a null or empty word and "<files>/audio/cat_dict.wav" for
    // "cat"; the directory is not created here.
    fun getAudioPath(word: String?): String {
        return if (word == null || word.length == 0)
            this.getFilePathIn(BaseApplication.getInstance(), "audio/") + "dict.wav"
        else
            this.getFilePathIn(BaseApplication.getInstance(), "audio/") + "${word}_dict.wav"
    }

    fun fileExists(filePath: String?): Boolean {
      return if (filePath != null && filePath.length != 0) File(filePath).exists() else false
    }

    // Replaces any existing file with bytes. The path is returned whenever both inputs are
    // non-empty, because exceptions are logged and not rethrown, so the returned path does not
    // confirm the write. Null or empty bytes return null without touching the file.
    fun writeBytesToFile(filePath: String?, bytes: ByteArray?): String? {
      if (filePath != null && filePath.length != 0) {
        if (bytes != null && bytes.size != 0) {
          var stream: FileOutputStream? = null
          try {
            val file = File(filePath)
            if (file.exists()) {
              file.delete()
            }

            file.createNewFile()
            stream = FileOutputStream(file)
            stream.write(bytes)
            stream.flush()
          } catch (e: Exception) {
            WelderexLogApi.exception(this.getLogTag(), e)
          } finally {
            try {
              if (stream != null) {
                stream.close()
              }
            } catch (e: IOException) {
              WelderexLogApi.exception(this.getLogTag(), e)
            }

          }

          return filePath
        } else {
          return null
        }
      } else {
        return null
      }
    }

    // Reads a whole asset as text decoded with CharsetHolder.defaultCharset through an 8 KB
    // buffer. Any failure, decoding included, is logged as a missing file and gives null, as does
    // a null context.
    fun readAssetText(context: Context?, assetsFileName: String): String? {
      return (if (context == null) null else {
        var stream: InputStream? = null
        val result: String? = try {
          stream = context.assets.open(assetsFileName)
          val text: String? = BufferedReader(InputStreamReader(stream, CharsetHolder.defaultCharset), 8192).use { it.readText() }
          text
        } catch (e: Exception) {
          WelderexLogApi.error(this.getLogTag(), "file $assetsFileName not exist!")
          null
        } finally {
          try {
            if (stream != null) {
              stream.close()
            }
          } catch (e: IOException) {
            WelderexLogApi.exception(this.getLogTag(), e)
          }
        }

        result
      })
    }

    // Same contract as readAssetText, but returns the asset's raw bytes.
    fun readAssetBytes(context: Context?, assetsFileName: String): ByteArray? {
      return (if (context == null) null else {
        var stream: InputStream? = null
        val result = try {
          stream = context.assets.open(assetsFileName)
          stream.readBytes()
        } catch (e: Exception) {
          WelderexLogApi.error(this.getLogTag(), "file $assetsFileName not exist!")
          null
        } finally {
          try {
            if (stream != null) {
              stream.close()
            }
          } catch (e: IOException) {
            WelderexLogApi.exception(this.getLogTag(), e)
          }
        }

        result
      })
    }

    // Deletes a file directly; for a directory, recurses into each entry so every file below it is
    // deleted. Null, empty or missing paths are ignored.
    fun deleteRecursively(filePath: String?) {
      if (filePath != null && filePath.length != 0) {
        try {
          val file = File(filePath)
          if (file.exists()) {
            if (file.isFile) {
              file.delete()
              return
            }

            if (file.isDirectory) {
              val files = file.listFiles()
              if (files != null) {
                for (child in files) {
                  this.deleteRecursively(child.absolutePath)
                }
              }
            }
          }
        } catch (e: Exception) {
          WelderexLogApi.exception(this.getLogTag(), e)
        }

      }
    }

    // Copies in 1 KB chunks. The target is created if missing and opened for overwrite before the
    // source is checked, so a missing source leaves the target empty. Null or empty paths do
    // nothing.
    fun copyFile(srcFilePath: String?, targetFilePath: String?) {
      if (srcFilePath != null && srcFilePath.length != 0) {
        if (targetFilePath != null && targetFilePath.length != 0) {
          var inChannel: InputStream? = null
          var outChannel: FileOutputStream? = null

          try {
            val targetFile = File(targetFilePath)
            if (!targetFile.exists()) {
              targetFile.createNewFile()
            }

            outChannel = FileOutputStream(targetFile)
            val srcFile = File(srcFilePath)
            if (srcFile.exists()) {
              inChannel = FileInputStream(srcFile)
              val buffer = ByteArray(1024)
              var read = inChannel.read(buffer)

              while (read > 0) {
                outChannel.write(buffer, 0, read)
                read = inChannel.read(buffer)
              }

              outChannel.flush()
            }
          } catch (e: Exception) {
            WelderexLogApi.exception(this.getLogTag(), e)
          } finally {
            try {
              if (inChannel != null) {
                inChannel.close()
              }

              if (outChannel != null) {
                outChannel.close()
              }
            } catch (e: Exception) {
              WelderexLogApi.exception(this.getLogTag(), e)
            }

          }

        }
      }
    }

    // Removes a single file, or the entries directly inside a folder without recursing; the folder
    // itself stays.
    fun deleteContents(folder: String?) {
      if (folder != null && folder.length != 0) {
        try {
          val file = File(folder)
          if (file.isFile) {
            file.delete()
            return
          }

          if (file.isDirectory) {
            val files = file.listFiles()
            if (files != null) {
              for (child in files) {
                child.delete()
              }
            }
          }
        } catch (e: Exception) {
          WelderexLogApi.exception(this.getLogTag(), e)
        }

      }
    }

    // A file gives its length, and a directory gives the sum of its direct entries' lengths: two
    // files of 100 and 250 bytes give 350. Null, empty, missing paths and errors give 0.
    fun getFileSize(path: String?): Long {
      if (path != null && path.length != 0) {
        try {
          val file = File(path)
          if (file.isFile) {
            return file.length()
          }

          if (file.isDirectory) {
            val files = file.listFiles()
            var size = 0L
            if (files != null) {
              for (child in files) {
                size += child.length()
              }
            }
            return size
          }
        } catch (e: Exception) {
          WelderexLogApi.exception(this.getLogTag(), e)
        }
      }
      return 0L
    }


    // Returns an open stream for an existing path, or null; the caller owns the stream and must
    // close it.
    fun openFileStream(path: String?): FileInputStream? {
      return if (path != null && path.length != 0) {
        try {
          val file = File(path)
          if (file.exists()) {
            FileInputStream(file)
          } else {
            null
          }
        } catch (e: Exception) {
          WelderexLogApi.exception(this.getLogTag(), e)
          null
        }

      } else {
        null
      }
    }

    @JvmStatic
    fun formatSize(size: Long): String {
      return if (size == 0L)
        "0KB"
      else if (size < 1024L)
        "1KB"
      else if (size < 1048576L)
        (size / 1024L).toString() + "KB"
      else {
        DecimalFormat("#.0").format(size.toDouble() / 1048576L.toDouble()) + "MB"
      }
    }

    fun getLogTag(): String {
      return LogUtils.logTag.value
    }
  }
}
