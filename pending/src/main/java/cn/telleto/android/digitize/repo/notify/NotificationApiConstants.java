package cn.telleto.android.digitize.repo.notify;

import welderex.hub.NotificationStore;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a single NotificationStore, shared by all users of this class.
 */
public abstract class NotificationApiConstants {
    /**
     * 通知实例
     */
    public static final NotificationStore notificationInstance = new NotificationStore();

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "NotificationApi");
}
