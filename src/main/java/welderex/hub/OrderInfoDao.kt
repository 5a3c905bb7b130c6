/*
 * Reads and writes order records in table_order_info through the shared database helper. The query
 * side returns the row with the latest modify_time for a grant, optionally narrowed to one uid.
 * The save side writes a batch in one transaction under the object's lock, filling an empty uid
 * with the logged-in user and stamping modify_time. eperiod is stored as 1, 0 or -1 and read back
 * as true, false or null.
 */
package welderex.hub

import android.database.Cursor
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

object OrderInfoDao {

    // 查询grant的订单信息
    fun queryOrderInfo(grant:String?, uid:String?) : AppOrderInfo? {
        // A null grant returns null without opening the database.
        if (grant == null) {
            return null
        }
        var result:AppOrderInfo? = null
        // s is created only when first read, and the assignment to result below forces that.
        val s by lazy { AppOrderInfo() }
        try {
            val db: SQLiteDatabase? = DatabaseHolder.dbHelper.openDatabase(false)
            // 按更新时间降序排列
            val cursor: Cursor? = if (!uid.isNullOrEmpty()) db?.rawQuery("select * from table_order_info" +
                    " where grant=? and uid=? order by modify_time desc;", arrayOf(grant,uid))
            else db?.rawQuery("select * from table_order_info" +
                    " where grant=? order by modify_time desc;", arrayOf(grant))
            // Only the first row is mapped, which the descending modify_time order makes the
            // newest record for the grant.
            WelderexAppDBApi.safeQuery(cursor) {
                it.moveToFirst()
                with(s) {
                    this.grant = grant
                    card = it.getString(it.getColumnIndex("card"))
                    mob = it.getString(it.getColumnIndex("mob"))
                    this.uid = it.getString(it.getColumnIndex("uid"))
                    order_id = it.getString(it.getColumnIndex("order_id"))
                    cert = it.getString(it.getColumnIndex("cert"))
                    expire = it.getLong(it.getColumnIndex("expire"))
                    status = it.getInt(it.getColumnIndex("status"))
                    created = it.getString(it.getColumnIndex("create_time"))
                    dest = it.getString(it.getColumnIndex("dest"))
                    ettl = it.getLong(it.getColumnIndex("ettl"))

                    // Reverses the save encoding: 0 becomes false and 1 becomes true. The -1
                    // written for an unknown value, or any other number, becomes null.
                    eperiod = when (it.getInt(it.getColumnIndex("eperiod"))) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
            }
            result = s
        } catch (ex: Exception) {
            // An exception anywhere before result is assigned is logged, and the method returns
            // null.
            WelderexLogApi.exception(OrderInfoStore.logTag, ex)
        }
        return result
    }

    // 添加用户信息的订单信息
    fun saveOrderInfoList(orderInfoList:ArrayList<AppOrderInfo?>)
    {
        if (orderInfoList.isEmpty()) {
            return
        }
        val currentUid = WelderexAppAccountApi.currentLoginUserUid
        // Concurrent calls to this method write their batches one at a time.
        synchronized(this) {
            if (!orderInfoList.isNullOrEmpty()) {
                val db: SQLiteDatabase? = DatabaseHolder.dbHelper.openDatabase(true)
                try {
                    db?.beginTransaction()   //手动设置开始事务
                    // One timestamp serves the whole batch: every row gets it as modify_time, and
                    // rows without created also get it as create_time.
                    val ts = WelderexAppEnvApi.ts
                    orderInfoList.forEach { orderInfo->
                        if (orderInfo == null) {
                            return@forEach // 无效订单
                        }
                        // 删除未关联用户(uid=0)的同grant记录，只保留一条
                        db?.execSQL("delete from table_order_info where uid=? and grant=?;",
                                arrayOf("0", orderInfo.grant)
                        )
                        // replace into removes any row that conflicts on a unique constraint
                        // before inserting. An empty uid is stored as the current user's uid.
                        db?.execSQL("replace into table_order_info" +
                                "(grant,card,mob,dest,uid,order_id,cert,status,expire,ettl,eperiod,create_time,modify_time)" +
                                " VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?);",
                                arrayOf( orderInfo.grant,
                                        orderInfo.card,
                                        orderInfo.mob,
                                        orderInfo.dest,
                                        orderInfo.uid.let { if (it.isNullOrEmpty()) currentUid else it },
                                        orderInfo.order_id,
                                        orderInfo.cert,
                                        orderInfo.status,
                                        orderInfo.expire,
                                        orderInfo.ettl,
                                        when(orderInfo.eperiod) {
                                            // true is stored as 1, false as 0 and null as -1,
                                            // which the query maps back to null.
                                            true -> 1
                                            false -> 0
                                            else -> -1
                                        },
                                        if (orderInfo.created.isNullOrEmpty()) ts else orderInfo.created,
                                        ts
                                )
                        )
                    }
                    db?.setTransactionSuccessful() //设置事务处理成功，不设置会自动回滚不提交
                } catch (ex:Exception) {
                    // An exception skips setTransactionSuccessful, so the rows already written in
                    // this batch are not committed; closeTransaction runs in either case.
                    WelderexLogApi.exception(OrderInfoStore.logTag, ex)
                } finally {
                    DatabaseHolder.dbHelper.closeTransaction(db)
                }
            }
        }
    }

}
