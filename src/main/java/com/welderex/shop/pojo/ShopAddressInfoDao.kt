// The shop module's address store: the signed-in user's delivery addresses in a local SQLite table.
package com.welderex.shop.pojo

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * An SQLite helper on the application context with database version 1 and one table keyed by
 * address_id.
 */
class ShopAddressInfoDao(context: Context) :
    SQLiteOpenHelper(context.applicationContext, "welderex_lib_shop_address.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE(address_id TEXT PRIMARY KEY, uid TEXT, name TEXT, mob TEXT," +
                " province TEXT, city TEXT, area TEXT, details TEXT, default_address INTEGER, created INTEGER, updated INTEGER)"
        )
    }

    /**
     * Nothing runs when the version changes, so the table keeps whatever columns it already has.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * Rows come out with the default address first and then the most recently updated. The
     * sequence stops at the first null, when the cursor runs out, and use closes the cursor.
     */
    fun getDataList(): List<ShopAddressInfo> =
        readableDatabase.query(TABLE, null, null, null, null, null, "default_address DESC, updated DESC").use { c ->
            generateSequence { if (c.moveToNext()) read(c) else null }.toList()
        }

    /**
     * A null or empty id returns null without querying.
     */
    fun getData(addressId: String?): ShopAddressInfo? {
        if (addressId.isNullOrEmpty()) return null
        return readableDatabase.query(TABLE, null, "address_id=?", arrayOf(addressId), null, null, null).use { c ->
            if (c.moveToFirst()) read(c) else null
        }
    }

    /**
     * Among rows flagged 1, the most recently updated one is returned, limited to one row; with
     * none flagged the result is null.
     */
    fun getDefaultAddress(): ShopAddressInfo? =
        readableDatabase.query(TABLE, null, "default_address=1", null, null, null, "updated DESC", "1").use { c ->
            if (c.moveToFirst()) read(c) else null
        }

    /** Inserts or replaces the address (keyed by address_id). */
    fun saveData(info: ShopAddressInfo) {
        // Times are in seconds. An existing created value is kept, while updated always moves to
        // now; this also changes the passed object.
        val now = System.currentTimeMillis() / 1000
        if (info.created == 0L) info.created = now
        info.updated = now
        // CONFLICT_REPLACE overwrites the whole row when address_id already exists, so saving the
        // same id twice leaves one row.
        writableDatabase.insertWithOnConflict(TABLE, null, ContentValues().apply {
            put("address_id", info.address_id)
            put("uid", info.uid)
            put("name", info.name)
            put("mob", info.mob)
            put("province", info.province)
            put("city", info.city)
            put("area", info.area)
            put("details", info.details)
            put("default_address", info.defaultAddress)
            put("created", info.created)
            put("updated", info.updated)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Replaces the whole table: every row is deleted, then each item is saved inside one
     * transaction. If any save throws, the transaction ends unsuccessful and the old rows come
     * back; an empty list leaves the table empty.
     */
    fun saveDataList(list: List<ShopAddressInfo>) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            list.forEach { saveData(it) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun remove(addressId: String?) {
        if (addressId.isNullOrEmpty()) return
        writableDatabase.delete(TABLE, "address_id=?", arrayOf(addressId))
    }

    /**
     * Clears the default mark on every row without touching updated.
     */
    fun removeDefaultAddress() {
        writableDatabase.execSQL("UPDATE $TABLE SET default_address=0")
    }

    /**
     * Clears first, so afterwards at most the given row carries 1; a null or empty id leaves no
     * default at all.
     */
    fun setDefaultAddress(addressId: String?) {
        removeDefaultAddress()
        if (!addressId.isNullOrEmpty()) {
            writableDatabase.execSQL("UPDATE $TABLE SET default_address=1 WHERE address_id=?", arrayOf(addressId))
        }
    }

    /**
     * Columns are found by name, so a missing column throws instead of reading the wrong value.
     */
    private fun read(c: Cursor) = ShopAddressInfo().apply {
        address_id = c.getString(c.getColumnIndexOrThrow("address_id"))
        uid = c.getString(c.getColumnIndexOrThrow("uid"))
        name = c.getString(c.getColumnIndexOrThrow("name"))
        mob = c.getString(c.getColumnIndexOrThrow("mob"))
        province = c.getString(c.getColumnIndexOrThrow("province"))
        city = c.getString(c.getColumnIndexOrThrow("city"))
        area = c.getString(c.getColumnIndexOrThrow("area"))
        details = c.getString(c.getColumnIndexOrThrow("details"))
        defaultAddress = c.getInt(c.getColumnIndexOrThrow("default_address"))
        created = c.getLong(c.getColumnIndexOrThrow("created"))
        updated = c.getLong(c.getColumnIndexOrThrow("updated"))
    }

    private companion object {
        const val TABLE = "table_shop_address_info"
    }
}
