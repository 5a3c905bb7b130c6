// The app's asset text reader: the UTF-8 text of a file under assets/, or null.
package welderex.hub

import android.content.Context

object AssetUtils {
    @JvmStatic
    fun readText(context: Context, path: String): String? =
        try {
            context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun getAssetText(context: Context, path: String): String? = readText(context, path)

    @JvmStatic
    fun readAssetText(context: Context, path: String): String? = readText(context, path)
}
