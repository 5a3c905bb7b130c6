package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;

import kotlin.LazyKt;

/**
 * The app-wide DictationSyncPayload (a Kotlin object); the tag is lazily computed.
 */
public abstract class DictationDaoHolder {

    public static final DictationSyncPayload dao = DictationSyncPayload.INSTANCE;
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DBCommonDictationImpl");
}
