// The app's context access point: the running application's context.
package welderex.hub

import android.content.Context
import com.welderex.framework.base.AppBaseApplication

object BaseAppContext {
    @JvmStatic
    fun get(): Context = AppBaseApplication.application.applicationContext
}
