/*
 * Holds one FamiliarRepo, exposed as both dao and instance (the same object), plus a lazily
 * computed log tag.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.FamiliarRepo;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class FamiliarDaoHolder {

    public static final FamiliarRepo dao = new FamiliarRepo();
    public static final FamiliarRepo instance = dao;
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoFamiliarImpl");
}
