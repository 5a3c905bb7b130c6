package cn.telleto.android.digitize.repo.io;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The tag is computed lazily, on the first read of TAG.
 */
public abstract class FileStorageApiConstants {
    public static final Lazy TAG = LazyKt.lazy(() -> "FileStorageApi");
}
