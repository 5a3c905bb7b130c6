/*
 * Holds the shared WebDaoHelper and the lazy tag that WebDaoHelper.getTag returns for logging.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class WebDaoHolder {

    public final static WebDaoHelper helper = new WebDaoHelper();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoWebImpl");
}
