package com.welderex.collection.repo;

import welderex.hub.LabelRepo;
import welderex.hub.Lazy;

/**
 * One LabelRepo per process, created when this class is first initialized.
 */
public abstract class LabelDaoHolder {
    public static final LabelRepo dao = new LabelRepo();
    public static final Lazy tag = kotlin.a_2.a(DaoLabelImpl$Companion$TAG$2.INSTANCE);
}
