package cn.telleto.android.digitize.repo.system;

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
}
