/*
 * A Room database callback that runs the default handling and then logs the database path when the
 * database is first created and each time it is opened.
 */
package welderex.hub

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welderex.log.api.WelderexLogApi

class DatabaseLogCallback : RoomDatabase.Callback() {
    override fun onCreate(db: SupportSQLiteDatabase) {
        super.onCreate(db)
        WelderexLogApi.nLog("[database][onCreate][path=${db.path}]")
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        super.onOpen(db)
        WelderexLogApi.nLog("[database][onOpen][path=${db.path}]")
    }
}
