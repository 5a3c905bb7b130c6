/*
 * Collects static one-line forwards to Android platform methods that exist only from API level 28,
 * so callers reach them through this one class. Each method passes its arguments straight to the
 * platform call, with no checks and no state. setImportantWhileForeground always passes true.
 */
package welderex.hub;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

public abstract class ApiCompat {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
    /**
     * The color is an ARGB int applied to the view's outline ambient shadow; the spot shadow
     * setter below works the same way.
     */
    public static void setAmbientShadowColor(int color, View view) {
        view.setOutlineAmbientShadowColor(color);
    }
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
    public static void setSpotShadowColor(int color, View view) {
        view.setOutlineSpotShadowColor(color);
    }
    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
