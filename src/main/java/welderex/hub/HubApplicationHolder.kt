package welderex.hub

import android.app.Application
import com.welderex.framework.base.AppBaseApplication

/** The running application. */
object HubApplicationHolder {
    @JvmStatic
    fun get(): Application = AppBaseApplication.application
}
