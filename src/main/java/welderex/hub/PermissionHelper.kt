/*
 * Groups runtime-permission and settings-screen helpers in a nested object. requestPermission runs
 * the grant callback at once if the permission is already held. Otherwise it stores both callbacks
 * on the dispatcher activity and asks the system, so the activity's result handling can call them.
 * The companion's lazy tag labels the log lines written when a settings screen cannot be opened.
 */
package welderex.hub

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi

class PermissionHelper {
    object Permissions {
        fun requestPermission(
            context: AppDispatcherActivity,
            permission: String,
            requestCode: Int,
            permissionGrantCallBack: () -> Unit,
            permissionDeniedCallback: (() -> Unit)?,
        ) {
            // When already granted, the callbacks are never stored on the activity and the denied
            // callback is never called.
            if (hasPermission(permission)) {
                permissionGrantCallBack.invoke()
            } else {
                context.run {
                    // The callbacks are set before the request is sent so they are in place when
                    // the result arrives. A later request on the same activity overwrites them.
                    this.permissionGrantedCallback = permissionGrantCallBack
                    this.permissionDeniedCallback = permissionDeniedCallback
                    postOnUiThread(requestCode)
                    ActivityCompat.requestPermissions(context, arrayOf(permission), requestCode)
                }
            }
        }

        /**
         * The check uses the application context, so it does not depend on which activity asks.
         */
        fun hasPermission(permission: String): Boolean =
            ContextCompat.checkSelfPermission(
                AppBaseApplication.instance,
                permission
            ) == PackageManager.PERMISSION_GRANTED

        /**
         * Returns false at the first missing permission. An empty array returns true.
         */
        fun hasAllPermissions(permissions: Array<String>): Boolean {
            for (permission in permissions) if (!hasPermission(permission)) return false
            return true
        }

        fun openNotificationSettings(context: Context) {
            try {
                // Below Android O no intent is started and the catch fallback does not run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                    context.startActivity(intent)
                }
            } catch (e: java.lang.Exception) {
                // If the notification settings screen cannot be started, the app's details
                // settings page is tried next. A failure there is logged and not rethrown.
                WelderexLogApi.exception(tag, e)
                runCatching {
                    val intent = Intent().also {
                        it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        it.data = Uri.fromParts("package", context.packageName, null)
                    }
                    context.startActivity(intent)
                }.onFailure { WelderexLogApi.exception(tag, it) }

            }
        }

        fun showPermissionRationale(context: Context?) {
            // A null context returns without showing a dialog.
            context ?: return
            // The dialog has only a positive button, and its click is handled by
            // PermissionRationaleClickListener built with the same context.
            AlertDialog.Builder(context)
                .setTitle(R.string.permission_ask_title)
                .setMessage(R.string.permission_ask_message)
                .setPositiveButton(
                    R.string.permission_ask_btn,
                    PermissionRationaleClickListener(context)
                ).show()
        }
    }

    companion object {
        val tag by  lazy { PermissionHelper::class.java.simpleName }
    }
}
