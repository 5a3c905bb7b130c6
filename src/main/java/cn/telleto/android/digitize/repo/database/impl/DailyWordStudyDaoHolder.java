package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.Logger2;

import kotlin.LazyKt;

public abstract class DailyWordStudyDaoHolder {

    /**
     * One shared Logger2 created at class load; the tag is computed lazily.
     */
    public static final Logger2 dao = new Logger2();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoDailyWordStudyImpl");
}
