/*
 * Derives a 16-character token from the app's own signing signatures and checks it with
 * AppNativeApi. getSignToken reads the package name, gets signatures through getSignatures,
 * concatenates their character strings until more than 16 characters are collected, and keeps the
 * first 16. A token failing the native check leads to AppExitHelper ending the app. A passing
 * token is logged by its first 10 characters and returned. Failures while reading signatures are
 * logged and yield null.
 */
package welderex.hub;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.welderex.framework.base.AppBaseApplication;
import com.welderex.framework.repo.config.AppNativeApi;
import com.welderex.framework.repo.system.SystemTags;
import com.welderex.log.api.WelderexLogApi;

public abstract class SignTokenHelper {
    public static String getSignToken(AppBaseApplication application) {
        Exception error;
        String fallback = null;
        String token;
        try {
            String packageName = application.getPackageName();
            NullChecks.checkExpressionNotNull(packageName, "context.packageName");
            // A null array, which getSignatures returns when the package is not found, gives a
            // null result here without a further log.
            Signature[] signatures = getSignatures(application, packageName);
            if (signatures == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            SimpleArrayIterator iterator = SignatureIterables.iterator(signatures);
            // The loop stops once the builder exceeds 16 characters, so later signatures are
            // appended only while the text is still 16 characters or fewer; toCharsString gives
            // each signature as hex text.
            while (iterator.hasNext()) {
                builder.append(((Signature) iterator.next()).toCharsString());
                if (builder.length() > 16) {
                    break;
                }
            }
            // Exactly 16 characters passes this check. Fewer characters, including an empty
            // signature array, log an error and return null.
            if (builder.length() < 16) {
                WelderexLogApi.INSTANCE.eLog("sign token length < 16!");
                return null;
            }
            String obj = builder.toString();
            NullChecks.checkExpressionNotNull(obj, "builder.toString()");
            // For example, with one signature of 100 characters the loop stops after it, and the
            // token is that signature's first 16 characters.
            token = obj.substring(0, 16);
            NullChecks.checkExpressionNotNull(token, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception((String) SystemTags.lazyTag.getValue(), exception);
            return fallback;
        }
        try {
            if (!AppNativeApi.isSignTokenValid(token)) {
                WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
                String obj = token.substring(0, 10);
                NullChecks.checkExpressionNotNull(obj, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                welderexLogApi.fLog("[ST] TOKEN=" + obj + " isValid=false!!!");
                AppExitHelper.getInstance().exitApp();
                throw null;
            }
            WelderexLogApi welderexLogApi = WelderexLogApi.INSTANCE;
            String obj = token.substring(0, 10);
            NullChecks.checkExpressionNotNull(obj, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            welderexLogApi.nLog("[ST] TOKEN=" + obj + " isValid=true");
            return token;
        } catch (Exception exception) {
            fallback = token;
            error = exception;
        }
        WelderexLogApi.INSTANCE.exception((String) SystemTags.lazyTag.getValue(), error);
        return fallback;
    }

    public static Signature[] getSignatures(AppBaseApplication application, String packageName) {
        try {
            // API 28 and later read signers from signingInfo through GET_SIGNING_CERTIFICATES;
            // earlier versions use the deprecated GET_SIGNATURES field.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = application.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
                NullChecks.checkExpressionNotNull(info, "context.packageManager.g\u2026GET_SIGNING_CERTIFICATES)");
                return info.signingInfo.getApkContentsSigners();
            }
            PackageInfo obj = application.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            NullChecks.checkExpressionNotNull(obj, "context.packageManager.g\u2026geManager.GET_SIGNATURES)");
            return obj.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            WelderexLogApi.INSTANCE.exception((String) SystemTags.lazyTag.getValue(), e);
            return null;
        }
    }
}
