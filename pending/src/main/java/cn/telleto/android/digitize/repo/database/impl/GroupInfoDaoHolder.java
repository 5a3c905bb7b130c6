package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.SyncDataStore;

import kotlin.LazyKt;

public abstract class GroupInfoDaoHolder {

    /**
     * Single SyncDataStore built when this class loads; the tag is computed lazily.
     */
    public static final SyncDataStore dao = new SyncDataStore();
    public static final Lazy tag = LazyKt.lazy(DaoGroupInfoImpl$Companion$TAG$2.INSTANCE);
}
