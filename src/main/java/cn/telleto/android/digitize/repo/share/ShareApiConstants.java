/*
 * Holds only a log tag, computed on first access through kotlin's lazy.
 */
package cn.telleto.android.digitize.repo.share;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ShareApiConstants {
    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "ShareApi");
}
