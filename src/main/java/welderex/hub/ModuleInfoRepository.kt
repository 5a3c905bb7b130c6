/*
 * Reads and writes module records kept in the SQLite tables table_app_module_info and
 * table_product_res_info, and turns their stored intro and price JSON into HomeModuleInfo objects
 * with Gson. The companion object forwards its loads to ModuleInfoDb. ModuleInfoDb reads rows
 * through ModuleInfoSource.Cache or through raw queries on the database that DbHelper opens. When
 * AppModuleConfig reports remote mode, intro data comes from ModuleDataStore under the domain of
 * the current gtypeId instead of the stored intro_data. Both save methods lock on
 * ModuleInfoSource.Cache and write each batch inside one transaction, so the two cannot run at the
 * same time.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase
import welderex.hub.DatabaseHolder.DbHelper

/**
 * 模块信息持久化类。
 */
class ModuleInfoRepository private constructor() {
  /** The store under the other names its callers use, and its reads called on the class itself. */
  companion object {
    /**
     * Both properties return the same ModuleInfoDb object, so callers using either name share one
     * store.
     */
    val db: ModuleInfoDb get() = ModuleInfoDb
    val moduleInfoDb: ModuleInfoDb get() = ModuleInfoDb

    /** The store as the parser of stored module prices (see [ModuleInfoDb.parsePriceInfo]). */
    fun getPriceParser(): ModuleInfoDb = ModuleInfoDb

    /**
     * Forwards to ModuleInfoDb, passing gson on; there it is used only where cached JSON is
     * parsed.
     */
    fun loadModuleIntroInfo(grant: String?, gson: Gson? = null): HomeModuleInfo.HomeModuleIntroInfo? =
      ModuleInfoDb.loadModuleIntroInfo(grant, gson)

    fun loadModulePriceInfo(dtype: String?, gson: Gson? = null): HomeModuleInfo.HomeModulePriceInfo? =
      ModuleInfoDb.loadModulePriceInfo(dtype, gson)

    fun loadLocalModuleInfo(grant: String?, gson: Gson? = null): HomeModuleInfo? =
      ModuleInfoDb.loadLocalModuleInfo(grant, gson)

    /** The stored intro of module type [dtype] (as loadModuleIntroInfo reads it), or null. */
    fun getDefaultIntroInfo(dtype: String?, gson: Gson? = null): HomeModuleInfo.HomeModuleIntroInfo? =
      ModuleInfoDb.loadModuleIntroInfo(dtype, gson)

    /** The prices stored with the module whose grant is [grant], or null when none is stored or they don't parse. */
    fun queryPrice(grant: String, gson: Gson? = null): HomeModuleInfo.HomeModulePriceInfo? {
      try {
        // Reads price_data straight off the cached module row instead of through getPriceJson; a
        // missing row or a null price_data returns null before any parsing.
        val json = ModuleInfoSource.Cache.getInfo(grant)?.price_data ?: return null
        return (gson ?: Gson()).fromJson(json, HomeModuleInfo.HomeModulePriceInfo::class.java)
      } catch (e: Exception) {
        // Any lookup or parse failure is logged under the cache's tag and falls through to null.
        WelderexLogApi.exception(ModuleInfoSource.Cache.tag(), e)
      }
      return null
    }
  }

  /**
   * Failures inside these methods are logged and turned into null, an empty list or a skipped
   * write instead of being thrown.
   */
  object ModuleInfoDb {

