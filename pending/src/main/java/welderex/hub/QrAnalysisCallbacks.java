/*
 * Bundles two static string helpers with four callback implementations, three of which only
 * forward to other code. onDetectionFailed is the one that does its own work, logging the failure
 * under the QrCodeAnalyzer tag.
 */
package welderex.hub;

import android.util.Log;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.apache.commons.lang3.function.FailableObjLongConsumer;

public final class QrAnalysisCallbacks implements Interpolator, ShapeAppearanceModel.CornerSizeUnaryOperator,
        DetectionFailureListener, FailableObjLongConsumer {
    public static String concatWithSeparator(int i, String str, String str2) {
        // The int is only the builder's starting capacity and adds no text, so the result is just
        // str; str2 goes with it to vk2.f.
        String sb = new StringBuilder(i).append(str).toString();
        vk2.f(sb, str2);
        return sb;
    }

    public static String joinThree(StringBuilder sb, String str, String str2, String str3) {
        // Appends in order with no separators; e.g. "a", "b" and "c" added to an empty builder
        // return "abc", and the builder keeps that text.
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    @Override
    public final void onDetectionFailed(Exception exception) {
        vk2.g(exception, "exception");
        Log.e("QrCodeAnalyzer", "QR code detection failed", exception);
    }

    @Override
    public final void accept(Object obj, long j) throws Throwable {
        ObjLongHandler.handle(obj, j);
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override
    public final float getInterpolation(float x0) {
        return Transition.b(x0);
    }
}
