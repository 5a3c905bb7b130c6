/*
 * Keeps one DiscriminationDao instance, created when the class loads, and a log tag computed only
 * on first access.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.DiscriminationDao;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class DiscriminationDaoHolder {

    public static final DiscriminationDao dao = new DiscriminationDao();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoDiscriminationImpl");
}
