/*
 * Holds the shared DaoCollectionImpl instance, created at class load, and its lazily computed log
 * tag.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class CollectionDaoHolder {

    public static final DaoCollectionImpl dao = new DaoCollectionImpl();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoCollectionImpl");
}
