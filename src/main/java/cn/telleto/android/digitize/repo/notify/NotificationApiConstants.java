package cn.telleto.android.digitize.repo.notify;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Constants of the notification API.
 */
public abstract class NotificationApiConstants {
    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "NotificationApi");
}
