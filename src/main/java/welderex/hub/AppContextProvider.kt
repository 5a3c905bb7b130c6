// The app's context provider: the running BaseApplication and asset text reads.
package welderex.hub

import android.content.Context
import cn.telleto.android.digitize.app.BaseApplication

object AppContextProvider {
    @JvmStatic
    fun getApplication(): BaseApplication = BaseApplication.application

    @JvmStatic
    fun getApplication2(): BaseApplication = BaseApplication.application

    @JvmStatic
    fun getContext(): Context = BaseApplication.application.applicationContext

    @JvmStatic
    fun get(): Context = getContext()

    /** Throws IllegalStateException when called before the application has started. */
    @JvmStatic
    fun ensureContext(): BaseApplication = BaseApplication.application

    /** Text of an asset file, or null when it can't be read. */
    @JvmStatic
    fun loadAsset(context: Context, path: String): String? =
        try {
            context.assets.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            null
        }
}
