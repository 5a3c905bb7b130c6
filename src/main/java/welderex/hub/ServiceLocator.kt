// The app's ServiceLocator: System services the framework looks up: the connectivity service, for network state.
package welderex.hub

import android.content.Context

object ServiceLocator {
    @JvmStatic
    fun systemService(context: Context): Any? = context.getSystemService(Context.CONNECTIVITY_SERVICE)
}
