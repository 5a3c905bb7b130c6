package cn.telleto.android.digitize.repo.database.api;

import welderex.hub.LessonSyncManager;
import welderex.hub.oz0;

public abstract class LessonStudyDatabaseApi {
    /**
     * One LessonSyncManager is shared by all callers, created when this class loads.
     */
    public static final LessonSyncManager lessonStudyHelper = new LessonSyncManager();
    public static final oz0 tag = kotlin.a_2.a(DBLessonStudyApi$Companion$TAG$2.INSTANCE);
}
