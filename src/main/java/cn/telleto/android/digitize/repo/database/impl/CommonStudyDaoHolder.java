/*
 * Holds the shared CommonStudyDaoHelper and the lazy tag that CommonStudyDaoHelper.getTag reads
 * for its log entries.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class CommonStudyDaoHolder {

    public static final CommonStudyDaoHelper dao = new CommonStudyDaoHelper();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoCommonStudyImpl");
}
