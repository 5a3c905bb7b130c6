package cn.telleto.android.digitize.repo.database.api;

/**
 * defaultId is always 0, and loading this class runs kotlin.a_2.a once.
 */
public abstract class DiscriminationDatabaseApi {
    public static final int defaultId;

    static {
        defaultId = 0;
        kotlin.a_2.a(DBDiscriminationApi$Companion$TAG$2.INSTANCE);
    }
}
