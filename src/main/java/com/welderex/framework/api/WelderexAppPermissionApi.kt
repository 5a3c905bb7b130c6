/*
 * Checks runtime permissions and, when one is missing, asks the user from an activity, fragment or
 * dialog fragment, then calls a grant or deny lambda with the answer. Each request method first
 * asks PermissionHelper and calls the grant lambda at once if nothing is missing. Otherwise the
 * lambdas are stored on the host, postOnUiThread(requestCode) is called on the
 * AppDispatcherActivity when the host is or sits in one, and only then is the system request made
 * with the same request code. A plain ComponentActivity uses a one-off result-registry launcher
 * instead, and notifications are checked through NotificationManagerCompat and sent to the
 * settings page rather than a dialog.
 */
package com.welderex.framework.api

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.framework.base.AppBaseFragment
import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.PermissionHelper

class WelderexAppPermissionApi {

    companion object{

        /**
         * Hands the whole request, callbacks included, to PermissionHelper with the same
         * arguments.
         */
        fun doSomethingWithCheckPermissionInActivity(context: AppDispatcherActivity, permission: String,
                                              requestCode: Int, permissionGrantCallBack: () -> Unit,
                                              permissionDeniedCallBack: (()->Unit)? = null){
            PermissionHelper.Permissions.requestPermission(context, permission, requestCode,
                permissionGrantCallBack, permissionDeniedCallBack)
        }

        /**
         * The same check for a page that is no AppDispatcherActivity: the request goes through the
         * activity's result registry (so [requestCode] is not needed), and the answer calls
         * [permissionGrantCallBack] or [permissionDeniedCallBack].
         */
        fun doSomethingWithCheckPermissionInActivity(context: ComponentActivity, permission: String,
                                              requestCode: Int, permissionGrantCallBack: () -> Unit,
                                              permissionDeniedCallBack: (()->Unit)? = null){
            // The explicit cast makes the call resolve to the AppDispatcherActivity overload
            // instead of recursing into this one.
            if (context is AppDispatcherActivity) {
                doSomethingWithCheckPermissionInActivity(context as AppDispatcherActivity, permission,
                    requestCode, permissionGrantCallBack, permissionDeniedCallBack)
                return
            }
            if (PermissionHelper.Permissions.hasPermission(permission)) {
                permissionGrantCallBack()
                return
            }
            // Declared nullable before registering so the result lambda can refer to its own
            // launcher and unregister it after the first answer; a launcher registered without a
            // lifecycle owner stays registered until unregister is called. The key is built from
            // the request code, e.g. 7 gives "permission_7".
            var launcher: ActivityResultLauncher<String>? = null
            launcher = context.activityResultRegistry.register(
                "permission_$requestCode", ActivityResultContracts.RequestPermission()
            ) { granted ->
                launcher?.unregister()
                // The deny lambda is optional, so a denial with none given does nothing.
                if (granted) permissionGrantCallBack() else permissionDeniedCallBack?.invoke()
            }
            launcher.launch(permission)
        }

        fun doSomethingWithCheckPermissionsInActivity(context: AppDispatcherActivity, permissions: Array<out String>,
                                              requestCode: Int, permissionGrantCallBack: () -> Unit,
                                              permissionDeniedCallBack: (()->Unit)? = null){
            // The spread copies the array into an Array<String>; the grant lambda runs only if
            // every permission is already held, and one missing permission sends the whole array
            // to the request.
            if (PermissionHelper.Permissions.hasAllPermissions(arrayOf(*permissions))) {
                permissionGrantCallBack()
                return
            }


            // The lambdas are set on the activity before the request goes out, so they are in
            // place when its permission result arrives.
            context.permissionDeniedCallback = permissionDeniedCallBack
            context.permissionGrantedCallback = permissionGrantCallBack
            context.postOnUiThread(requestCode)

            // ActivityCompat delivers the answer to this activity's permission-result handling
            // under requestCode.
            ActivityCompat.requestPermissions(context, permissions, requestCode)
        }


        fun openNotificationPermissionSettingPage(context: Context) {
            PermissionHelper.Permissions.openNotificationSettings(context)
        }

        /**
         * If notifications are off, only the settings page opens and the grant lambda is not
         * called, not even after the user comes back; it runs at once only when notifications are
         * already on.
         */
        fun requestNotificationPermission(activity: AppDispatcherActivity, permissionGrantCallBack: () -> Unit) {
            val notificationManagerCompat = NotificationManagerCompat.from(activity)
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                PermissionHelper.Permissions.openNotificationSettings(activity)
            } else {
                permissionGrantCallBack()
            }
        }

