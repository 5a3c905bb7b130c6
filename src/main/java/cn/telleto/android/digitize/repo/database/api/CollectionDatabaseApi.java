/*
 * Holds the shared CollectionDao instance and a "DBCollectionApi" tag string that is built on
 * first access.
 */
package cn.telleto.android.digitize.repo.database.api;

import welderex.hub.CollectionDao;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CollectionDatabaseApi {
    public static final CollectionDao collectionHelper = CollectionDao.INSTANCE;
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DBCollectionApi");
}
