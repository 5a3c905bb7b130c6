package welderex.hub

import android.os.Environment

/** External-storage state checks. */
object StorageUtil {
    /** True when the shared external storage is mounted for reading and writing. */
    @JvmStatic
    fun isStorageAvailable(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
}
