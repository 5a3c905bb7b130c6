package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.SyncVersionRepo;

import kotlin.LazyKt;

/**
 * Single SyncVersionRepo created when this class loads; tag value is computed on first access.
 */
public abstract class SyncDataVersionDaoHolder {

    public static final SyncVersionRepo dao = new SyncVersionRepo();
    public static final Lazy tag = LazyKt.lazy(DaoSyncDataVersionImpl$Companion$TAG$2.INSTANCE);
}
