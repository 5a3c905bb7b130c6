/*
 * Reports whether the app holds the INTERNET permission and has an active network that reports
 * itself available.
 */
package welderex.hub;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public abstract class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // checkPermission returns 0 (PERMISSION_GRANTED) when the permission is granted; a missing
        // package manager or any other result gives false without querying connectivity.
        if (packageManager == null || packageManager.checkPermission("android.permission.INTERNET", context.getPackageName()) != 0) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
