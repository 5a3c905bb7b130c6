package welderex.hub

import android.content.Context
import org.sqlite.database.sqlite.SQLiteDatabase
import org.sqlite.database.sqlite.SQLiteOpenHelper
import java.io.File

/**
 * Opens (and creates) the hub database at [path] with schema [version]; creating and upgrading
 * the tables is left to [listener].
 */
class HubDatabaseHelper(
    context: Context,
    path: String,
    version: Int,
    private val listener: HubDbUtils.Companion.DbListener? = context as? HubDbUtils.Companion.DbListener,
) : SQLiteOpenHelper(context, path.also { File(it).parentFile?.mkdirs() }, null, version) {

    override fun onCreate(db: SQLiteDatabase) {
        listener?.onDatabaseCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        listener?.onUpgrade(db, oldVersion, newVersion)
    }
}
