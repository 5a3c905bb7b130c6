package com.welderex.collection.repo;

import welderex.hub.Lazy;

/**
 * One CollectionRepo per process, created when this class is first initialized.
 */
public abstract class CollectionDaoHolder {
    public static final CollectionRepo dao = new CollectionRepo();
    public static final Lazy tag = kotlin.a_2.a(DaoCollectionImpl$Companion$TAG$2.INSTANCE);
}
