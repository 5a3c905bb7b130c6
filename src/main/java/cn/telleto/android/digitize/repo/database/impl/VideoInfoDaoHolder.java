/*
 * Holds only a lazily computed log tag; no data object is kept.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class VideoInfoDaoHolder {

    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoVideoInfoImpl");
}
