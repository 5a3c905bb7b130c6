package cn.telleto.android.digitize.repo.database.api;

import welderex.hub.CollectionDao;
import welderex.hub.oz0;

public abstract class CollectionDatabaseApi {
    /**
     * One CollectionDao is shared by all callers, created when this class loads.
     */
    public static final CollectionDao collectionHelper = new CollectionDao();
    public static final oz0 tag = kotlin.a_2.a(DBCollectionApi$Companion$TAG$2.INSTANCE);
}
