/*
 * Reads and writes download-package records in a local SQLite database, keyed by package name plus
 * package type. Package rows live in table_package_info, their slices in table_download_info_slice
 * and related rows in table_server_info. Apart from insertPackage, each method rejects a null or
 * empty name or a negative type up front and returns a neutral result: nothing, null, 0 or false.
 * The three writing methods hold the LogTagHolder3 monitor so they run one at a time, while the
 * two reads take no lock. Exceptions are never rethrown; they are logged through WelderexLogApi
 * under LogTagHolder3's tag, and the caller sees only the neutral result.
 */
package welderex.hub

import android.content.ContentValues
import android.database.Cursor

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.PackageInfo

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

import org.sqlite.database.sqlite.SQLiteDatabase

object PackageInfoDao {
    /**
     * Removes a package together with its slice and server rows inside one transaction.
     * setTransactionSuccessful is reached only after all three deletes ran; an exception in any of
     * them skips it and is logged instead.
     */
    @JvmStatic
    fun deletePackage(pkgType: Int, pkgName: String?) {
        // A null name returns before the lock is taken, while the empty-name and negative-type
        // checks below run with the lock held.
        if (pkgName == null) {
            return
        }
        synchronized(LogTagHolder3) {
            if (pkgName.length == 0) {
                return
            }
            if (pkgType < 0) {
                return
            }
            var sqLiteDatabase: SQLiteDatabase? = null
            try {
                BaseApplication.Companion.getInstance()
                // Writing methods pass true to openDatabase and reads pass false. A null handle
                // makes every ?. call below skip, so nothing is deleted.
                sqLiteDatabase = DatabaseHolder.openDatabase(true)
                sqLiteDatabase?.beginTransaction()
                // The type is bound as its decimal string, for example 3 becomes "3", the same way
                // every statement in this object binds it.
                sqLiteDatabase?.execSQL(
                    "delete from table_package_info where package_name=? and package_type=?",
                    arrayOf(pkgName, pkgType.toString())
                )
                sqLiteDatabase?.execSQL(
                    "delete from table_download_info_slice where slice_package=? and package_type=?",
                    arrayOf(pkgName, pkgType.toString())
                )
                sqLiteDatabase?.execSQL(
                    "delete from table_server_info where server_pack=? and package_type=?",
                    arrayOf(pkgName, pkgType.toString())
                )
                sqLiteDatabase?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(
                    LogTagHolder3.getTag(),
                    e
                )
            } finally {
                // Runs after success and after a logged exception alike, and the handle passed
                // here may still be null.
                WelderexAppDBApi.commitTransaction(sqLiteDatabase)
            }
        }
    }