    /**
     * 加载模块信息。
     */
    fun loadModuleInfo(grant: String?, gson: Gson? = null): HomeModuleInfo? {
      try {
        // The cached row supplies intro_data and price_data; the parsed objects are attached to
        // that same instance, which is changed in place and returned.
        val moduleInfo = ModuleInfoSource.Cache.getInfo(grant) ?: return null
        moduleInfo.introInfo = if (AppModuleConfig.isRemoteEnabled()) {
          // A null grant that gets this far makes !! throw; the outer catch logs it, so the method
          // returns null.
          val dtype = grant!!
          // 按当前 gtypeId 对应的域读取模块数据，读取失败时只记录日志
          run remote@{
            runCatching {
              val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
              val domain = AppModuleHelper.getDomain(gtypeId)
              val data = ModuleDataStore.read(domain, dtype)
              val json = if (data == null) null else WelderexAppStringApi.getSafeString(data)
              WelderexLogApi.debug(AppModuleHelper.tag(), "getAppModuleInfo() gtypeId=$gtypeId $dtype->$json")
              if (json != null && json.isNotEmpty()) {
                // JsonHelper's instance is fetched but a new Gson does the parsing, so the
                // caller's gson is not used on this path.
                return@remote JsonHelper.getInstance().let { Gson() }.fromJson<HomeModuleInfo.HomeModuleIntroInfo>(json,
                    HomeModuleInfo.HomeModuleIntroInfo::class.java)
              }
            }.exceptionOrNull()?.let { WelderexLogApi.exception(AppModuleHelper.tag(), it) }
            null
          }
        } else {
          (gson ?: JsonHelper.getInstance().let { Gson() }).fromJson<HomeModuleInfo.HomeModuleIntroInfo>(moduleInfo.intro_data,
              HomeModuleInfo.HomeModuleIntroInfo::class.java)
        }
        // Prices always come from the cached price_data; a parse exception here discards the whole
        // result, including an intro that did parse.
        moduleInfo.priceInfo = (gson ?: JsonHelper.getInstance().let { Gson() }).fromJson<HomeModuleInfo.HomeModulePriceInfo>(moduleInfo.price_data,
            HomeModuleInfo.HomeModulePriceInfo::class.java)
        return moduleInfo
      } catch (e: Exception) {
        WelderexLogApi.exception("ex0", e)
      }

      return null
    }

    /**
     * 加载本地模块信息。
     */
    fun loadLocalModuleInfo(grant: String?, gson: Gson? = null): HomeModuleInfo? {
      try {
        // Uses the local variants of the cache lookups, so remote mode plays no part here.
        val moduleInfo = ModuleInfoSource.Cache.getLocalInfo(grant) ?: return null

        var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null
        if (grant != null) {
          // Intro parsing has its own catch: bad intro JSON leaves introInfo null while the module
          // is still returned, whereas a price failure below returns null for the whole module.
          try {
            val json = ModuleInfoSource.Cache.getIntroJsonLocal(grant)
            if (null != json) {
              introInfo = JsonHelper.getInstance().let { Gson() }.fromJson<HomeModuleInfo.HomeModuleIntroInfo>(json,
                  HomeModuleInfo.HomeModuleIntroInfo::class.java)
            }
          } catch (e: Exception) {
            WelderexLogApi.exception("ex0", e)
          }
        }
        moduleInfo.introInfo = introInfo
        moduleInfo.priceInfo = (gson ?: JsonHelper.getInstance().let { Gson() }).fromJson<HomeModuleInfo.HomeModulePriceInfo>(moduleInfo.price_data,
            HomeModuleInfo.HomeModulePriceInfo::class.java)
        return moduleInfo
      } catch (e: Exception) {
        WelderexLogApi.exception("ex0", e)
      }

      return null
    }

