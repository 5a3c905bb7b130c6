package cn.telleto.android.digitize.repo.database.api;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DataBaseToolConstants {
    /**
     * It is built once from the WelderexDataBaseTool TAG provider when this class loads.
     */
    public static final Lazy tag = LazyKt.lazy(() -> "WelderexDataBaseTool");
}
