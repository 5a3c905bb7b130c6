/*
 * Builds the app's Room database once, on first access, and keeps it behind a thread-safe lazy
 * value. The database is encrypted with a master key from the framework, stored under the
 * framework's "database/" storage path, and queries are allowed on the main thread.
 */
package welderex.hub

import androidx.room.Room
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.shop.database.AppRoomDatabase
import org.sqlite.database.bridge.WelderexDBOpenHelperFactory

object DatabaseHolder {
  /**
   * With SYNCHRONIZED, the first caller on any thread runs this block while the others wait, so
   * every caller of database.value gets the same instance.
   */
  val database: Lazy<AppRoomDatabase> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    val factory = WelderexDBOpenHelperFactory().setMasterKey(
      WelderexAppDBApi.generateRoomMasterKey(AppBaseApplication.Companion.instance))
    val c = WelderexAppFileApi.getFileStoragePath("database/") + "welderex_lib_shop_room_frame.db"
    Room.databaseBuilder(
      AppBaseApplication.Companion.instance, AppRoomDatabase::class.java, c
    ).allowMainThreadQueries().openHelperFactory(factory)
      .addCallback(DatabaseLogCallback())
      .build()
  }
}