    /**
     * Loads the first row matching name and type into a PackageInfo. Returns null when the input
     * is invalid, no row matches, the row fails check() or an exception is logged.
     */
    @JvmStatic
    fun queryPackage(pkgType: Int, pkgName: String?): PackageInfo? {
        var query: Cursor? = null
        if (pkgName == null) {
            return null
        }
        if (pkgName.length == 0 || pkgType < 0) {
            return null
        }
        var packageInfo: PackageInfo? = null
        try {
            BaseApplication.Companion.getInstance()
            val sqLiteDatabase =
                DatabaseHolder.openDatabase(false)
            if (sqLiteDatabase != null) {
                query = sqLiteDatabase.rawQuery(
                    "select * from table_package_info where package_name = ? and package_type = ?",
                    arrayOf(pkgName, pkgType.toString())
                )
            }
            if (WelderexAppDBApi.isCursorNotEmpty(query)) {
                // Fields are read by index, so this relies on select * returning columns in the
                // order id, name, download_type, extension, size, temppath, durl, dsd_url, md5,
                // crc, type. Reordering the table's columns shifts every field.
                query!!.moveToFirst()
                val packageInfo2 = PackageInfo()
                packageInfo2.setPackage_id(query.getInt(0))
                packageInfo2.setPackage_name(
                    query.getString(1)
                )
                packageInfo2.setDownload_type(query.getInt(2))
                packageInfo2.setPackage_extension(
                    query.getString(3)
                )
                packageInfo2.setPackage_size(query.getLong(4))
                packageInfo2.setTemppath(
                    query.getString(5)
                )
                packageInfo2.setDurl(
                    query.getString(6)
                )
                packageInfo2.setDsd_url(
                    query.getString(7)
                )
                packageInfo2.setPackage_md5(
                    query.getString(8)
                )
                packageInfo2.setPackage_crc(
                    query.getString(9)
                )
                packageInfo2.setPackage_type(query.getInt(10))
                // A row that fails PackageInfo.check() is treated as absent instead of being
                // returned half-valid.
                if (packageInfo2.check()) {
                    packageInfo = packageInfo2
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(
                LogTagHolder3.getTag(),
                e
            )
        } finally {
            // The cursor is closed here on every path past the early returns, including after an
            // exception.
            WelderexAppDBApi.closeCursor(query)
        }
        return packageInfo
    }


    /**
     * Adds up slice_size over one package's slices whose slice_stat is "1". Example: slices sized
     * 100 and 250 with that status, plus one of 400 with another status, give 350.
     */
    @JvmStatic
    fun sumSliceSize(pkgType: Int, pkgName: String?): Long {
        var query: Cursor? = null
        if (pkgName == null) {
            return 0
        }
        if (pkgName.length == 0 || pkgType < 0) {
            return 0
        }
        var sum: Long = 0
        try {
            BaseApplication.Companion.getInstance()
            var sqLiteDatabase: SQLiteDatabase? =
                DatabaseHolder.openDatabase(false)
                 if (sqLiteDatabase != null) {
                    query = sqLiteDatabase.rawQuery(
                        "select sum(slice_size) from table_download_info_slice where slice_package=? and slice_stat=? and package_type=?",
                        arrayOf(pkgName, "1", pkgType.toString())
                    )
                }
            if (WelderexAppDBApi.isCursorNotEmpty(query)) {
                query!!.moveToFirst()
                val sum1 = query.getLong(0)
                // A negative total is discarded and the method returns 0 instead.
                if (sum1 >= 0) {
                    sum = sum1
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(
                LogTagHolder3.getTag(),
                e
            )
         } finally {
            WelderexAppDBApi.closeCursor(query)
        }
        return sum
    }


    /**
     * Inserts one package row without a package_id. The ten values are bound by position, so the
     * array must stay in the same order as the column list. Name and type are not validated here,
     * and false is returned only when an exception is logged.
     */
    @JvmStatic
    fun insertPackage(pkgInfo: PackageInfo): Boolean {
        synchronized(LogTagHolder3) {
            try {
                BaseApplication.Companion.getInstance()
                var sqLiteDatabase: SQLiteDatabase? =
                    DatabaseHolder.openDatabase(true)
                  if (sqLiteDatabase != null) {
                    sqLiteDatabase.execSQL(
                        "insert into table_package_info (package_name,download_type,package_extension,package_size,temppath,durl,dsd_url,package_md5,package_crc,package_type) values (?,?,?,?,?,?,?,?,?,?)",
                        arrayOf<Any?>(
                            pkgInfo.getPackage_name(),
                            pkgInfo.getDownload_type(),
                            pkgInfo.getPackage_extension(),
                            pkgInfo.getPackage_size(),
                            pkgInfo.getTemppath(),
                            pkgInfo.getDurl(),
                            pkgInfo.getDsd_url(),
                            pkgInfo.getPackage_md5(),
                            pkgInfo.getPackage_crc(),
                            pkgInfo.getPackage_type()
                        )
                    )
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(
                    LogTagHolder3.getTag(),
                    e
                )
                return false
            }
        }
        return true
    }


    /**
     * Applies values to the one slice identified by parent package, type and slice name. A null or
     * empty name or parent, or a negative type, returns false before the database is touched. The
     * update's row count is not checked, so true means only that no exception was logged.
     */
    @JvmStatic
    fun updateSlice(
        sliceName: String?,
        sliceParent: String?,
        values: ContentValues?,
        pkgType: Int
    ): Boolean {
        synchronized(LogTagHolder3) {
            if (sliceName == null || sliceName.length == 0 || sliceParent == null || sliceParent.length == 0 || pkgType < 0) {
                return false
            }
            try {
                BaseApplication.Companion.getInstance()
                val sqLiteDatabase =
                    DatabaseHolder.openDatabase(true)
                sqLiteDatabase?.update(
                    "table_download_info_slice",
                    values,
                    "slice_package = ? and package_type = ? and slice_name = ?",
                    arrayOf(sliceParent, pkgType.toString(), sliceName)
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(
                    LogTagHolder3.getTag(),
                    e
                )
                return false
            }
        }
        return true
    }
}