        /**
         * The lambdas go on the fragment, not the activity, because Fragment.requestPermissions
         * reports the result to the fragment itself.
         */
        fun doSomethingWithCheckPermissionInFragment(baseFragment: AppBaseFragment, permission: String,
                                       requestCode: Int, permissionGrantCallBack: () -> Unit,
                                       permissionDeniedCallBack: (()->Unit)? = null){
            if (PermissionHelper.Permissions.hasPermission(permission)) {
                permissionGrantCallBack()
                return
            }

            (baseFragment.activity as? AppDispatcherActivity)?.postOnUiThread(requestCode)

            baseFragment.permissionGrantedCallback = permissionGrantCallBack
            baseFragment.permissionDeniedCallback = permissionDeniedCallBack
            baseFragment.requestPermissions(arrayOf(permission), requestCode)
        }

        /**
         * Same flow as the fragment version, but an AppBaseDialogFragment keeps its lambdas in
         * grantCallback and denyCallback.
         */
        fun doSomethingWithCheckPermissionInDialogFragment(baseFragment: AppBaseDialogFragment, permission: String,
                                              requestCode: Int, permissionGrantCallBack: () -> Unit,
                                              permissionDeniedCallBack: (()->Unit)? = null){
            if (PermissionHelper.Permissions.hasPermission(permission)) {
                permissionGrantCallBack()
                return
            }

            (baseFragment.activity as? AppDispatcherActivity)?.postOnUiThread(requestCode)

            baseFragment.grantCallback = permissionGrantCallBack
            baseFragment.denyCallback = permissionDeniedCallBack
            baseFragment.requestPermissions(arrayOf(permission), requestCode)
        }

        fun doSomethingWithCheckPermissionsInFragment(baseFragment: AppBaseFragment, permissions: Array<out String>,
                                              requestCode: Int, permissionGrantCallBack: () -> Unit,
                                              permissionDeniedCallBack: (()->Unit)? = null){
            // As in the activity version, the grant lambda runs at once only when all permissions
            // are held.
            if (PermissionHelper.Permissions.hasAllPermissions(arrayOf(*permissions))) {
                permissionGrantCallBack()
                return
            }



            (baseFragment.activity as? AppDispatcherActivity)?.postOnUiThread(requestCode)

            baseFragment.permissionGrantedCallback = permissionGrantCallBack
            baseFragment.permissionDeniedCallback = permissionDeniedCallBack
            baseFragment.requestPermissions(permissions, requestCode)
        }

        /**
         * Array form of the dialog-fragment request: any missing permission sends the whole array.
         */
        fun doSomethingWithCheckPermissionInDialogFragment(baseFragment: AppBaseDialogFragment, permissions: Array<out String>,
                                              requestCode: Int, permissionGrantCallBack: () -> Unit,
                                              permissionDeniedCallBack: (()->Unit)? = null){
            if (PermissionHelper.Permissions.hasAllPermissions(arrayOf(*permissions))) {
                permissionGrantCallBack()
                return
            }

            (baseFragment.activity as? AppDispatcherActivity)?.postOnUiThread(requestCode)

            baseFragment.grantCallback = permissionGrantCallBack
            baseFragment.denyCallback = permissionDeniedCallBack
            baseFragment.requestPermissions(permissions, requestCode)
        }

        /**
         * Only reads the current state through PermissionHelper; never shows a dialog.
         */
        fun isPermissionGranted(permission: String) : Boolean{
            return PermissionHelper.Permissions.hasPermission(permission)
        }

        /**
         * Reports whether the app's notifications are enabled, which is a separate switch from
         * runtime permissions.
         */
        fun isNotificationPermissionsGranted(context: Context): Boolean{
            return NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }
}
