/*
 * Holds one SuggestionDao created at class load and a log tag computed on its first read.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.SuggestionDao;

import kotlin.LazyKt;

public abstract class SuggestionDaoHolder {

    public static final SuggestionDao dao = new SuggestionDao();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoSuggestionImpl");
}
