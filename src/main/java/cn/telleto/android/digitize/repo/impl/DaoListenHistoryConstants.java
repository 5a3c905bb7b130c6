/*
 * Exposes the ListenHistoryDao singleton through a static field, next to a log tag string computed
 * on first access.
 */
package cn.telleto.android.digitize.repo.impl;

import welderex.hub.ListenHistoryDao;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the single ListenHistoryDao (a Kotlin object).
 */
public abstract class DaoListenHistoryConstants {
    public static final ListenHistoryDao daoListenHistory = ListenHistoryDao.INSTANCE;

    public static final Lazy TAG = LazyKt.lazy(() -> "DaoListenHistoryImpl");
}
