package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.DailyWordStudyDaoImpl;

import kotlin.LazyKt;

public abstract class DailyWordStudyDaoHolder {

    /**
     * One shared DailyWordStudyDaoImpl created at class load; the tag is computed lazily.
     */
    public static final DailyWordStudyDaoImpl dao = new DailyWordStudyDaoImpl();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoDailyWordStudyImpl");
}
