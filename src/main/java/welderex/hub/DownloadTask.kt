/*
 * Downloads one package into a temp file, either as checked slices fetched in parallel from up to
 * four servers or as a single stream that can resume from a byte offset, and then moves the result
 * into place. startDownload sizes the temp file and submits one SliceWorker per server. In slice
 * mode the workers claim entries from the shared sliceList under a common string-literal lock.
 * Each slice is checked with an XOR checksum and a keyed MD5, recorded through PackageInfoDao and
 * removed from the list. The worker that finds the list empty verifies and renames the whole file.
 * Progress and results go to DownloadNotifier through notifyStatus, which goes quiet once
 * stopDownload sets the stopped flag that every loop polls.
 */
package welderex.hub

import android.content.ContentValues
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.OffLineCiku
import cn.telleto.android.digitize.pojo.PackageInfo
import cn.telleto.android.digitize.pojo.ServerInfo
import cn.telleto.android.digitize.pojo.SliceInfo
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection

/**
 * Holds the state for one package download; packageInfo, offlineInfo, sliceList and serverList are
 * dereferenced with !!, so they must be set before startDownload, resumeDownload or getFileSize is
 * called.
 */
class DownloadTask {
    /**
     * Pool created by startDownload; resumeDownload runs its worker on a plain Thread, so this
     * stays null on that path.
     */
    var executor: ExecutorService? = null
    /**
     * Count of bytes already in the temp file, shared by all workers; in slice mode it grows only
     * after a slice passes both checks and its database row is updated.
     */
    var downloadedBytes: Long = 0
    /**
     * Set once by stopDownload and never cleared; workers poll it between reads and stop writing,
     * and notifyStatus drops every report once it is true.
     */
    var stopped: Boolean = false
    /**
     * Read and set only inside the sliceList_lock block, so exactly one worker runs the whole-file
     * verification and rename.
     */
    var finalized: Boolean = false
    var packageInfo: PackageInfo? = null
    var offlineInfo: OffLineCiku? = null
    /**
     * Shared slice queue; workers mark entries claimed, failed or pending under the lock, and
     * successful slices are removed, so an empty list means every slice is done.
     */
    var sliceList: java.util.ArrayList<SliceInfo>? = null
    /**
     * One worker is started per entry, capped by the slice count and by four.
     */
    var serverList: MutableList<ServerInfo>? = null

    fun removeSlice(info: SliceInfo) {
        // Locks on the string literal, which the JVM interns, so this is the same monitor used by
        // the worker's claim loop, recordSliceError and markSliceFailed.
        synchronized("sliceList_lock") { sliceList!!.remove(info) }
    }

    /**
     * Forwards the status code, percent and thread id with this task's package data; after a stop
     * nothing is reported, so a paused download sends no failure codes.
     */
    fun notifyStatus(code: Int, progress: Int, threadId: Int, filePath: String?) {
        if (!stopped) {
            DownloadNotifier.instance.report(code, progress, threadId, filePath, packageInfo, offlineInfo, this)
        }
    }

    /**
     * shutdown only stops the pool from taking new work and interrupts nothing; running workers
     * end by seeing stopped at their next check.
     */
    fun stopDownload() {
        stopped = true
        WelderexLogApi.error("DownLoadTask", "stopDownLoad(): isBackgroud=false")
        if (executor != null) {
            executor!!.shutdown()
        }
    }

