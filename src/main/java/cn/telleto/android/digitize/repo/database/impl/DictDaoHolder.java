/*
 * Holds a single DictDao created at class load together with a lazily computed log tag.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.DictDao;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class DictDaoHolder {

    public static final DictDao dao = new DictDao();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoDictImpl");
}
