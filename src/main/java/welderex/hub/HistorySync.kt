/*
 * Moves history rows stored under uid "0" onto a real user inside one database transaction.
 * syncHistory reads every uid-0 row and copies each one unless the user already has that uwid. It
 * then deletes the uid-0 rows and closes the cursor and the transaction in finally. TAG is
 * computed lazily from the class name and exposed both as a property and as a function.
 */
package welderex.hub

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

class HistorySync {
	companion object {
		internal val TAG: String by lazy {
			HistorySync::class.java.simpleName
		}

		/**
		 * Without this rename, the property getter and getTag() would both compile to a JVM method
		 * named getTag and clash.
		 */
		@get:JvmName("tagValue")
		val tag: String
			get() {
				return TAG
			}

		/** The log tag, for callers that read it as a function. */
		fun getTag(): String = TAG

		/**
		 * Copies the history rows stored under uid 0 to the given user (skipping words the user
		 * already has), then deletes the uid 0 rows.
		 */
		@Synchronized
		fun syncHistory(user: String) {
			var localCursor: Cursor? = null
			var db: SQLiteDatabase? = null

			try {
				BaseApplication.getInstance()
				db = DatabaseHolder.openDatabase(true);
				localCursor = db?.rawQuery("select * from table_history where uid=?;",
						arrayOf("0"))
				// Every insert and the delete below run inside this transaction.
				db?.beginTransaction()

				if (WelderexAppDBApi.isCursorNotEmpty(localCursor)) {
					localCursor!!.moveToFirst()
					var cursor: Cursor?
					while (!localCursor!!.isAfterLast) {
						val uwid = localCursor.getString(
								localCursor.getColumnIndex("uwid"))
						val dtype = localCursor.getString(
								localCursor.getColumnIndex("dtype"))
						val gtype = localCursor.getString(
								localCursor.getColumnIndex("gtype"))
						val modifyTime = localCursor.getLong(
								localCursor.getColumnIndex("modify_time"))
						val state = localCursor.getInt(
								localCursor.getColumnIndex("state"))

						cursor = db?.rawQuery(
								"select * from table_history where uid=? and uwid=?;",
								arrayOf(user, uwid))
						// Copies the row only when the user has no row with this uwid, so the
						// user's existing entries win over the uid-0 ones.
						if (!WelderexAppDBApi.isCursorNotEmpty(cursor)) {
							db?.execSQL(
									"replace into table_history(uid,uwid,dtype,gtype,modify_time,state) values (?,?,?,?,?,?);",
									arrayOf<Any>(
											user,
											uwid,
											dtype,
											gtype,
											modifyTime,
											state))
						}
						WelderexAppDBApi.closeCursor(cursor)

						localCursor.moveToNext()
					}

					// Runs only when uid-0 rows existed; otherwise the transaction ends with no
					// changes.
					db?.execSQL(
							"delete from table_history where uid=?;",
							arrayOf<Any>("0"))
				}
				// Reached only if nothing in the try threw an exception.
				db?.setTransactionSuccessful()
			} catch (e: Exception) {
				WelderexLogApi.exception(tag, e)
			} finally {
				WelderexAppDBApi.closeCursor(localCursor)
				WelderexAppDBApi.commitTransaction(db)
			}
		}
	}
}
