/*
 * Wraps the app's file work behind one set of static-style calls. It deletes and clears paths
 * through FileOps, reads free and total space with StatFs, and builds paths under
 * FileOps.appDataDir. It also reads, writes, copies and hashes files and assets, and turns content
 * URIs into file paths. The least obvious part is the channel-dependent lookup of prebuilt data.
 * It tries the app's own data directory first, then an external patch directory, then a fixed
 * read-only location chosen by WelderexAppEnvApi.channel and atypeName. There is no state of its
 * own: the context comes from AppBaseApplication.getInstance(). Many methods catch exceptions, log
 * them through WelderexLogApi and return null, false or 0 instead of throwing.
 */
package com.welderex.framework.api

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.format.Formatter
import android.util.Base64
import androidx.annotation.RawRes
import androidx.annotation.RequiresPermission
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BitmapHelper
import welderex.hub.FileOps
import welderex.hub.HashUtils
import welderex.hub.hashedFileName
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest

/**
 * App 系统文件相关api
 */
class WelderexAppFileApi {
    /**
     * Members live in the companion object so callers use them as WelderexAppFileApi.name()
     * without an instance. It holds no fields, so calls do not depend on each other's order.
     */
    companion object {

        /**
         * 删除文件或文件夹
         * @param fileDir 删除的路径
         */
        fun deleteFileOrDir(fileDir: String?) : Boolean {
            // Null handling and the meaning of the returned Boolean come entirely from
            // FileOps.deletePath.
            return FileOps.deletePath(fileDir)
        }

        /**
         * 清空指定的目录
         * @param fileDir 路径
         */
        fun clearFileDir(fileDir: String?): Boolean {
            // The Boolean result and the handling of a null or missing directory come from
            // FileOps.clearDir.
            return FileOps.clearDir(fileDir)
        }

        /**
         * 清空指定目录中的某类文件
         * @param fileDir 文件目录
         * @param specifiedFileSuffix 指定文件后缀的文件，如 .dat ，.txt ，.png 等
         */
        fun clearFileDirWithSpecifiedFileSuffix(fileDir: String?, specifiedFileSuffix: String): Boolean {
            // The suffix is passed through unchanged, so whether it must include the leading dot
            // is decided by FileOps.clearDirWithSuffix.
            return FileOps.clearDirWithSuffix(fileDir, specifiedFileSuffix)
        }

        /**
         * 获取文件名称
         * @param filePath 文件路径
         */
        fun getFileName(filePath: String?): String? {
            if (!filePath.isNullOrEmpty()) {
                // Takes everything after the last '/'. For "/a/b/c.txt" lastIndexOf gives 4, so
                // the result is "c.txt". With no slash lastIndexOf is -1, so the whole string is
                // returned. A path ending in '/' yields an empty string, not null.
                return filePath.substring(filePath.lastIndexOf("/") + 1)
            }
            return null
        }

        /**
         * 判断文件是否存在
         * @param filePath
         */
        fun isFileExist(filePath: String?) : Boolean {
            // Null or empty paths, and any exception raised while checking, are all reported as
            // false.
            var isFileExist = false
            if (!filePath.isNullOrEmpty()) {
                try {
                    val file = File(filePath)
                    isFileExist = file.exists()
                } catch (e: Exception) {
                    WelderexLogApi.exception(FileOps.logTag, e)
                }
            }
            return isFileExist
        }

        /**
         * 获取SD卡可用空间的大小
         */
        @RequiresPermission("Manifest.permission.READ_EXTERNAL_STORAGE")
        fun getSdCardAvailableStore(): Long {
            // Returns 0 rather than failing when FileOps has no external root. Otherwise free
            // bytes are available blocks times block size, for example 1000 blocks × 4096 bytes =
            // 4,096,000.
            val rootDir = FileOps.externalRootPath ?: return 0
            val sf = StatFs(rootDir)
            val blockSize = sf.blockSizeLong
            return sf.availableBlocksLong * blockSize
        }

        /**
         * 获取内部存储总大小
         */
        fun getInnerTotalStore(): Long {
            // Measures the partition holding Environment.getDataDirectory(). Total bytes are the
            // block count times the block size.
            val dir = Environment.getDataDirectory()
            val sf = StatFs(dir.path)
            val blockSize = sf.blockSizeLong
            return sf.blockCountLong * blockSize
        }

        /**
         * 获取内部存储可用空间大小
         */
        fun getInnerAvailableStore(): Long {
            // availableBlocksLong counts only the blocks usable by ordinary apps, so this can be
            // lower than the raw free space of the data partition.
            val dir = Environment.getDataDirectory()
            val sf = StatFs(dir.path)
            val blockSize = sf.blockSizeLong
            return sf.availableBlocksLong * blockSize
        }

        /**
         * 获取音频存储的路径
         */
        fun getAudioCachePath(url: String): String {
            // The file name from url.hashedFileName() is appended straight to the "audio/" data
            // directory with no extra separator.
            return FileOps.appDataDir(AppBaseApplication.getInstance(), "audio/") + url.hashedFileName()
        }

        /**
         * A non-empty uwid gives "<audio dir><uwid>_dict.wav". A null or empty uwid falls back to
         * one shared "dict.wav", so every such caller reads and writes the same file.
         */
        fun getEvaluateRecordPath(uwid: String?): String {
            return if (uwid != null && uwid.isNotEmpty()) {
                FileOps.appDataDir(AppBaseApplication.getInstance(), "audio/") + uwid + "_dict.wav"
            } else {
                FileOps.appDataDir(AppBaseApplication.getInstance(), "audio/") + "dict.wav"
            }
        }

        /**
         * Same naming rule as getEvaluateRecordPath, but with ".mp3". Both files sit in the same
         * audio directory as getAudioCachePath, so a uwid yields separate .wav and .mp3 files side
         * by side.
         */
        fun getAudioRecordPath(uwid: String?): String {
            return if (uwid != null && uwid.isNotEmpty()) {
                FileOps.appDataDir(AppBaseApplication.getInstance(), "audio/") + uwid + "_dict.mp3"
            } else {
                FileOps.appDataDir(AppBaseApplication.getInstance(), "audio/") + "dict.mp3"
            }
        }


        /**
         * 保存文件
         * @param filePath 文件绝对路径
         * @param data     文件数据
         * @return         成功不为null  失败为null
         */
        fun saveFile(filePath: String?,data: ByteArray?): String? {
            // Null path, null data and zero-length data all return null before the disk is
            // touched, so an empty file is never created here.
            if (filePath.isNullOrEmpty()
                || null == data
                || data.isEmpty()) {
                return null
            }
            var outputStream: FileOutputStream? = null
            try {
                val file = File(filePath)
                // An existing file is removed and recreated so old content is fully replaced.
                // createNewFile throws IOException when the parent directory is missing, and the
                // catch turns that into a null result.
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
                val stream = FileOutputStream(file)
                // The stream is kept in the outer variable so the finally block can close it even
                // when write or flush throws.
                outputStream = stream
                stream.write(data)
                stream.flush()
            } catch (e: Exception) {
                WelderexLogApi.exception(FileOps.logTag, e)
                return null
            } finally {
                try {
                    outputStream?.close()
                } catch (e: IOException) {
                    WelderexLogApi.exception(FileOps.logTag, e)
                }
            }
            // Success is signalled by returning the same path string the caller passed in.
            return filePath
        }

        /**
         *  获取文件的大小
         *  @param filePath
         */
        fun getFileSize(filePath: String?) : Long {
            // A regular file gives its length. A directory gives the sum of length() over its
            // direct children only; nested contents are not walked. A missing path, or a
            // listFiles() that returns null, gives 0.
            var size = 0L
            if (!filePath.isNullOrEmpty()) {
                try {
                    val file = File(filePath)
                    if (file.isFile) {
                        size = file.length()
                    } else if (file.isDirectory) {
                        val directory = file.listFiles()
                        if (null != directory) {
                            for (childFile in directory) {
                                size += childFile.length()
                            }
                        }
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(FileOps.logTag, e)
                }
            }
            return size
        }

        /**
         * 获取文件的大小
         * @param filePath
         */
        fun getFileStringSize(filePath: String?): String? {
            // The context is needed by Formatter.formatFileSize to produce a localized,
            // human-readable size string.
            val context = AppBaseApplication.getInstance()
            try {

                if (!filePath.isNullOrEmpty()){
                    val file = File(filePath)
                    // File.length() is 0 for a missing file. A nonexistent path therefore yields a
                    // formatted zero size, and null comes back only for a null or empty path or an
                    // exception.
                    val siz = file.length()
                    return Formatter.formatFileSize(context,siz)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(FileOps.logTag, e)
            }
            return null
        }

        /**
         * 获取文件缓存路径
         * @param fileDir 文件目录
         */
        fun getFileStoragePath(fileDir: String?): String? {
            // fileDir is handed to FileOps.appDataDir unchanged, so its separator convention
            // matches the other appDataDir callers (for example "audio/").
            val context = AppBaseApplication.getInstance()
            return FileOps.appDataDir(context, fileDir)
        }

        /**
         * 拷贝文件
         * @param fromPath
         * @param toPath
         * @return 是否拷贝成功
         */
        fun copyFile(fromPath: String?, toPath: String?): Boolean {
            // Null or empty paths fail fast with false before any file is touched.
            if (fromPath.isNullOrEmpty() || toPath.isNullOrEmpty()) {
                return false
            }
            // isFinish becomes true only after the full copy and flush. If the source does not
            // exist, the method returns false but leaves behind a destination that was already
            // created and opened, and therefore truncated.
            var isFinish = false
            var inputStream: FileInputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                val toFile = File(toPath)
                if (!toFile.exists()) {
                    toFile.createNewFile()
                }
                outputStream = FileOutputStream(toFile)
                val readFile = File(fromPath)
                if (readFile.exists()) {
                    inputStream = FileInputStream(readFile)
                    // Copies in 8 KiB chunks. read returns -1 at end of stream, so the len > 0
                    // test ends the loop there.
                    val bytes = ByteArray(1024 * 8)
                    var len = inputStream.read(bytes)
                    while (len > 0) {
                        outputStream.write(bytes, 0, len)
                        len = inputStream.read(bytes)
                    }
                    outputStream.flush()
                    isFinish = true
                }
            }catch (e: Exception) {
                WelderexLogApi.exception(FileOps.logTag, e)
            }finally {
                // The input is closed before the output, and both are attempted whether the copy
                // succeeded or threw.
                try {
                    inputStream?.close()
                    outputStream?.close()
                }catch (e: Exception) {
                    WelderexLogApi.exception(FileOps.logTag, e)

                }

            }
            return isFinish
        }

        /**
         * 将模块目录重命名后删除
         * @param moduleDirName 模块目录名称
         */
        fun deleteModuleDir(moduleDirName: String?) {
            // A null name is ignored. An empty name is not checked here, so it resolves to the
            // "module/" directory itself.
            if (moduleDirName == null) {
                return
            }
            try {
                // Renaming to "<dir><current millis>" first frees the original module path as soon
                // as the rename succeeds. Deletion then works on the renamed copy. If the rename
                // fails, nothing is deleted and the method returns silently.
                val moduleDataDir = FileOps.appDataDir(AppBaseApplication.getInstance(), "module/") + moduleDirName
                val file = File(moduleDataDir)
                if (file.exists()) {

                    val oldFile = File("$moduleDataDir${System.currentTimeMillis()}")

                    val result = file.renameTo(oldFile)
                    if (result) {
                        FileOps.deletePath(oldFile.absolutePath)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(FileOps.logTag, e)
            }
        }

        /**
         * getExternalFilesDir returns null when shared storage is unavailable, and so does this
         * method. On success the path ends with File.separator, unlike getExternalDownloadDir,
         * which returns the same directory without one.
         */
        fun getEducationalDevicesDownloadDataDir(): String? {
            val appContext = AppBaseApplication.getInstance()
            val downloadDirFile = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            return downloadDirFile?.let { "${downloadDirFile.path}${File.separator}" }
        }

        /**
         * 获取教学设备上预内置到DATA目录的数据
         * @param cikuName 内置到DATA的数据目录
         */
        fun getEducationalDevicesPreBuildInDataPath(cikuName: String): String? {

            // Lookup order is fixed: the app data directory, then the external patch directory,
            // then a channel-specific built-in path. The first location where the file exists
            // wins, and null means none of the three had it.
            val appEnv = WelderexAppEnvApi

            var resultPath: String? = null

            // Checked first so a copy placed under the app's "data/" directory overrides both the
            // patch and the built-in copies.
            val appDataDir = FileOps.appDataDir(AppBaseApplication.getInstance(), "data/")
            val testDataPath = "$appDataDir$cikuName"
            val isTestDataFileExist = isFileExist(testDataPath)
            if (isTestDataFileExist) {
                WelderexLogApi.dLog("getEducationalDevicesPreBuildInDataPath() testDataPath=${testDataPath} isTestDataFileExist=${isTestDataFileExist}")
                return testDataPath
            }

            val patchDataDir = FileOps.externalRootPath

            // Declared without a value and assigned in both branches of the if below, which
            // Kotlin's definite-assignment rule requires before the later read.
            val isPatchDataFileExist: Boolean

            // With no external root the patch stage is skipped entirely. Otherwise, for a channel
            // outside the first case, root "/r/", atypeName "t" and cikuName "x", the candidate is
            // "/r/welderex/t/x".
            val patchDataPath = if (patchDataDir == null) {
                WelderexLogApi.dLog("getEducationalDevicesPreBuildInDataPath() patchDataDir is null")
                isPatchDataFileExist = false
                null
            } else {
                // The external root is joined without a separator, so it is expected to end with
                // one. "jxw" and "jxwalx" use the "ansystem/词典/" layout and every other channel
                // uses "welderex/<atypeName>/". This layout must match
                // getEducationalDevicesUpdatePatchDataDir, which creates the directory these files
                // go into.
                resultPath = when (appEnv.channel) {
                    "jxw",
                    "jxwalx" -> {
                        "${patchDataDir}ansystem/词典/$cikuName"
                    }

                    else -> {
                        "${patchDataDir}welderex/${appEnv.atypeName}${File.separator}$cikuName"
                    }
                }
                isPatchDataFileExist = isFileExist(resultPath)
                resultPath
            }

            // A patch path is returned only if the file actually exists there. Otherwise the
            // lookup falls through to the built-in table.
            if (isPatchDataFileExist) {
                WelderexLogApi.dLog("getEducationalDevicesPreBuildInDataPath() patchDataPath=${patchDataPath} isPatchDataFileExist=${isPatchDataFileExist}")
                return patchDataPath
            }

            // 按渠道获取内置数据路径
            val buildInDataPath = when (appEnv.channel) {
                "jxwalx2" -> "/storage/emulated/0/学习系统/朗文词典/$cikuName"
                "jxwalx" -> "/system/etc/ansystem/词典/$cikuName"
                "ipendushulang" -> if (cikuName.contains("6278")) "/storage/emulated/0/readboy/rbpdictionary/$cikuName" else "/system/readboy/$cikuName"
                "jxw" -> "/system/etc/ansystem/词典/$cikuName"
                "cdsp" -> {
                    // For "cdsp", the path goes under /system_ext when atypeName is listed in
                    // cdspSystemPartDataAppArray and under /product otherwise. A null array makes
                    // the "== true" test false, so it selects /product.
                    val systemPartDataAppType = appEnv.cdspSystemPartDataAppArray
                    if (systemPartDataAppType?.contains(appEnv.atypeName) == true) "/system_ext/etc/welderex/${appEnv.atypeName}${File.separator}$cikuName"
                    else "/product/etc/welderex/${appEnv.atypeName}${File.separator}$cikuName"
                }
                "ipendjinshang",
                "ipendbeibo", "ipendhaier" -> "/system/etc/dosmono/welderex/${appEnv.atypeName}${File.separator}$cikuName"
                else -> "/system/etc/welderex/${appEnv.atypeName}${File.separator}$cikuName"
            }
            // data目录需再检查是否存在
            if (!isFileExist(buildInDataPath)) {
                // Unlike the earlier stages, the built-in path is returned only after an existence
                // check, so callers never receive a path that is known to be missing.
                WelderexLogApi.dLog("getEducationalDevicesPreBuildInDataPath() buildInDataPath=${buildInDataPath} not exist!")
                return null
            }
            return buildInDataPath
        }

        /**
         * 获取预装数据的路径
         * @param cikuName 内置到DATA的数据目录
         */
        @Suppress("DeprecatedCallableAddReplaceWith")
        @Deprecated(message = "this method only return buildin data path",replaceWith = ReplaceWith("getEducationalDevicesPreBuildInDataPath(cikuName)"))
        fun getEducationalDevicesPreBuildInDataPathForDgz(cikuName: String) : String?{
            // Runs only the third stage of getEducationalDevicesPreBuildInDataPath, skipping the
            // data-directory and patch checks. Its channel table is a separate copy, so any
            // channel or path change must be made in both methods.
            val appEnv = WelderexAppEnvApi
            // 按渠道获取内置数据路径
            val buildInDataPath = when (appEnv.channel) {
                "jxwalx2" -> "/storage/emulated/0/学习系统/朗文词典/$cikuName"
                "jxwalx" -> "/system/etc/ansystem/词典/$cikuName"
                "ipendushulang" -> if (cikuName.contains("6278")) "/storage/emulated/0/readboy/rbpdictionary/$cikuName" else "/system/readboy/$cikuName"
                "jxw" -> "/system/etc/ansystem/词典/$cikuName"
                "cdsp" -> {
                    val systemPartDataAppType = appEnv.cdspSystemPartDataAppArray
                    if (systemPartDataAppType?.contains(appEnv.atypeName) == true) "/system_ext/etc/welderex/${appEnv.atypeName}${File.separator}$cikuName"
                    else "/product/etc/welderex/${appEnv.atypeName}${File.separator}$cikuName"
                }
                "ipendjinshang",
                "ipendbeibo", "ipendhaier" -> "/system/etc/dosmono/welderex/${appEnv.atypeName}${File.separator}$cikuName"
                else -> "/system/etc/welderex/${appEnv.atypeName}${File.separator}$cikuName"
            }
            // data目录需再检查是否存在
            if (!isFileExist(buildInDataPath)) {
                WelderexLogApi.dLog("getEducationalDevicesPreBuildInDataPathForDgz() buildInDataPath=${buildInDataPath} not exist!")
                return null
            }
            return buildInDataPath
        }

        /**
         * 获取data lib库文件更新的patch路径
         * @return 返回带File.separator结果产生的地址
         */
        @Suppress("DeprecatedCallableAddReplaceWith")
        @Deprecated(message = "this method only call by jxw",replaceWith = ReplaceWith("getEducationalDevicesPreBuildInDataPath(cikuName)"))
        fun getEducationalDevicesUpdatePatchDataDir(): String? {
            // This must produce the same directory that getEducationalDevicesPreBuildInDataPath
            // probes for patches. It returns null when FileOps has no external root.
            val rootDir : String? = FileOps.externalRootPath
            return if (rootDir == null) {
                WelderexLogApi.dLog("getEducationalDevicesUpdatePatchDataDir() patchDataRootDir=$rootDir is null")
                null
            } else {
                val appEnv = WelderexAppEnvApi
                val patchDataPath: String = when (appEnv.channel) {
                    "jxw",
                    "jxwalx" -> {
                        // rootDir is concatenated without adding a separator, so the external root
                        // is expected to already end with one.
                        rootDir + "ansystem/词典/"
                    }
                    else -> {
                        "${rootDir}welderex/${appEnv.atypeName}${File.separator}"
                    }
                }
                // Creating the directory is a side effect of asking for it, so callers can write
                // patch files straight into the returned path. With root "/r/" and atypeName "t"
                // on a default channel, the result is "/r/welderex/t/".
                val patchDataFile = File(patchDataPath)
                if (!patchDataFile.exists()) {
                    patchDataFile.mkdirs()
                }
                WelderexLogApi.debug(FileOps.logTag, "getEducationalDevicesUpdatePatchDataDir() patchDataPath=${patchDataPath}")
                patchDataPath
            }
        }

        /**
         * 将assets下的文件拷贝到指定的目录
         * @param assetsPath 文件的assets路径
         * @param outputFilePath 文件输出的路径
         */
        fun copyAssetsFile(assetsPath: String?, outputFilePath: String?): Boolean {
            // Null or empty arguments return false before the assets are opened.
            val context = AppBaseApplication.getInstance()
            if (assetsPath.isNullOrEmpty() || outputFilePath.isNullOrEmpty()) {
                return false
            }

            var isFinished = false

            try {

                val assetManager = context.assets
                // runCatching turns a missing asset into null, so that case only logs a warning
                // and returns false without touching the output path.
                val assetsInputStream = runCatching { assetManager.open(assetsPath) }.getOrNull()
                if (null == assetsInputStream) {
                    WelderexLogApi.wLog("copyAssetsFile() failed assetsPath=$assetsPath not existed")
                } else assetsInputStream.use {
                    val outputFile = File(outputFilePath)
                    if (outputFile.exists()) {
                        outputFile.delete()
                    }
                    outputFile.createNewFile()
                    FileOutputStream(outputFilePath).use { assetsInputStream.copyTo(it, 1024 * 8) }
                    isFinished = true
                }

            }catch (e : Exception){
                WelderexLogApi.exception(FileOps.logTag, e)
            }
            return isFinished

        }

        /**
         * 获取文件的MD5值
         * @param filePath 文件绝对路径
         * @return 成功不为null  失败为null
         */
        fun getFileMD5(filePath: String?): String? {
            // A null or empty path, a directory or a missing file all return null without opening
            // anything.
            if (filePath.isNullOrEmpty()) {
                return null
            }
            val file = File(filePath)
            return if (file.isFile) {
                try {
                    val digest: MessageDigest = MessageDigest.getInstance("MD5")
                    // The whole file is streamed through the digest in 8 KiB chunks, so memory use
                    // does not grow with file size. The 16-byte MD5 result is turned into text by
                    // HashUtils.digestToHex.
                    FileInputStream(file).use { inputStream ->
                        val buffer = ByteArray(1024 * 8)
                        var length: Int = inputStream.read(buffer)
                        while (length != -1) {
                            digest.update(buffer, 0, length)
                            length = inputStream.read(buffer)
                        }
                    }
                    HashUtils.digestToHex(digest.digest())
                } catch (e: Exception) {
                    // Failures here go to printStackTrace rather than WelderexLogApi, but the
                    // caller still sees null.
                    e.printStackTrace()
                    null
                }
            } else null
        }

        /**
         * 获取assets文件的MD5值
         * @param assetsFilePath assets中的文件路径
         * @return 成功不为null  失败为null
         */
        fun getAssetsFileMD5(assetsFilePath: String?): String? {
            // Same streaming MD5 as getFileMD5, but reads from the app's assets. A missing asset
            // makes open throw, and the catch below turns that into null.
            if (assetsFilePath.isNullOrEmpty()) {
                return null
            }
            return try {
                val digest: MessageDigest = MessageDigest.getInstance("MD5")
                val context = AppBaseApplication.getInstance()
                val assetManager = context.assets
                assetManager.open(assetsFilePath).use { inputStream ->
                    val buffer = ByteArray(1024 * 8)
                    var length: Int = inputStream.read(buffer)
                    while (length != -1) {
                        digest.update(buffer, 0, length)
                        length = inputStream.read(buffer)
                    }
                }
                HashUtils.digestToHex(digest.digest())
            }catch (e : Exception) {
                WelderexLogApi.exception(FileOps.logTag, e)
                null
            }
        }

        /**
         * 获取文件的base64数据
         * @param filePath 文件绝对路径
         * @return base64字符串，路径为空时为null
         */
        fun getFileBase64Data(filePath: String?): String? {
            if (filePath.isNullOrEmpty()) {
                return null
            }
            // Base64.DEFAULT wraps lines and ends with a newline, so long inputs produce text
            // containing line breaks. Pass NO_WRAP-style flags elsewhere if a single line is
            // needed.
            val tipEncode = Base64.encode(FileOps.readFileBytes(filePath), Base64.DEFAULT)
            return String(tipEncode, Charsets.UTF_8)
        }

        /**
         * Returns whatever FileOps.readFileBytes gives, including its handling of null or missing
         * paths.
         */
        fun getFileBuffer(filePath: String?): ByteArray? {
            return FileOps.readFileBytes(filePath)
        }

        /**
         * 获取外部存储下载路径
         */
        fun getExternalDownloadDir(): String? {
            val appContext = AppBaseApplication.getInstance()
            // Same directory as getEducationalDevicesDownloadDataDir, but as an absolute path with
            // no trailing separator.
            return appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath
        }

        /**
         * 获取Bitmap的数据
         * @param bitmap
         * @param bitmapFormat bitmap的编码格式
         * @param needRecycle 是否需要回收
         */
        fun getBitmapBytes(
            bitmap: Bitmap?,
            bitmapFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
            needRecycle : Boolean
        ) : ByteArray? {
            // needRecycle has no default, so a caller that wants the PNG default must pass
            // needRecycle by name.
            if (bitmap == null) {
                return null
            }
            val outputStream = ByteArrayOutputStream()
            // A quality of 100 is the maximum for lossy formats. PNG is lossless and ignores the
            // quality value.
            bitmap.compress(bitmapFormat, 100, outputStream)
            if (needRecycle) {
                // Recycling happens only after compress has copied the pixels into the stream.
                // Once needRecycle is true, the caller must not draw or reuse the bitmap.
                bitmap.recycle()
            }
            val bytes = outputStream.toByteArray()
            try {
                // Closing a ByteArrayOutputStream has no effect on its data, so the bytes taken
                // above stay valid either way.
                outputStream.close()
            } catch (e: Exception) {
                WelderexLogApi.exception(BitmapHelper.logTag, e)
            }
            return bytes
        }

        /**
         * 获取文本信息
         * @param filePath 文件路径
         * @return 文本信息
         */
        fun getFileText(filePath: String?): String? {
            // Reads the whole file into memory as UTF-8 text, since Kotlin's bufferedReader
            // defaults to UTF-8.
            val context = AppBaseApplication.getInstance()
            if (filePath == null) return null
            var inputStream: FileInputStream? = null
            try {
                val stream = FileInputStream(filePath)
                inputStream = stream
                val assetReader = stream.bufferedReader()
                // use closes the reader and with it the stream. The second close in finally is
                // then a no-op on an already closed FileInputStream.
                return assetReader.use { reader -> reader.readText() }
            } catch (exception: Exception) {
                // Every failure, including a read error on an existing file, is logged as a
                // missing file and returned as null.
                WelderexLogApi.error(FileOps.logTag, "file $filePath not exist!")
                return null
            } finally {
                try {
                    inputStream?.close()
                } catch (exception: IOException) {
                    WelderexLogApi.exception(FileOps.logTag, exception)
                }
            }
        }

        /**
         * 判断文件夹在assets是否存在
         * @param assetsDirName 文件夹名称
         */
        fun isAssetsDirExist(assetsDirName :String?):Boolean{
            // Only a listing with at least one entry counts as existing. An empty asset directory
            // and a missing one both give false.
            var isDirExist = false
            if (!assetsDirName.isNullOrEmpty()){
                try {
                    val context = AppBaseApplication.getInstance()
                    val assetManager = context.assets
                    val fileList = assetManager.list(assetsDirName)
                    if (fileList.isNullOrEmpty()){
                        isDirExist = false
                    }else{
                        isDirExist = true
                    }

                }catch (exception: Exception){
                    WelderexLogApi.error(FileOps.logTag, "assets dir $assetsDirName not exist!")
                }

            }
            return isDirExist

        }

        /**
         * 判断assets中的文件是否存在
         * @param assetsDirName 文件夹名称
         * @param filePath  文件名称
         */
        fun isAssetsFileExist(assetsDirName :String?,filePath :String?):Boolean{
            // The name is matched against the direct entries of assetsDirName only. With dir "a",
            // "c.txt" can match, but "b/c.txt" never will, because list returns bare names one
            // level deep.
            var isFileExist = false
            if (!assetsDirName.isNullOrEmpty() && !filePath.isNullOrEmpty()){
                try {
                    val context = AppBaseApplication.getInstance()
                    val assetManager = context.assets
                    val fileList = assetManager.list(assetsDirName)
                    if (fileList.isNullOrEmpty()){
                        isFileExist = false
                    }else{
                        isFileExist = fileList.contains(filePath)
                    }

                }catch (exception: Exception){
                    WelderexLogApi.error(FileOps.logTag, "assets dir $assetsDirName not exist!")
                }

            }
            return isFileExist

        }

        /**
         * 获取assets文件流
         * @param assetsFileName 文件名称
         */
        fun getAssetFileStream(assetsFileName: String) : InputStream? {
            // The caller owns the returned stream and must close it. A missing asset is logged and
            // yields null.
            val context = AppBaseApplication.getInstance()
            val assetManager = context.assets
            val inputstream = try {
                assetManager.open(assetsFileName)
            } catch (exception: Exception) {
                WelderexLogApi.error(FileOps.logTag, "file $assetsFileName not exist!")
                return null
            }

            return inputstream
        }

        /**
         * 获取assets文本文件
         * @param assetsFileName 文件名称
         */
        fun getAssetFileText(assetsFileName: String) : String? {
            // Same read-all-as-UTF-8 approach as getFileText, applied to an asset instead of a
            // file path.
            val context = AppBaseApplication.getInstance()
            val assetManager = context.assets
            var inputstream: InputStream? = null
            try {
                val stream = assetManager.open(assetsFileName)
                inputstream = stream
                val assetReader = stream.bufferedReader()
                return assetReader.use { reader -> reader.readText() }
            } catch (exception: Exception) {
                WelderexLogApi.error(FileOps.logTag, "file $assetsFileName not exist!")
                return null
            } finally {
                try {
                    inputstream?.close()
                } catch (exception: IOException) {
                    WelderexLogApi.exception(FileOps.logTag, exception)
                }
            }
        }


        /**
         * 列出assets指定目录下的所有文件
         * @param assetPath 目录路径
         * @return 文件名列表
         */
        @Throws(IOException::class)
        fun listAssetFiles(context: Context, assetPath: String): List<String> {
            // Unlike its neighbours, this takes an explicit context and lets IOException propagate
            // instead of catching it.
            return FileOps.listAssets(context, assetPath)
        }

        /**
         * 获取assets文件的数据
         * @param assetsFileName 文件名称
         */
        fun getAssetFileBytes(assetsFileName: String) : ByteArray? {
            // Loads the entire asset into one array, so its size is limited by available memory.
            // Any failure leaves the result null.
            val context = AppBaseApplication.getInstance()
            val assetManager = context.assets
            var byteArrayBuffer : ByteArray? = null
            var inputstream: InputStream? = null
            try {
                inputstream= assetManager.open(assetsFileName)
                byteArrayBuffer = inputstream.readBytes()
            } catch (exception: Exception) {
                WelderexLogApi.error(FileOps.logTag, "file $assetsFileName not exist!")
            }
            // The stream is closed whether readBytes succeeded or threw, as long as open itself
            // succeeded.
            if (null != inputstream){
                try {
                    inputstream.close()
                } catch (exception: IOException) {
                    WelderexLogApi.exception(FileOps.logTag, exception)
                }
            }
            return byteArrayBuffer
        }

        /**
         * 获取 MediaStore资源的路径
         * document 类型资源通过authority和documentId获取 mediaPath路径
         */
        fun getMediaPathByUri(uri: Uri?): String? {
            // A null URI returns null at once. Any exception while resolving is logged and also
            // ends in null.
            var mediaPath: String? = null
            if (uri == null) {
                return null
            }
            try {
                if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                    if (DocumentsContract.isDocumentUri(
                            AppBaseApplication.getInstance(),
                            uri
                        )
                    ) {
                        //    com.android.externalstorage.documents  外部存储   获取primary下mediaPath
                        //    com.android.providers.downloads.documents 下载地址  获取public_downloads
                        //    com.android.providers.media.documents 数据库资源  获取audio/images/videos
                        if ("com.android.externalstorage.documents" == uri.authority) {
                            // External-storage document ids look like "primary:Download/a.pdf".
                            // Splitting on ':' gives the volume and the relative path, which is
                            // joined to the external storage directory with '/'. Ids on other
                            // volumes leave the result null.
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":")
                            val type = split[0]
                            if ("primary".equals(type, ignoreCase = true)) {
                                mediaPath =
                                    Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                            }
                        } else if ("com.android.providers.downloads.documents" == uri.authority) {
                            // The downloads document id is parsed as a Long and appended to the
                            // public_downloads URI. A non-numeric id makes toLong throw, and the
                            // catch below turns that into null.
                            val docId = DocumentsContract.getDocumentId(uri)
                            val contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), docId.toLong()
                            )
                            mediaPath = FileOps.queryMediaPath(contentUri, null, null)
                        } else if ("com.android.providers.media.documents" == uri.authority) {
                            // Media document ids look like "image:123". The prefix selects the
                            // Images, Video or Audio collection, and the number is used as the _id
                            // in the query. Any other prefix leaves contentUri null when it is
                            // passed to FileOps.queryMediaPath.
                            val docId = DocumentsContract.getDocumentId(uri)
                            val split = docId.split(":")
                            val type = split[0]
                            var contentUri: Uri? = null
                            when (type) {
                                "image" -> {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                }
                                "video" -> {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                }
                                "audio" -> {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                }
                            }
                            val selection = "_id=?"
                            val selectionArgs = arrayOf(split[1])
                            mediaPath = FileOps.queryMediaPath(contentUri, selection, selectionArgs)
                        }
                    } else {
                        // A content URI that is not a document URI is queried directly, with no
                        // selection.
                        mediaPath = FileOps.queryMediaPath(uri, null, null)
                    }
                } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
                    // A file URI already carries the path, so no query is needed.
                    mediaPath = uri.path
                } else if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(FileOps.logTag, e)
            }
            return mediaPath
        }

        /**
         * 计算指定文件的快速 MessageDigest 值
         * @param maxBytes 最多读取的字节数
         * @return 计算的 MD5 结果，失败返回 null
         */
        fun getFileQuickHash(context: Context, file: File? = null, assetPath: String? = null, @RawRes resId: Int? = null, maxBytes: Int = 1024): String? {
            // The source is picked by the first matching condition: an existing file, then a
            // non-empty asset path, then a raw resource id. If the chosen asset or resource fails
            // to open, the result is null and later options are not tried.
            val startTs = System.currentTimeMillis()
            try {
                val inputStream = when {
                    file != null && file.exists() -> FileInputStream(file)
                    assetPath != null && assetPath.isNotEmpty() -> {
                        try { context.assets.open(assetPath) } catch (e: Exception) { null }
                    }
                    resId != null -> {
                        try { context.resources.openRawResource(resId) } catch (e: Exception) { null }
                    }
                    else -> null
                } ?: return null
                // use closes the stream on every path, including the early return@use.
                return inputStream.use { stream ->
                    val digest = MessageDigest.getInstance("MD5")

                    val buffer = ByteArray(maxBytes)
                    var totalRead = 0
                    // read may return fewer bytes than asked, so reading repeats until maxBytes
                    // are gathered or the stream ends. With maxBytes 1024 and a 300-byte file, the
                    // first read gets 300, the next gets -1, and the hash covers just those 300
                    // bytes.
                    while (totalRead < maxBytes) {
                        val bytesRead = stream.read(buffer, totalRead, maxBytes - totalRead)
                        if (bytesRead == -1) break
                        totalRead += bytesRead
                    }

                    // An empty source, or maxBytes of 0, reads nothing and yields null. Since only
                    // a prefix is hashed, two files that agree in their first maxBytes bytes get
                    // the same result.
                    if (totalRead <= 0) return@use null

                    // 只更新实际读取到的字节
                    digest.update(buffer, 0, totalRead)

                    // The hex text here comes from HashUtils.bytesToHex, not the digestToHex used
                    // by the full-file MD5 methods.
                    HashUtils.bytesToHex(digest.digest())
                }
            } catch (e: Exception) {
                // A negative maxBytes makes the ByteArray allocation throw, and that is caught
                // here as a null result too.
                WelderexLogApi.exception(FileOps.logTag, e, "getFileQuickHash()")
                return null
            } finally {
                // The finally block logs the elapsed milliseconds on every exit, including the
                // early null returns from inside the try.
                WelderexLogApi.debug(FileOps.logTag, "[ts] getFileQuickHash() file=${file?.path} assetPath=$assetPath rawId=$resId ts=${System.currentTimeMillis() - startTs}")
            }
        }

    }

}
