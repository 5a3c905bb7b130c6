/*
 * Holds one ReadingSyncStore, created when the class loads, and a log tag built lazily.
 */
package cn.telleto.android.digitize.repo.impl;

import welderex.hub.ReadingSyncStore;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class DaoBookReaderConstants {
    public static final ReadingSyncStore daoBookReader = new ReadingSyncStore();

    public static final Lazy TAG = LazyKt.lazy(() -> "DaoBookReaderImpl");
}
