/*
 * Opens the network setting page from any context through one lazily created shared instance.
 */
package welderex.hub

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity

/** The network-error dialog's commit action: opens the app's network setting page. */
class WebFileObserver {

    fun continueTask(context: Context) {
        val intent = Intent(context, NetworkSettingActivity::class.java)
        // The platform needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
        // not an activity, such as the application.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        @JvmStatic
        val instance: WebFileObserver by lazy { WebFileObserver() }
    }
}
