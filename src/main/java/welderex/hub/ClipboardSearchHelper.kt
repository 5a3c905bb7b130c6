/*
 * Switches the clipboard quick-search features from anywhere in the app, using the application
 * context. showQuickSearchNotification posts or cancels notification 1003, whose tap opens
 * QuickSearchActivity. sendClipboardSearchCommand saves the requested state, posts notification
 * 1004 with a pause or resume text and a service intent behind it, and broadcasts the state
 * locally so listeners in the app can update.
 */
package welderex.hub

import android.app.PendingIntent
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.set.QuickSearchActivity
import cn.telleto.android.digitize.service.ClipboardSearchService
import com.welderex.log.api.WelderexLogApi
import com.mobile.auth.R

/**
 * 剪贴板查词处理辅助类
 *
 */
class ClipboardSearchHelper {
    /** Told when the clipboard listener starts (true) or stops (false). */
    fun interface StateCallback {
        fun onStateChanged(started: Boolean)
    }

    companion object {
        private val TAG by lazy { ClipboardSearchHelper::class.java.simpleName }

        @JvmStatic
        fun showQuickSearchNotification(activity: BaseActivity?, enable: Boolean) {
            if (enable) {
                NotificationHelper.showNotification(1003, BaseApplication.application.getString(R.string.app_name), BaseApplication.application.getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.notification_quick_search), PendingIntent.getActivity(activity, 0,
                        Intent(activity, QuickSearchActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE))
            } else {
                // If notificationManager is null, the cancel is skipped and nothing else happens.
                NotificationHelper.notificationManager?.cancel(1003)
            }
        }

        @JvmStatic
        fun sendClipboardSearchCommand(enable: Boolean) {
            try {
                val application = BaseApplication.application
                val intent = Intent(application, ClipboardSearchService::class.java)
                // Enabling maps to command "2" and disabling to "1". This intent is not started
                // here; it is only wrapped in the notification's PendingIntent below.
                intent.putExtra("extra_key_command", if (enable) "2" else "1")
                // The flag is saved before the notification and broadcast, so it stays stored even
                // if a later step throws.
                SettingsStore.put("075", enable)
                NotificationHelper.showNotification(1004, application.getString(R.string.app_name), application.getString(if (enable) cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.clipboard_search_click_to_pause else cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.clipboard_search_click_to_resume), PendingIntent.getService(BaseApplication.application, 0, intent, PendingIntent.FLAG_IMMUTABLE))
                val updateClipBoard = Intent("cn.dict.android.digitize.8027.login.clipboard")
                updateClipBoard.putExtra("clipboard_enable", enable)
                LocalBroadcastManager.getInstance(BaseApplication.application).sendBroadcast(updateClipBoard)

            } catch (ex: Exception) {
                WelderexLogApi.exception(TAG, ex)
            }
        }
    }
}
