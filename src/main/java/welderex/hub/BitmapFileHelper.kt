// The app's bitmap saver: writes a bitmap as PNG to a file path, creating the folder.
package welderex.hub

import android.graphics.Bitmap
import com.welderex.log.api.WelderexLogApi
import java.io.File
import java.io.FileOutputStream

object BitmapFileHelper {
    @JvmStatic
    fun saveBitmapToFile(bitmap: Bitmap?, path: String): Boolean {
        if (bitmap == null) return false
        return try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            WelderexLogApi.exception("BitmapFileHelper", e)
            false
        }
    }
}
