/*
 * Holds one shared FamiliarRepo, reachable as dao or instance, plus a lazily created tag string.
 */
package com.welderex.collection.repo;

import welderex.hub.FamiliarRepo;

public abstract class FamiliarDaoHolder {
    public static final FamiliarRepo dao = new FamiliarRepo();
    public static final FamiliarRepo instance = dao;
    public static final kotlin.Lazy<String> tag = kotlin.LazyKt.lazy(() -> "DaoFamiliarImpl");
}
