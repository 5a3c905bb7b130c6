package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * One DictationSyncPayload shared app-wide, built at class load; the tag is lazily computed.
 */
public abstract class DictationDaoHolder {

    public static final DictationSyncPayload dao = new DictationSyncPayload();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DBCommonDictationImpl");
}
