// The collection module's entry: the application it runs in, null before the app has started.
package welderex.hub

import android.app.Application
import com.welderex.framework.base.AppBaseApplication

object CollectionModule {
    @JvmStatic
    val application: Application?
        get() = try {
            AppBaseApplication.application
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
}
