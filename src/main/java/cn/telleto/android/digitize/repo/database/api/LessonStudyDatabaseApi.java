package cn.telleto.android.digitize.repo.database.api;

import welderex.hub.LessonSyncManager;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LessonStudyDatabaseApi {
    /**
     * One LessonSyncManager is shared by all callers, created when this class loads.
     */
    public static final LessonSyncManager lessonStudyHelper = LessonSyncManager.INSTANCE;
    public static final Lazy tag = LazyKt.lazy(() -> "DBLessonStudyApi");
}
