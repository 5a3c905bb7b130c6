package cn.telleto.android.digitize.repo.database.api;

import welderex.hub.oz0;

import kotlin.LazyThreadSafetyMode;

public abstract class DictWordDatabaseApi {
    /**
     * It is passed SYNCHRONIZED mode together with the searchHistoryFreeUwids provider.
     */
    public static final Object freeUwidsLazy = kotlin.a_2.b(LazyThreadSafetyMode.SYNCHRONIZED, DBDictWordApi$Companion$searchHistoryFreeUwids$2.INSTANCE);
    public static final oz0 tag = kotlin.a_2.a(DBDictWordApi$Companion$TAG$2.INSTANCE);
}
