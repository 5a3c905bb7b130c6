package cn.telleto.android.digitize.repo.api;

/**
 * defaultId is always 0, and loading this class runs kotlin.a_2.a once.
 */
public abstract class BookReaderApiConstants {
    public static final int defaultId;

    static {
        defaultId = 0;
        kotlin.a_2.a(DBBookReaderApi$Companion$TAG$2.INSTANCE);
    }
}
