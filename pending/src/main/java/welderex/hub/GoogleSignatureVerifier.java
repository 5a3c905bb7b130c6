/*
 * Checks a package's signing certificate against candidate values. findSignature accepts only
 * packages with exactly one signature and returns the first candidate equal to it.
 * isGooglePublicSignedPackage chooses the candidate set from the package name and flags.
 * getInstance lazily creates the shared instance under a class lock.
 */
package welderex.hub;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.errorprone.annotations.CheckReturnValue;
import com.google.errorprone.annotations.RestrictedInheritance;

import javax.annotation.Nullable;

@ShowFirstParty
@KeepForSdk
@CheckReturnValue
@RestrictedInheritance(allowedOnPath = ".*java.*/com/google/android/gms/common/testing/.*", explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.", link = "go/gmscore-restrictedinheritance")
public final class GoogleSignatureVerifier {
    @Nullable
    public static GoogleSignatureVerifier instance;

    @Nullable
    public static final u47 findSignature(PackageInfo packageInfo, u47... candidates) {
        Signature[] signatures = packageInfo.signatures;
        if (signatures == null) {
            return null;
        }
        // Any count other than one, including an empty array, yields null; the order of candidates
        // decides which equal match is returned.
        if (signatures.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        v67 signature = new v67(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(signature)) {
                return candidates[i];
            }
        }
        return null;
    }

    public static final boolean isGooglePublicSignedPackage(@NonNull PackageInfo packageInfo) {
        boolean matchAllKnown;
        if (packageInfo == null) {
            return false;
        }
        if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
            // Store and Play services packages that are not system apps only match the first known signature
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Example: com.android.vending with flags 0 gets false here and is checked against
            // j97.a[0] only; with a bit from 129 set it is checked against all of j97.a.
            matchAllKnown = applicationInfo != null && (applicationInfo.flags & 129) != 0;
        } else {
            matchAllKnown = true;
        }
        if (packageInfo.signatures == null) {
            return false;
        }
        return (matchAllKnown ? findSignature(packageInfo, j97.a) : findSignature(packageInfo, j97.a[0])) != null;
    }

    @NonNull
    @KeepForSdk
    public static void getInstance(@NonNull Context context) {
        xk3.e(context);
        // xk3.e runs on every call, before the lock; the block below runs only while instance is
        // still null, so ua7.a and the construction happen on the first call that finds it unset.
        synchronized (GoogleSignatureVerifier.class) {
            if (instance == null) {
                ua7.a(context);
                GoogleSignatureVerifier verifier = new GoogleSignatureVerifier();
                context.getApplicationContext();
                instance = verifier;
            }
        }
    }
}