    /**
     * 查询模块授权列表。
     *
     * @return 授权列表。
     */
    fun queryGrants(): ArrayList<String> {
      val gs = ArrayList<String>()
      var cursor: Cursor? = null
      try {
        BaseApplication.getInstance()
        // distinct collapses rows that share a grant, so each grant appears once in the list.
        cursor = DbHelper.openDatabase(false)?.rawQuery("select distinct grant from table_app_module_info",
            arrayOf<String>())
        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
          cursor!!.moveToFirst()
          while (!cursor.isAfterLast) {
            gs.add(cursor.getString(cursor.getColumnIndex("grant")))
            cursor.moveToNext()
          }
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(ModuleInfoSource.Cache.tag(), e)
        // Clearing drops the grants read before the failure, so a caller gets all grants or none.
        gs.clear()
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
      return gs
    }

    /**
     * 查询介绍信息。
     * @param grant 模块类型。
     */
    fun loadModuleIntroInfo(grant: String?, gson: Gson? = null): HomeModuleInfo.HomeModuleIntroInfo? {
      if (null == grant) return null
      try {
        // In remote mode the result comes only from ModuleDataStore; the locally stored intro JSON
        // is never read.
        if (AppModuleConfig.isRemoteEnabled()) {
          // 按当前 gtypeId 对应的域读取模块数据，读取失败时只记录日志
          runCatching {
            val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
            val domain = AppModuleHelper.getDomain(gtypeId)
            val data = ModuleDataStore.read(domain, grant)
            val json = if (data == null) null else WelderexAppStringApi.getSafeString(data)
            WelderexLogApi.debug(AppModuleHelper.tag(), "getAppModuleInfo() gtypeId=$gtypeId $grant->$json")
            if (json != null && json.isNotEmpty()) {
              return JsonHelper.getInstance().let { Gson() }.fromJson<HomeModuleInfo.HomeModuleIntroInfo>(json,
                  HomeModuleInfo.HomeModuleIntroInfo::class.java)
            }
          }.exceptionOrNull()?.let { WelderexLogApi.exception(AppModuleHelper.tag(), it) }
          return null
        } else {
          // Local mode: missing intro JSON gives null, otherwise it is parsed with the caller's
          // gson or a new Gson.
          val json = ModuleInfoSource.Cache.getIntroJson(grant) ?: return null
          return (gson ?: JsonHelper.getInstance().let { Gson() }).fromJson(json, HomeModuleInfo.HomeModuleIntroInfo::class.java)
        }
      } catch (e: Exception) {
        WelderexLogApi.exception("ex0", e)
      }

      return null
    }

    /**
     * 查询价格信息。
     */
    /** The stored prices of the module [grant], parsed (as [loadModulePriceInfo]). */
    fun parsePriceInfo(grant: String?, gson: Gson? = null): HomeModuleInfo.HomeModulePriceInfo? =
      loadModulePriceInfo(grant, gson)

    fun loadModulePriceInfo(dtype: String?, gson: Gson? = null): HomeModuleInfo.HomeModulePriceInfo? {
      try {
        // A null dtype is handed to the cache as is; no JSON, or JSON that fails to parse, gives
        // null.
        val json = ModuleInfoSource.Cache.getPriceJson(dtype) ?: return null
        return (gson ?: JsonHelper.getInstance().let { Gson() }).fromJson(json, HomeModuleInfo.HomeModulePriceInfo::class.java)
      } catch (e: Exception) {
        WelderexLogApi.exception("ex0", e)
      }

      return null
    }

    /**
     * 查询产品资源数据。
     */
    fun queryProductData(dtype: String?, key: String?): ByteArray? {
      if (dtype == null || key == null) {
        return null
      }
      var cursor: Cursor? = null
      try {
        var data: ByteArray? = null
        BaseApplication.getInstance()
        // The key is passed through KeyEncoder.encode so that it matches the form stored in the
        // key column.
        cursor = DbHelper.openDatabase(false)?.rawQuery("select data from table_product_res_info where dtype=? and key=?;",
            arrayOf(dtype, KeyEncoder.encode(key)))
        // Only the first matching row's blob is returned; no match leaves data null.
        if (cursor != null && cursor.count > 0) {
          cursor.moveToFirst()
          data = cursor.getBlob(cursor.getColumnIndex("data"))
        }
        return data
      } catch (e: Exception) {
        WelderexLogApi.exception(ModuleInfoSource.Cache.tag(), e)
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
      return null
    }


    /**
     * 查询产品资源数据(包含md5)。
     */
    fun queryProductResWithMd5(key: String?): Pair<String, String>? {
      // Rows are limited to the dtype held in PRODUCT_TYPE_CLIP, a narrower read than
      // queryProductData, which takes dtype from its caller.
      val PRODUCT_TYPE_CLIP = "8027"
      if (key == null || key.isEmpty()) {
        return null
      }
      var cursor: Cursor? = null
      try {
        BaseApplication.getInstance()
        cursor = DbHelper.openDatabase(false)?.rawQuery("select md5,data from table_product_res_info where dtype=? and key=?;",
                arrayOf(PRODUCT_TYPE_CLIP, KeyEncoder.encode(key)))
        if (cursor != null && cursor.count > 0) {
          cursor.moveToFirst()
          val md5Index = cursor.getColumnIndex("md5")
          val dataIndex = cursor.getColumnIndex("data")
          val md5 = cursor.getString(md5Index)
          val data = cursor.getBlob(dataIndex)

          // A null or zero-length blob counts as no resource; otherwise the blob is decoded as
          // UTF-8 and paired with its md5, so bytes 7B 7D become the text {}.
          if (data == null || data.isEmpty()) {
            return null
          } else {
            return Pair(md5, String(data, Charsets.UTF_8))
          }
        }
      } catch (e: Exception) {
        WelderexLogApi.exception(ModuleInfoSource.Cache.tag(), e)
      } finally {
        WelderexAppDBApi.closeCursor(cursor)
      }
      return null
    }

    /**
     * 保存介绍数据。
     */
    fun saveIntroData(product2Grant: HashMap<String, String>, product2Intro: HashMap<String, String>) {
      // Locking on ModuleInfoSource.Cache, the same monitor savePriceData takes, keeps the two
      // batch writes apart; an empty map on either side skips the write entirely.
      synchronized(ModuleInfoSource.Cache) {
        if (product2Grant.isEmpty() || product2Intro.isEmpty()) {
          return
        }

        var database: SQLiteDatabase? = null
        try {
          BaseApplication.getInstance()
          database = DbHelper.openDatabase(true)
          database?.beginTransaction()
          // Each intro key is treated as a dtype: an existing row gets only its intro_data
          // replaced, keeping grant and price_data, while a new row takes its grant from
          // product2Grant, which is null when that map lacks the key.
          for (dtype in product2Intro.keys) {
            val cursor = database?.rawQuery("select * from table_app_module_info where dtype=?;",
                arrayOf(dtype))
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
              // The cursor serves only as an existence check, so it is closed before the write on
              // both branches.
              WelderexAppDBApi.closeCursor(cursor)
              database?.execSQL("update table_app_module_info set intro_data=? where dtype=?;",
                  arrayOf<String?>(product2Intro[dtype], dtype))
            } else {
              WelderexAppDBApi.closeCursor(cursor)
              database?.execSQL("insert into table_app_module_info(dtype,grant,intro_data) VALUES(?,?,?);",
                  arrayOf<String?>(dtype, product2Grant[dtype], product2Intro[dtype]))
            }
          }
          // Reached only when every dtype was written without an exception; commitTransaction runs
          // in finally whatever happened.
          database?.setTransactionSuccessful()
        } catch (e: Exception) {
          WelderexLogApi.exception(ModuleInfoSource.Cache.tag(), e)
        } finally {
          WelderexAppDBApi.commitTransaction(database)
        }
      }
    }

    /**
     * 保存价格数据。
     */
    fun savePriceData(product2Grant: HashMap<String, String>, product2Price: HashMap<String, String>) {
      // Same lock and empty-input rule as saveIntroData, so price and intro batches are written
      // one at a time.
      synchronized(ModuleInfoSource.Cache) {
        if (product2Grant.isEmpty() || product2Price.isEmpty()) {
          return
        }
        var database: SQLiteDatabase? = null

        try {
          BaseApplication.getInstance()
          database = DbHelper.openDatabase(true)
          database?.beginTransaction()
          for (dtype in product2Price.keys) {
            // The existence check binds product2Grant[dtype] as the dtype; the update and insert
            // below put that value in the dtype column and the map key in the grant column.
            val cursor = database?.rawQuery("select * from table_app_module_info where dtype=?",
                arrayOf(product2Grant[dtype]))
            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
              WelderexAppDBApi.closeCursor(cursor)
              database?.execSQL("update table_app_module_info set price_data=?, grant=? where dtype=?;",
                  arrayOf<String?>(product2Price[dtype], dtype, product2Grant[dtype]))
            } else {
              WelderexAppDBApi.closeCursor(cursor)
              database?.execSQL("insert into table_app_module_info(dtype,grant,price_data) VALUES(?,?,?);",
                  arrayOf<String?>(product2Grant[dtype], dtype, product2Price[dtype]))
            }
          }
          // Marked successful only after every price row was written; commitTransaction below runs
          // in finally whether or not that happened.
          database?.setTransactionSuccessful()
        } catch (e: Exception) {
          WelderexLogApi.exception(ModuleInfoSource.Cache.tag(), e)
        } finally {
          WelderexAppDBApi.commitTransaction(database)
        }
      }
    }
  }
}
