/*
 * Creates one RequestApi when the class loads and shares it statically, with a lazy log tag.
 */
package cn.telleto.android.digitize.repo.network;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RequestApiConstants {
    /**
     * 请求实例
     */
    public static final RequestApi requestInstance = new RequestApi();

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "RequestApi");
}
