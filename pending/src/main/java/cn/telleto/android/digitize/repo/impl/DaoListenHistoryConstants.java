package cn.telleto.android.digitize.repo.impl;

import welderex.hub.ListenHistoryDao;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds a single ListenHistoryDao, created once when this class loads.
 */
public abstract class DaoListenHistoryConstants {
    public static final ListenHistoryDao daoListenHistory = new ListenHistoryDao();

    /**
     * The tag is computed lazily, on the first read of TAG.
     */
    public static final Lazy TAG = LazyKt.lazy(() -> "DaoListenHistoryImpl");
}
