/*
 * Decides, on a background thread, how a package download begins. It looks up a stored package
 * record and resumes a sliced transfer (download_type 0) or a direct one (download_type 1) from
 * it; with no record, it builds and saves a new one. The outcome reaches the task either as a call
 * to startDownload or resumeDownload, or as notifyStatus with code 3, 4 or 5 for the failure cases
 * below. The task's packageInfo, sliceList and serverList fields are filled in here before any
 * transfer starts, and the helpers read them back from the task.
 */
package welderex.hub

import android.database.Cursor
import android.os.Environment
import android.os.StatFs
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.OffLineCiku
import cn.telleto.android.digitize.pojo.PackageInfo
import cn.telleto.android.digitize.pojo.ServerInfo
import cn.telleto.android.digitize.pojo.SliceInfo
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/** Resumes a stored download or registers a new package in the database, then starts the transfer. */
class DownloadStartThread(val task: DownloadTask) : Thread() {
    /**
     * Returns without notifying when offlineInfo is null. A stored record whose download_type is
     * neither 0 nor 1 falls through to startFresh, just as a missing record does.
     */
    override fun run() {
        val offLine = task.offlineInfo ?: return
        val pkgName = offLine.package_name
        task.packageInfo = PackageInfoDao.queryPackage(offLine.package_type, pkgName)
        val pkg = task.packageInfo
        if (pkg != null && pkg.download_type == 0) { resumeSliced(offLine); return }
        if (pkg != null && pkg.download_type == 1) { resumeDirect(pkg); return }
        startFresh(offLine)
    }

    private fun resumeSliced(offLine: OffLineCiku) {
        task.sliceList = loadSlices(offLine.package_name, offLine.package_type)
        task.serverList = loadServers(offLine.package_name, offLine.package_type)
        val slices = task.sliceList; val servers = task.serverList
        // Resuming needs non-empty slice and server lists plus the temp file on disk. The loaders
        // return null for bad arguments or database errors, so those cases also end here with
        // status 3.
        if (slices == null || slices.isEmpty() || servers == null || servers.isEmpty() ||
            !LogUtils.FileUtils.fileExists(task.packageInfo!!.temppath)) {
            WelderexLogApi.error("DownLoadTask", "切片下载: sliceList、serverList以及临时文件不全存在")
            task.notifyStatus(3, 0, 0, null)
            return
        }
        // download_type is always 0 on this path.
        task.startDownload(task.packageInfo!!.download_type)
    }

    private fun resumeDirect(info: PackageInfo) {
        if (!LogUtils.FileUtils.fileExists(info.temppath)) {
            WelderexLogApi.error("DownLoadTask", "直接下载: 临时文件不存在")
            task.notifyStatus(3, 0, 0, null); return
        }
        // The space check counts only the bytes still missing. For example, package_size 100 MB
        // with 40 MB already in the temp file needs 60 MB, so 50 MB free sends status 5.
        val free = availableSpace()
        val downloaded = LogUtils.FileUtils.getFileSize(info.temppath)
        if (info.package_size - downloaded > free) { task.notifyStatus(5, 0, 0, null); return }
        // Passes the byte count already in the temp file, so the transfer continues after what is
        // stored.
        task.resumeDownload(downloaded, info.durl)
    }

    private fun startFresh(offLine: OffLineCiku) {
        // The temp path is built from the package name, so an empty name ends with status 3 before
        // anything is written.
        if (offLine.package_name.isNullOrEmpty()) {
            WelderexLogApi.error("DownLoadTask", "本地无临时下载文件，开始下载。")
            task.notifyStatus(3, 0, 0, null); return
        }
        // A name "dict" gives "<app files>/download/dict.temp", whatever the later download type.
        val tmpPath = LogUtils.FileUtils.getFilePathIn(BaseApplication.application, "download/") +
            offLine.package_name + ".temp"
        val free = availableSpace()
        val dsd = offLine.dsdBean
        // Checked after the space query and before any database insert, so a task stopped by now
        // leaves no new rows behind.
        if (task.stopped) return

        if (dsd != null) {
            // The whole dsd length must fit, because nothing has been downloaded yet.
            if (dsd.length > free) { task.notifyStatus(5, 0, 0, null); return }
            task.sliceList = dsd.sliceList; task.serverList = dsd.serverList
            val info = PackageInfo().apply {
                package_name = offLine.package_name
                download_type = 0; package_extension = offLine.extension
                package_size = dsd.length; temppath = tmpPath
                durl = offLine.durl; package_md5 = dsd.md5; package_crc = dsd.crc
                package_type = offLine.package_type
            }
            task.packageInfo = info
            // Saving under the DownloadDao lock keeps the multi-table insert from interleaving
            // with other code that locks on that object. A failed check() or a null list counts as
            // a failed save.
            val ok = if (info.check()) synchronized(DownloadDao) {
                val s = task.sliceList; val r = task.serverList
                s != null && r != null && saveToDatabase(info, s, r)
            } else false
            if (ok) task.startDownload(info.download_type) else {
                WelderexLogApi.error("DownLoadTask", "切片下载: 保存数据库失败")
                task.notifyStatus(3, 0, 0, null)
            }
        } else {
            // With no dsd data, the size comes from the download URL. Zero or a negative size
            // gives status 4, and a size larger than free space gives status 5.
            val fileSize = task.getFileSize(offLine.durl)
            if (fileSize <= 0) { task.notifyStatus(4, 0, 0, null); return }
            if (fileSize > free) { task.notifyStatus(5, 0, 0, null); return }
            val info = PackageInfo().apply {
                package_name = offLine.package_name; download_type = 1
                package_extension = offLine.extension
                package_size = fileSize
                temppath = tmpPath
                durl = offLine.durl; package_md5 = ""; package_crc = ""
                package_type = offLine.package_type
            }
            task.packageInfo = info
            if (info.check() && PackageInfoDao.insertPackage(info))
                // Starts at offset 0 because the record is new.
                task.resumeDownload(0, info.durl)
            else {
                WelderexLogApi.error("DownLoadTask", "直接下载：保存数据库失败")
                task.notifyStatus(3, 0, 0, null)
            }
        }
    }

