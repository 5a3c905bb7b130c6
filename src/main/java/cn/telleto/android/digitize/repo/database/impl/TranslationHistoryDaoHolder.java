/*
 * Holds a single TranslationDetailStore created when the class loads, together with a log tag
 * computed on first access.
 */
package cn.telleto.android.digitize.repo.database.impl;

import kotlin.Lazy;
import welderex.hub.TranslationDetailStore;

import kotlin.LazyKt;

public abstract class TranslationHistoryDaoHolder {

    public static final TranslationDetailStore dao = new TranslationDetailStore();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoTranslationHistoryImpl");
}
