/*
 * Holds only a log tag string, built lazily on first access.
 */
package cn.telleto.android.digitize.repo.user;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class UserAccountApiConstants {
    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "UserAccountApi");
}
