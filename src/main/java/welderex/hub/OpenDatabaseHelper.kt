// The app's helper of the shared database welderex_hub_open.db: the members its callers use.
package welderex.hub

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File

/** Opens (and creates) the database file at [path]; its tables are created by the code that uses them. */
class OpenDatabaseHelper(context: Context, path: String) :
    SQLiteOpenHelper(context, path.also { File(it).parentFile?.mkdirs() }, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }
}
