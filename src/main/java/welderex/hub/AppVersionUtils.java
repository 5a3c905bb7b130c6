/*
 * Holds version helpers: one compares two dotted version strings as plain integers, and one reads
 * the app's version name from the PackageManager. Both log a failure and return a fallback instead
 * of throwing.
 */
package welderex.hub;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.telleto.android.digitize.app.BaseApplication;
import cn.telleto.android.digitize.repo.system.VersionApiConstants;

import com.welderex.log.api.WelderexLogApi;

public abstract class AppVersionUtils {
    // Compares two versions by their digits with the dots removed.
    public static int compareVersions(String version1, String version2) {
        NullChecks.checkNotNullParameter(version2, "version2");

        int number1;
        int number2;
        try {
            // Strips the dots and parses what remains as one integer; for example, "1.2.3" and
            // "1.10" become 123 and 110, giving 13.
            String digits1 = version1.replace(".", "");
            String digits2 = version2.replace(".", "");
            number1 = Integer.parseInt(digits1);
            number2 = Integer.parseInt(digits2);
        } catch (Exception e) {
            WelderexLogApi.INSTANCE.exception((String) VersionApiConstants.TAG.getValue(), e);
            return 0;
        }

        // Only the sign is meaningful: positive means version1 is greater, negative means version2
        // is.
        return number1 - number2;
    }

    public static String getAppVersionName() {
        BaseApplication.Companion.getAppLogger().getClass();

        Context context = ApplicationHolder.getApplication2();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        String versionName;
        try {
            versionName = packageManager.getPackageInfo(packageName, 0).versionName.toString();
        } catch (PackageManager.NameNotFoundException e) {
            WelderexLogApi.INSTANCE.exception((String) VersionApiConstants.TAG.getValue(), e);
            // If the package is not found, the name falls back to "1.0".
            versionName = "1.0";
        }

        return versionName;
    }
}
