package cn.telleto.android.digitize.repo.database.api;

/**
 * defaultId is always 0, and loading this class builds its TAG lazy once.
 */
public abstract class DiscriminationDatabaseApi {
    public static final int defaultId;

    static {
        defaultId = 0;
        kotlin.LazyKt.lazy(() -> "DBDiscriminationApi");
    }
}
