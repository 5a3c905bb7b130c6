/*
 * Holds one UserTagDao created at class load and a log tag string resolved lazily.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.UserTagDao;

import kotlin.LazyKt;

public abstract class UserTagDaoHolder {

    public static final UserTagDao dao = new UserTagDao();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoUserTagImpl");
}
