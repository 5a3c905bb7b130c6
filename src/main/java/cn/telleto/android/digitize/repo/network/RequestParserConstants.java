/*
 * Creates a single ResponseHelper when the class loads and shares it statically, beside a lazy log
 * tag.
 */
package cn.telleto.android.digitize.repo.network;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class RequestParserConstants {
    /**
     * 请求解析实例
     */
    public static final ResponseHelper parserInstance = new ResponseHelper();

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "RequestParser");
}
