/*
 * Keeps a single DownLoadDao built at class load plus a lazily computed log tag.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.DownLoadDao;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class DownLoadDaoHolder {

    public static final DownLoadDao dao = new DownLoadDao();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoDownLoadImpl");
}
