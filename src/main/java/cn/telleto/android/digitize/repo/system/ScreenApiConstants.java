package cn.telleto.android.digitize.repo.system;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The tag is computed lazily, on the first read of TAG.
 */
public abstract class ScreenApiConstants {
    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "ScreenApi");

    /** [dp] in pixels on the given context's screen, rounded to the nearest pixel. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
