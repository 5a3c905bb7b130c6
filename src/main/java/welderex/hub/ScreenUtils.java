/*
 * Static screen helpers for unit conversion to pixels, status bar color, immersive mode and
 * large-screen detection, with the tablet check and status bar color delegated to
 * WelderexAppUiApi.
 */
package welderex.hub;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.welderex.framework.api.WelderexAppUiApi;

public abstract class ScreenUtils {
    /** True on a large (tablet-sized) screen: smallest width of 600dp or more. */
    public static boolean isLargeScreen() {
        return WelderexAppUiApi.Companion.isTabletDevice();
    }

    public static int dpToPx(Context context, float dp) {
        Resources resources;
        DisplayMetrics displayMetrics;
        float density;
        if (context == null || (resources = context.getResources()) == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
            density = 1.0f;
        } else {
            density = displayMetrics.density;
        }
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // gives 27.5 + 0.5 = 28. A null context, resources or metrics falls back to density 1.
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * 设置Activity状态栏颜色
     * @param activity activity
     * @param color 状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        WelderexAppUiApi.Companion.setStatusBarColor(activity, color);
    }

    public static int spToPx(Context context, float sp) {
        // Unlike dpToPx, context must be non-null here; scaledDensity includes the user's font
        // scale, so sp results grow with larger system text.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics;
        float scaledDensity;
        if (resources == null || (displayMetrics = resources.getDisplayMetrics()) == null) {
            scaledDensity = 1.0f;
        } else {
            scaledDensity = displayMetrics.scaledDensity;
        }
        return (int) ((sp * scaledDensity) + 0.5f);
    }

    public static void setImmersiveMode(FragmentActivity activity) {
        // A null activity does nothing; otherwise two window flags are added, and the decor view's
        // system UI visibility is replaced, not combined, with the given bits.
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(1024);
        activity.getWindow().addFlags(67108864);
        activity.getWindow().getDecorView().setSystemUiVisibility(260);
    }
}
