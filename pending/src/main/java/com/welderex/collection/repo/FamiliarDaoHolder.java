package com.welderex.collection.repo;

import welderex.hub.FamiliarRepo;
import welderex.hub.Lazy;

/**
 * One FamiliarRepo per process, created when this class is first initialized.
 */
public abstract class FamiliarDaoHolder {
    public static final FamiliarRepo dao = new FamiliarRepo();
    public static final Lazy tag = kotlin.a_2.a(DaoFamiliarImpl$Companion$TAG$2.INSTANCE);
}