    /**
     * Free bytes on the data partition are block size times available blocks; for example, 4096 ×
     * 1,000,000 is about 4.1 GB. A null path returns 0, which fails every space check with a
     * positive size.
     */
    private fun availableSpace(): Long {
        val path = Environment.getDataDirectory().path ?: return 0L
        val fs = StatFs(path)
        return fs.blockSizeLong *
            fs.availableBlocksLong
    }

    /**
     * Loads only rows with slice_stat 0 for this package and type. Columns are read by position
     * 0–10, so the table's column order must match these indexes. Rows that fail check() are
     * dropped. The result is an empty list when no rows match, and null for bad arguments or any
     * exception.
     */
    private fun loadSlices(pkgName: String?, pkgType: Int): ArrayList<SliceInfo>? {
        if (pkgName.isNullOrEmpty() || pkgType < 0) return null
        val list = ArrayList<SliceInfo>()
        var cur: Cursor? = null; try { BaseApplication.application
            val db = DbHelper.openDatabase(false)
            cur = db?.rawQuery("select * from table_download_info_slice where slice_package = ? and package_type = ? and slice_stat = ?",
                arrayOf(pkgName, "$pkgType", "0"))
            if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                val c = cur!!; c.moveToFirst()
                while (!c.isAfterLast) { val s = SliceInfo().apply {
                    slice_id = c.getInt(0); package_name = c.getString(1); slice_name = c.getString(2)
                    slice_crc = c.getString(3); slice_md5 = c.getString(4); slice_size = c.getLong(5)
                    slice_complete_size = c.getLong(6); slice_ppos = c.getLong(7); slice_pos = c.getLong(8)
                    slice_stat = c.getInt(9); package_type = c.getInt(10) }
                    if (s.check()) list.add(s); c.moveToNext() }
            }
        } catch (e: Exception) { WelderexLogApi.exception(DownloadDao.getTag(), e); return null } finally { WelderexAppDBApi.closeCursor(cur) }
        return list
    }

    /**
     * Reads server rows by column position 0–3 and skips any that fail check(). The result is an
     * empty list when no rows match, and null for bad arguments or any exception.
     */
    private fun loadServers(pkgName: String?, pkgType: Int): ArrayList<ServerInfo>? {
        if (pkgName.isNullOrEmpty() || pkgType < 0) return null
        val list = ArrayList<ServerInfo>()
        var cur: Cursor? = null; try { BaseApplication.application
            val db = DbHelper.openDatabase(false)
            cur = db?.rawQuery("select * from table_server_info where server_pack=? and package_type=?",
                arrayOf(pkgName, "$pkgType"))
            if (WelderexAppDBApi.isCursorNotEmpty(cur)) {
                val c = cur!!; c.moveToFirst()
                while (!c.isAfterLast) { val s = ServerInfo().apply {
                    server_id = c.getInt(0); package_name = c.getString(1)
                    server_url = c.getString(2); package_type = c.getInt(3) }
                    if (s.check()) list.add(s); c.moveToNext() }
            }
        } catch (e: Exception) { WelderexLogApi.exception(DownloadDao.getTag(), e); return null } finally { WelderexAppDBApi.closeCursor(cur) }
        return list
    }

    /**
     * Inserts one package row, then every slice and server row, inside a single transaction. Slice
     * and server rows take package_type from info rather than from each item, so all rows share
     * the package's type.
     */
    private fun saveToDatabase(info: PackageInfo, slices: List<SliceInfo>, servers: List<ServerInfo>): Boolean {
        var db: SQLiteDatabase? = null
        try { BaseApplication.application; db = DbHelper.openDatabase(true); db?.beginTransaction()
            db?.execSQL("insert into table_package_info(package_name,download_type,package_extension,package_size,temppath,durl,dsd_url,package_md5,package_crc,package_type) values (?,?,?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(info.package_name, info.download_type, info.package_extension,
                    info.package_size, info.temppath, info.durl, info.dsd_url, info.package_md5,
                    info.package_crc, info.package_type))
            for (s in slices) db?.execSQL("insert into table_download_info_slice(slice_package,slice_name,slice_crc,slice_md5,slice_size,slice_complete_size,slice_ppos,slice_pos,slice_stat,package_type) values (?,?,?,?,?,?,?,?,?,?)",
                arrayOf<Any?>(s.package_name, s.slice_name, s.slice_crc, s.slice_md5, s.slice_size,
                    s.slice_complete_size, s.slice_ppos, s.slice_pos, s.slice_stat, info.package_type))
            for (s in servers) db?.execSQL("insert into table_server_info(server_pack,server_url,package_type) values (?,?,?)",
                arrayOf<Any?>(s.package_name, s.server_url, info.package_type))
            // Reached only after every insert succeeded; an exception skips it and the method
            // returns false.
            db?.setTransactionSuccessful()
            return true
        } catch (e: Exception) { WelderexLogApi.exception(DownloadDao.getTag(), e); return false }
        finally { WelderexAppDBApi.commitTransaction(db) }
    }

}
