/*
 * Holds one shared LabelRepo and a lazily created tag string.
 */
package com.welderex.collection.repo;

public abstract class LabelDaoHolder {
    public static final LabelRepo dao = new LabelRepo();
    public static final kotlin.Lazy<String> tag = kotlin.LazyKt.lazy(() -> "DaoLabelImpl");
}
