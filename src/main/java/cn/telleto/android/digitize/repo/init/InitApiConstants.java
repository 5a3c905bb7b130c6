/*
 * Gives static access to the AppInitializer singleton and a lazily built log tag.
 */
package cn.telleto.android.digitize.repo.init;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class InitApiConstants {
    /**
     * 初始化实例
     */
    public static final AppInitializer initInstance = AppInitializer.INSTANCE;

    /**
     * TAG
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "InitApi");
}
