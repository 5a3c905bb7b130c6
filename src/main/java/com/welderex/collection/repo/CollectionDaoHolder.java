/*
 * Holds one shared CollectionRepo, exposed as both dao and repo, plus a lazily created tag.
 */
package com.welderex.collection.repo;

import kotlin.Lazy;

public abstract class CollectionDaoHolder {
    public static final CollectionRepo dao = new CollectionRepo();
    public static final CollectionRepo repo = dao;
    public static final Lazy<String> tag = kotlin.LazyKt.lazy(() -> "DaoCollectionImpl");
}