    /**
     * Runnable that owns one RandomAccessFile handle on the shared temp file; mode, tempFile,
     * sliceUrl and threadId must be set before it runs, and a mode other than 0 or 1 makes run do
     * nothing.
     */
    inner class SliceWorker : Runnable {
        /**
         * Base URL for mode 0, where the slice name is appended to it; the full file URL for mode
         * 1.
         */
        var sliceUrl: String? = null
        var tempFile: RandomAccessFile? = null
        /**
         * Index of the server in startDownload, or 99 for a resumed download; used only in logs
         * and notifications.
         */
        var threadId: Int = 0
        // 0: workers share the slice queue, 1: single ranged download of the whole file
        var mode: Int = -1

        /**
         * Fetches sliceUrl + slice_name, skips slice_ppos bytes of the response and writes
         * slice_size bytes at slice_pos in the temp file. It then checks them against slice_crc
         * and slice_md5. Success marks the row done in the database, adds the bytes to
         * downloadedBytes and removes the slice from the list. A checksum mismatch marks the slice
         * failed for good, while an exception only counts toward the retry limit.
         */
        fun downloadSlice(sliceInfo: SliceInfo) {
            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t开始下载切片：" + sliceInfo.slice_name)
            var stream: InputStream? = null
            var connection: HttpURLConnection? = null

            try {
                // 10240-byte read buffer; the same size is used in every loop in this class.
                val bytebuf = ByteArray(10240)
                // The expected checksum bytes double as the accumulator: each data byte is XORed
                // into it in place.
                val crc = ClipTextFilter.hexToBytes(sliceInfo.slice_crc)!!
                val md5 = MessageDigest.getInstance("MD5")
                var t1: Long = System.currentTimeMillis()
                // If already stopped, no connection is opened, stream stays null, the read loop is
                // skipped and the method returns at the stopped check below.
                if (!stopped) {
                    connection = openConnection2(sliceUrl!! + sliceInfo.slice_name!!, null)!!
                    stream = connection.inputStream
                    // skip may return 0 without being at the end of the stream, so the loop falls
                    // back to reading single bytes. A -1 from that read ends skipping, the read
                    // loop then ends at once, and the short slice fails the checksum.
                    var toSkip = sliceInfo.slice_ppos
                    while (toSkip > 0) {
                        val skipped = stream!!.skip(toSkip)
                        if (skipped > 0) {
                            toSkip -= skipped
                        } else if (stream!!.read() != -1) {
                            toSkip--
                        } else {
                            break
                        }
                    }
                    // Positions this worker's own handle at the slice's offset, so workers writing
                    // different slices through their own handles do not interfere.
                    tempFile!!.seek(sliceInfo.slice_pos)
                }

                var pos: Int = 0
                var read: Int = -1
                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t打开连接耗时: " + (System.currentTimeMillis() - t1) + "ms")

                t1 = System.currentTimeMillis()
                // Stops after slice_size bytes even when the server sends more.
                while (!stopped && pos < sliceInfo.slice_size) {
                    if (!stopped) {
                        read = stream!!.read(bytebuf, 0, 10240)
                    }
                    if (read == -1) {
                        break
                    }

                    // Trims the last chunk to the bytes still owed. For example, slice_size 25000
                    // with pos 20480 and a full 10240-byte read writes and checksums only 4520
                    // bytes.
                    if (sliceInfo.slice_size - pos < read) {
                        read = (sliceInfo.slice_size - pos).toInt()
                    }

                    if (!stopped) tempFile!!.write(bytebuf, 0, read)

                    if (!stopped) {
                        for (i in 0 until read) {
                            // Byte number pos is folded into checksum slot pos % size, so the
                            // check passes only when, for each slot, the XOR of all data bytes
                            // landing there equals the expected byte and every slot ends at zero.
                            crc[pos % crc.size] = (crc[pos % crc.size].toInt() xor bytebuf[i].toInt() and 255).toByte()
                            ++pos
                        }
                        md5.update(bytebuf, 0, read)
                    }
                }

                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t读取数据及校验耗时: " + (System.currentTimeMillis() - t1) + "ms")
                t1 = System.currentTimeMillis()

                // The stream and connection are released before verification and nulled, so the
                // finally block does not close them a second time.
                if (stream != null) {
                    stream!!.close()
                    stream = null
                }

                if (connection != null) {
                    connection!!.disconnect()
                    connection = null
                }

                if (stopped) {
                    WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t被暂停：" + sliceInfo.slice_name)
                    return
                } else {
                    // Any nonzero byte left in the accumulator means the data did not match
                    // slice_crc.
                    var isSucCrc = true
                    for (i in crc.indices) {
                        if (crc[i].toInt() != 0) {
                            isSucCrc = false
                            break
                        }
                    }
                    if (!isSucCrc) {
                        WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\tcrc校验不通过：" + sliceInfo.slice_name)
                        // A checksum mismatch sets status 3 with no retry, unlike exceptions,
                        // which go through recordSliceError.
                        if (!stopped) markSliceFailed(sliceInfo)
                        return
                    } else {
                        // The MD5 covers the slice data followed by this fixed string's UTF-8
                        // bytes; verifyFile uses the same string for the whole file.
                        val key: ByteArray = "SALT_PLACEHOLDER".toByteArray(Charsets.UTF_8)
                        md5.update(key)
                        val digestHex = ClipTextFilter.bytesToHex(md5.digest())
                        val sliceMd5 = sliceInfo.slice_md5!!
                        // Hex is compared without regard to case, so the expected value may be
                        // upper or lower case.
                        isSucCrc = digestHex.equals(sliceMd5, ignoreCase = true)

                        if (!isSucCrc) {
                            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\tmd5校验不通过：" + sliceInfo.slice_name)
                            if (!stopped) markSliceFailed(sliceInfo)
                            return
                        } else if (stopped) {
                            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t被暂停：" + sliceInfo.slice_name)
                            return
                        } else {
                            val values = ContentValues()
                            // The database row gets slice_stat 1 here; the in-memory entry is not
                            // set to 1 but is removed from the list instead.
                            values.put("slice_stat", 1)
                            var success: Boolean = PackageInfoDao.updateSlice(sliceInfo.slice_name, sliceInfo.package_name, values, sliceInfo.package_type)
                            if (success) {
                                // Updated under the shared lock because several workers finish
                                // slices concurrently.
                                synchronized("sliceList_lock") { downloadedBytes += pos.toLong() }
                                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t切片下载完成：" + sliceInfo.slice_name + ", completeSize: " + downloadedBytes)

                                // Percent of the whole package, e.g. 3,000,000 of 12,000,000 bytes
                                // gives 25; multiplying before dividing keeps whole-percent
                                // precision.
                                notifyStatus(2, (100L * downloadedBytes / packageInfo!!.package_size).toInt(), threadId, null)
                                removeSlice(sliceInfo)
                            } else {
                                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t更新数据库中切片的状态失败：" + sliceInfo.slice_name)
                                // If the database update fails, the slice is marked failed, so it
                                // never counts as done and can lead to the all-failed outcome in
                                // run.
                                markSliceFailed(sliceInfo)
                            }

                            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t其它耗时: " + (System.currentTimeMillis() - t1) + "ms")
                        }
                    }
                }
            }
            catch (e: Exception) {
                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t切片下载异常：" + sliceInfo.slice_name)
                WelderexLogApi.exception("DownLoadTask", e)
                // The slice goes back to pending for any worker to claim, until its third
                // exception marks it failed.
                recordSliceError(sliceInfo)
            }
            finally {
                if (stream != null) {
                    try {
                        stream!!.close()
                    } catch (e: Exception) {
                        WelderexLogApi.exception("DownLoadTask", e)
                    }
                }

                if (connection != null) {
                    try {
                        connection!!.disconnect()
                    } catch (e: Exception) {
                        WelderexLogApi.exception("DownLoadTask", e)
                    }
                }

            }
        }

        /**
         * Streams the whole file from offset downloadedBytes using a Range header and writes it at
         * the same offset. It returns true only when the byte count equals package_size exactly.
         * The failure and exception paths notify status 6 or 4 themselves, and a pause returns
         * false silently. The temp file handle is closed on every path.
         */
        fun downloadWhole(): Boolean {
            var stream: InputStream? = null
            var connection: HttpURLConnection? = null

            try {
                val bytebuf = ByteArray(10240)
                // Open-ended range such as "bytes=5000-", asking the server for everything from
                // the already-saved byte onward.
                val range = "bytes=" + downloadedBytes + "-"

                // For package_type 1 with a non-empty sdk_durl, that URL replaces sliceUrl;
                // getFileSize makes the same switch.
                if (1 == offlineInfo!!.package_type && (!offlineInfo!!.sdk_durl.isNullOrEmpty())) {
                    WelderexLogApi.error("DownLoadTask", "sdk apk download : " + offlineInfo!!.sdk_durl!!)
                    connection = openConnection2(offlineInfo!!.sdk_durl, range)
                } else {
                    WelderexLogApi.error("DownLoadTask", sliceUrl)
                    connection = openConnection2(sliceUrl, range)
                }

                if (connection == null) {
                    WelderexLogApi.info("DownLoadTask", "打开连接失败: " + offlineInfo!!.package_name!!)
                    notifyStatus(4, 0, threadId, null)
                    return false
                }

                stream = connection.inputStream
                // Seek matches the range start, so resumed bytes land right after those already
                // saved.
                tempFile!!.seek(downloadedBytes)

                var lastProgress = 0
                while (!stopped) {
                    val read = stream!!.read(bytebuf, 0, 10240)
                    if (read == -1) {
                        break
                    }
                    if (!stopped) {
                        tempFile!!.write(bytebuf, 0, read)
                        // Counted only when the bytes were actually written, so a stop between
                        // reading and writing does not inflate the count.
                        downloadedBytes += read.toLong()
                    }

                    val progress = (100L * downloadedBytes / packageInfo!!.package_size).toInt()
                    // Reports only when progress moves more than five points past the last report,
                    // e.g. 0 to 6 to 12, which limits notification traffic.
                    if (progress > lastProgress + 5) {
                        notifyStatus(2, progress, threadId, null)
                        lastProgress = progress
                    }
                }

                val paused = stopped
                if (paused) {
                    WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t被暂停：" + offlineInfo!!.package_name + ", totalSize = " + packageInfo!!.package_size)
                    return false
                }

                // A short stream, or a server that ignores the range and sends the full file,
                // leaves the count off package_size, so the download is reported as failed with
                // status 6.
                if (downloadedBytes == packageInfo!!.package_size) {
                    WelderexLogApi.info("DownLoadTask", "下载完成: " + offlineInfo!!.package_name + ", totalSize = " + packageInfo!!.package_size)
                    return true
                }

                WelderexLogApi.info("DownLoadTask", "下载失败: " + offlineInfo!!.package_name + ", completeSize = " + downloadedBytes + " , totalSize = " + packageInfo!!.package_size);
                notifyStatus(6, 0, threadId, null);
                return false
            } catch (e: Exception) {
                WelderexLogApi.info("DownLoadTask", "下载异常: " + offlineInfo!!.package_name!!)
                WelderexLogApi.exception("DownLoadTask", e)
                this@DownloadTask.notifyStatus(4, 0, threadId, null)
                return false
            } finally {
                this@DownloadTask.closeFile(tempFile)
                if (stream != null) {
                    try {
                        stream!!.close()
                    } catch (e: Exception) {
                        WelderexLogApi.exception("DownLoadTask", e)
                    }
                }

                if (connection != null) {
                    try {
                        connection!!.disconnect()
                    } catch (e: Exception) {
                        WelderexLogApi.exception("DownLoadTask", e)
                    }
                }
            }
        }

        /**
         * In mode 0 it repeatedly claims a pending slice and downloads it until the list empties,
         * every remaining slice has failed, or the task is stopped. In mode 1 it downloads the
         * whole file and renames it. Nothing runs without both a temp file and offlineInfo.
         */
        override fun run() {
            if (tempFile != null && this@DownloadTask.offlineInfo != null) {
                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t开始下载文件：" + offlineInfo!!.package_name + ", sURL: " + sliceUrl)
                if (mode == 0) {
                    // Declared outside the loop and reassigned on each pass, so a slice from the
                    // previous pass is cleared below when no pending one is found.
                    var slice: SliceInfo? = null
                    while (!stopped) {
                        synchronized("sliceList_lock") {
                            val listCounter = sliceList!!.size
                            var i = 0
                            while (i < listCounter) {
                                slice = sliceList!!.get(i)

                                // Status 0 means pending; setting it to 2 inside the lock claims
                                // the slice so no other worker takes it.
                                if (slice!!.slice_stat == 0) {
                                    slice!!.slice_stat = 2
                                    break
                                }
                                i++
                            }
                            // The scan ran to the end without a break, so no pending slice exists
                            // and the last slice read must not be used.
                            if (i >= listCounter) {
                                slice = null
                            }

                            // No pending slices remain. Either some are still claimed by other
                            // workers, every remaining one has failed, or the list is empty
                            // because all succeeded.
                            if (slice == null) {
                                if (sliceList!!.size > 0) {
                                    var hasDownloading = false
                                    i = 0
                                    val sliceCount = sliceList!!.size
                                    while (i < sliceCount) {
                                        if (sliceList!!.get(i).slice_stat == 2) {
                                            hasDownloading = true
                                            break
                                        }
                                        ++i
                                    }
                                    // Successes are removed, so a non-empty list with nothing
                                    // claimed and nothing pending holds only failed slices.
                                    if (!hasDownloading) {
                                        WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t检测到队列中切片的状态均为\"下载失败\"，说明下载失败：" + offlineInfo!!.package_name)
                                        closeFile(tempFile)
                                        notifyStatus(6, 0, threadId, null)
                                        return
                                    }
                                } else {
                                    WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t检测到队列中没有切片，说明全部下载完成：" + offlineInfo!!.package_name)

                                    // Workers that see the empty list after the first one skip
                                    // straight to closing their handle and returning.
                                    if (!finalized) {
                                        finalized = true

                                        // Re-reads the complete temp file and checks it against
                                        // the package-level checksum and MD5 before anything is
                                        // moved.
                                        if (verifyFile(tempFile, packageInfo!!.package_crc, packageInfo!!.package_md5)) {
                                            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t整体校验文件成功：" + offlineInfo!!.package_name)

                                            closeFile(tempFile)
                                            val targetPath = FileUtils.getFilePathIn(BaseApplication.application, "download/") + offlineInfo!!.package_name
                                            // Types 7 and 4 are later copied into tessdata/ or
                                            // data/, so the name is also checked against that
                                            // folder.
                                            val destFolder = when (offlineInfo!!.package_type) {
                                                7 -> "tessdata/"
                                                4 -> "data/"
                                                else -> "download/"
                                            }
                                            // Both checks must keep package_name inside its folder
                                            // before the rename runs, and && skips the rename when
                                            // a check fails.
                                            if (isPathIn("download/", offlineInfo!!.package_name) &&
                                                isPathIn(destFolder, offlineInfo!!.package_name) &&
                                                renameFile(targetPath, packageInfo!!.temppath)) {
                                                WelderexLogApi.error("DownLoadTask", "线程" + threadId + "\t重命名成功：" + targetPath)
                                                // Each branch sends status 1 with the path it
                                                // reports, except type 5, which first sends 9 and
                                                // then 1 or 10 depending on decompressLexicon.
                                                if (offlineInfo!!.package_type == 2) {
                                                    WelderexLogApi.error("DownLoadTask", "内置包下载完成：" + offlineInfo!!.prefix!!)
                                                    notifyStatus(1, 0, threadId, targetPath)
                                                } else if (offlineInfo!!.package_type == 5) {
                                                    WelderexLogApi.error("DownLoadTask", "课程包下载完成")
                                                    notifyStatus(9, 0, threadId, null)
                                                    offlineInfo!!.packagePath = targetPath

                                                    // The file name passed is offlineInfo's id followed
                                                    // by ".game"; a false result reports status 10
                                                    // instead of 1.
                                                    if (WelderexAppLexiconApi.decompressLexicon(
                                                            false,
                                                            null,
                                                            "${offlineInfo?.id}.game",
                                                            true
                                                        )
                                                    ) {
                                                        notifyStatus(1, 0, threadId, targetPath);
                                                    } else {
                                                        notifyStatus(10, 0, threadId, null);
                                                    }
                                                } else if (offlineInfo!!.package_type == 7) {//ocr
                                                    offlineInfo!!.packagePath = targetPath
                                                    WelderexLogApi.error("DownLoadTask", "ocr下载完成： " + offlineInfo!!.packagePath!!)
                                                    //移动到tessdata文件夹下
                                                    val ocrPath = FileUtils.getFilePathIn(
                                                        BaseApplication.application,
                                                        "tessdata/"
                                                    ) + offlineInfo!!.package_name!!
                                                    // The OCR file is copied into tessdata/, the
                                                    // download/ copy is removed, and the reported path
                                                    // points at the new location.
                                                    FileUtils.copyFile(offlineInfo!!.packagePath, ocrPath);
                                                    FileUtils.deleteContents(offlineInfo!!.packagePath);
                                                    offlineInfo!!.packagePath = ocrPath
                                                    notifyStatus(1, 0, threadId, ocrPath)
                                                } else if (offlineInfo!!.package_type == 3) {
                                                    offlineInfo!!.packagePath = targetPath

                                                    notifyStatus(1, 0, threadId, targetPath)
                                                } else if (offlineInfo!!.package_type == 4) {
                                                    offlineInfo!!.packagePath = targetPath
                                                    // Copies the package into data/ and then deletes the
                                                    // download/ copy.
                                                    FileUtils.copyFile(
                                                        offlineInfo!!.packagePath,
                                                        FileUtils.getFilePathIn(
                                                            BaseApplication.application,
                                                            "data/"
                                                        ) + offlineInfo!!.package_name!!
                                                    );
                                                    FileUtils.deleteContents(offlineInfo!!.packagePath);

                                                    notifyStatus(1, 0, threadId, targetPath)
                                                } else {
                                                    notifyStatus(1, 0, threadId, targetPath)
                                                }
                                            } else {
                                                WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t重命名失败：" + targetPath)
                                                // Status 3 covers both a failed path check or rename
                                                // and a failed whole-file verification below.
                                                notifyStatus(3, 0, threadId, null)
                                            }
                                        } else {
                                            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t整体校验文件失败：" + offlineInfo!!.package_name)

                                            closeFile(tempFile)
                                            notifyStatus(3, 0, threadId, null)
                                        }
                                    }

                                    // Every worker leaves here once the list is empty, whether or
                                    // not it ran the finalisation, closing only its own handle.
                                    closeFile(tempFile)
                                    return
                                }
                            }

                        }
                        // The download runs outside the lock so other workers can claim and fetch
                        // slices at the same time.
                        if (slice != null) {
                            downloadSlice(slice!!)
                        } else {
                            // Other workers still hold claimed slices; the 200 ms poll waits for
                            // them to finish, or to fail back to pending so this worker can claim
                            // them.
                            WelderexLogApi.info("DownLoadTask", "线程" + threadId + "\t检测到队列中存在正在下载的切片,sleep 200 ms" + offlineInfo!!.package_name)
                            try {
                                Thread.sleep(200L)
                            } catch (e: InterruptedException) {
                                WelderexLogApi.exception("DownLoadTask", e)
                            }
                        }
                    }
                    // Reached only after a stop; the handle is closed without any notification.
                    closeFile(tempFile)
                    return
                } else if (mode == 1 && downloadWhole()) {
                    // Unlike mode 0, no checksum verification is done here: the byte count checked
                    // in downloadWhole is the only test before the rename.
                    var targetPath = FileUtils.getFilePathIn(BaseApplication.application, "download/") + offlineInfo!!.package_name
                    if (isPathIn("download/", offlineInfo!!.package_name) && renameFile(targetPath, packageInfo!!.temppath)) {
                        notifyStatus(1, 0, threadId, targetPath);
                    } else {
                        notifyStatus(3, 0, threadId, null);
                    }
                }
            }
        }
    }

    /**
     * Reads the file from the start and applies the same XOR fold and keyed MD5 as the slice
     * check. It returns true only if both match, and false for a null file, an empty checksum or
     * any exception. For expected bytes 12 34 and data 10 30 02 04, slot 0 gets 12^10^02 = 00 and
     * slot 1 gets 34^30^04 = 00, so the checksum passes.
     */
    fun verifyFile(file: RandomAccessFile?, crcHex: String?, md5Hex: String?): Boolean {
        var isSucc = false

        // A null md5Hex is not rejected here, but it can never equal the computed digest, so such
        // a file fails at the MD5 step.
        if (file == null || crcHex == null || crcHex.length == 0) {
            return false
        }

        try {
            val crc = ClipTextFilter.hexToBytes(crcHex)!!
            val length = crc.size
            val bytebuf = ByteArray(10240)
            val md5 = MessageDigest.getInstance("MD5")
            file.seek(0)
            var pos = 0
            var read = file.read(bytebuf)
            // RandomAccessFile.read returns -1 at end of file, which ends the loop.
            while (read > 0) {
                // fold the data into the expected checksum; a match leaves every byte zero
                for (i in 0 until read) {
                    crc[pos % length] = (crc[pos % length].toInt() xor bytebuf[i].toInt() and 255).toByte()
                    ++pos
                }

                md5.update(bytebuf, 0, read)
                read = file.read(bytebuf)
            }
            var zeroCount = 0
            for (i in 0 until length) {
                if (crc[i].toInt() == 0)
                    zeroCount++
            }
            if (zeroCount != length) {
                WelderexLogApi.info("DownLoadTask", "所下载文件crc校验不通过：" + packageInfo!!.package_name)
            } else {
                // Same fixed suffix as in downloadSlice, appended after the file data before the
                // digest is taken.
                val key: ByteArray = "SALT_PLACEHOLDER".toByteArray(Charsets.UTF_8)
                md5.update(key)
                if (!ClipTextFilter.bytesToHex(md5.digest()).equals(md5Hex, ignoreCase = true)) {
                    WelderexLogApi.info("DownLoadTask", "所下载文件md5校验不通过：" + packageInfo!!.package_name)
                } else {
                    isSucc = true
                }
            }

        } catch (e: Exception) {
            WelderexLogApi.exception("DownLoadTask", e)
        }

        return isSucc
    }

    /**
     * Returns true only if folder + name canonicalises to a path strictly under the folder. A name
     * whose ".." segments climb out of the folder fails, and so does an empty name, because the
     * target then equals the base without the trailing separator. Errors give false.
     */
    private fun isPathIn(folder: String, name: String?): Boolean {
        return try {
            val basePath = FileUtils.getFilePathIn(BaseApplication.application, folder).toString()
            val base = File(basePath).canonicalPath
            val target = File(basePath + name).canonicalPath
            target.startsWith(base + File.separator)
        } catch (e: Exception) {
            WelderexLogApi.exception("DownLoadTask", e)
            false
        }
    }

    /**
     * Close errors are logged and swallowed, so callers may call this more than once on the same
     * handle.
     */
    fun closeFile(file: RandomAccessFile?) {
        if (file != null) {
            try {
                file.close()
            } catch (e: Exception) {
                WelderexLogApi.exception("DownLoadTask", e)
            }
        }
    }

    /**
     * Preallocates the temp file to package_size and starts downloadedBytes at the database's sum
     * of slice sizes. It then submits one worker per server in a fixed pool of four, each with its
     * own handle on the file. Does nothing once stopped; any exception reports status 6 with
     * thread id 0.
     */
    fun startDownload(mode: Int) {
        if (stopped) {
            return
        }
        try {
            var index = 0
            var count = 4
            executor = Executors.newFixedThreadPool(count)
            // The starting byte count comes from PackageInfoDao.sumSliceSize for this package type
            // and name.
            downloadedBytes = PackageInfoDao.sumSliceSize(packageInfo!!.package_type, packageInfo!!.package_name)
            var tempFile = openTempFile(packageInfo!!.temppath)
            // Setting the full length first lets workers seek to any slice_pos and write slices in
            // any order.
            tempFile!!.setLength(packageInfo!!.package_size)
            tempFile.close()

            // The smaller of the server and slice counts; if either list is empty it is 0 and no
            // worker is submitted.
            count = if (serverList!!.size > sliceList!!.size) sliceList!!.size else serverList!!.size
            // Bounded by four to match the pool size, so servers past the fourth are never used.
            while (index < 4) {
                if (index < count) {
                    var serverUrl = serverList!![index].server_url
                    tempFile = openTempFile(packageInfo!!.temppath)
                    // A server with a null or empty URL, or a temp file that fails to open, gets
                    // no worker, so fewer than count workers may run.
                    if (serverUrl != null && serverUrl.isNotEmpty() && tempFile != null) {
                        val worker: SliceWorker = SliceWorker()
                        worker.mode = mode
                        worker.tempFile = tempFile
                        worker.sliceUrl = serverUrl
                        worker.threadId = index
                        executor!!.execute(worker)
                    }
                }
                ++index
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DownLoadTask", e)
            notifyStatus(6, 0, 0, null)
        }

    }

    /**
     * Continues an interrupted download with one mode 1 worker from completedSize. The worker runs
     * on its own Thread, outside the pool, so only the stopped flag ends it. A temp file that
     * cannot be opened reports status 6.
     */
    fun resumeDownload(completedSize: Long, url: String?) {
        if (!stopped && url != null && !url.isEmpty()) {
            downloadedBytes = completedSize
            val tempFile: RandomAccessFile? = openTempFile(packageInfo!!.temppath)
            if (tempFile != null) {
                val worker: SliceWorker = SliceWorker()
                worker.mode = 1
                worker.tempFile = tempFile
                worker.sliceUrl = url
                worker.threadId = 99
                Thread(worker).start()
            } else {
                notifyStatus(6, 0, 0, null)
            }
        }
    }

    /**
     * Returns the server's Content-Length for the URL, or for sdk_durl on package_type 1. It gives
     * -1 for an empty URL, on error, or when the length is unknown or larger than an Int can hold.
     */
    fun getFileSize(fileUrl: String?): Long {
        var size: Long = -1
        if (fileUrl == null || fileUrl.isEmpty()) {
            return size
        }
        var vUrl: String? = fileUrl
        val info = offlineInfo!!
        if (1 == info.package_type && (!info.sdk_durl.isNullOrEmpty())) {
            WelderexLogApi.error("DownLoadTask", "sdk apk download getFileSize: " + info.sdk_durl)
            vUrl = info.sdk_durl
        }
        var vConnect: HttpURLConnection? = null
        try {
            vConnect = URL(vUrl).openConnection() as HttpURLConnection
            vConnect.setRequestProperty("User-Agent", "Internet Explorer")
            // getContentLength performs the request, so the header is set before it.
            var contentLen: Int = vConnect.getContentLength()
            size = contentLen.toLong()
        } catch (e: Exception) {
            WelderexLogApi.exception("DownLoadTask", e)
        } finally {
            if (vConnect != null) {
                try {
                    vConnect!!.disconnect()
                    vConnect = null
                } catch (e: Exception) {
                    WelderexLogApi.exception("DownLoadTask", e)
                }
            }
        }

        return size
    }

    /**
     * Creates the connection object without connecting; the first read of its input stream
     * connects. It sets a 15 s connect timeout and a Range header when one is given, and returns
     * null if creation fails.
     */
    fun openConnection2(url: String?, requestProperty: String?): HttpURLConnection? {
        var connection: HttpURLConnection? = null

        try {
            // Cast to the HTTPS subtype only when the URL starts with "https"; otherwise the plain
            // type is used.
            connection = if (url.isNullOrEmpty() || !url.startsWith("https")) URL(url).openConnection() as HttpURLConnection
            else URL(url).openConnection() as HttpsURLConnection
            connection.setRequestProperty("User-Agent", "Internet Explorer")
            connection.setConnectTimeout(15000)

            if (requestProperty != null && requestProperty.isNotEmpty()) {
                connection.setRequestProperty("RANGE", requestProperty)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("DownLoadTask", e)
            connection = null
        }
        return connection
    }

    /**
     * Moves source to target after deleting whatever is at target, so an older file with the same
     * name is replaced. Returns false for null, empty or identical paths, or when renameTo fails.
     */
    fun renameFile(target: String?, source: String?): Boolean {
        var renamed = false
        if (target == null || target.length == 0 || source == null || source.length == 0 || target.equals(source)) {
            return false
        }

        FileUtils.deleteContents(target)

        try {
            renamed = File(source).renameTo(File(target))
        } catch (e: Exception) {
            WelderexLogApi.exception("DownLoadTask", e)
        }

        return renamed
    }

    companion object {
        /**
         * Creates the file if it is missing and opens it read-write; returns null for an empty
         * path or on any I/O error.
         */
        fun openTempFile(path: String?): RandomAccessFile? {
            var file: RandomAccessFile? = null
            if (path == null || path.length == 0) {
                return null
            }
            try {
                val tempFile = File(path)
                if (!tempFile.exists()) {
                    tempFile.createNewFile()
                }
                file = RandomAccessFile(File(path), "rw")
            } catch (e: Exception) {
                WelderexLogApi.exception("DownLoadTask", e)
            }

            return file
        }

        /**
         * Removes the package's database record and its temp file; a null package is ignored.
         */
        fun deletePackageFiles(info: PackageInfo?) {
            if (info == null) {
                return
            }

            val packageName = info.package_name
            PackageInfoDao.deletePackage(info.package_type, packageName)
            FileUtils.deleteContents(info.temppath)
        }

        /**
         * Each call counts one error: the first and second put the slice back to pending (0), and
         * the third marks it failed (3) for good.
         */
        fun recordSliceError(info: SliceInfo) {
            synchronized("sliceList_lock") {
                info.exception_count += 1
                if (info.exception_count >= 3) {
                    info.slice_stat = 3
                } else {
                    info.slice_stat = 0
                }
            }
        }

        /**
         * Marks the slice failed at once, whatever its error count.
         */
        fun markSliceFailed(info: SliceInfo) {
            synchronized("sliceList_lock") { info.slice_stat = 3 }
        }
    }
}
