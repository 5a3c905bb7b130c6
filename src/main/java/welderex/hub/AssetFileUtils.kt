// The app's asset text reader: the UTF-8 text of a file under assets/, or null.
package welderex.hub

import android.content.Context

object AssetFileUtils {
    @JvmStatic
    fun readAssetText(context: Context, path: String): String? = AssetUtils.readText(context, path)
}
