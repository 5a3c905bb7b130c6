/*
 * Holds one CourseProductSyncStore, a lazy log tag, and a volatile initialized flag that starts
 * false and is visible across threads.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.CourseProductSyncStore;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class CourseStudyBookDaoHolder {

    public static volatile boolean initialized;
    public static final CourseProductSyncStore dao = new CourseProductSyncStore();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoCourseStudyBookImpl");
}
