/*
 * Checks and requests runtime permissions and opens the app's notification settings.
 * requestPermission answers at once through onGranted when the permission is already held;
 * otherwise it stores both callbacks and the request code on the AppDispatcherActivity and then
 * starts the system request. hasPermission and hasPermissions check against the application
 * context from AppContext.get, so they need no activity. showPermissionDialog shows a one-button
 * prompt whose button leads to openNotificationSettings, which tries the app details screen when
 * opening the notification screen throws.
 */
package welderex.hub;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.base.AppDispatcherActivity;
import com.welderex.framework.repo.system.SystemLogTag;
import com.welderex.log.api.WelderexLogApi;

public abstract class PermissionHelper {
    public static void requestPermission(AppDispatcherActivity appDispatcherActivity, String permission, int requestCode, Callback onGranted, Callback onDenied) {
        // When the permission is already granted, onGranted runs synchronously on the caller's
        // thread, onDenied is never called, and the activity's stored callbacks and request code
        // are left as they were.
        if (hasPermission(permission)) {
            onGranted.invoke();
            return;
        }
        // These are set before requestPermissions so they are in place before any result can
        // arrive; a second request made before the first is answered overwrites the first pair.
        appDispatcherActivity.onPermissionGranted = onGranted;
        appDispatcherActivity.onPermissionDenied = onDenied;
        appDispatcherActivity.setPermissionRequestCode(requestCode);
        ActivityCompat.requestPermissions(appDispatcherActivity, new String[]{permission}, requestCode);
    }

    public static boolean hasPermission(String permission) {
        AppBaseApplication.Companion.getClass();
        // 0 is the granted result of checkSelfPermission, so any other result counts as not held.
        return ContextCompat.checkSelfPermission(AppContext.get(), permission) == 0;
    }

    public static boolean hasPermissions(String[] permissions) {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            AppBaseApplication.Companion.getClass();
            if (ContextCompat.checkSelfPermission(AppContext.get(), permission) != 0) {
                return false;
            }
        }
        return true;
    }

    public static void openNotificationSettings(Context context) {
        NullChecks.checkParameter(context, "context");
        try {
            // Below API level 26 no screen is opened, because the app details screen is only tried
            // inside the catch.
            if (Build.VERSION.SDK_INT >= 26) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.setFlags(268435456);
                // The package name is put under both the platform extra key and a plain
                // app_package key, and the uid is likewise put under two keys.
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
                return;
            }
        } catch (Exception e4) {
            WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
            String str = (String) SystemLogTag.lazyTag.getValue();
            welderexLogApi.exception(str, e4);
            // Fall back to the app details screen
            try {
                Intent intent2 = new Intent();
                intent2.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent2);
            } catch (Throwable th) {
                WelderexLogApi.INSTANCE.exception((String) SystemLogTag.lazyTag.getValue(), th);
            }
        }
    }

    public static void showPermissionDialog(final Context context) {
        // A null context makes the method return without showing a dialog.
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(FrameworkStrings.permission_ask_title).setMessage(FrameworkStrings.permission_ask_message).setPositiveButton(FrameworkStrings.permission_ask_btn, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                PermissionHelper.openNotificationSettings(context);
            }
        }).show();
    }
}
