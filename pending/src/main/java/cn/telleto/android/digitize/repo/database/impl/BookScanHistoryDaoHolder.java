/*
 * Holds one BookScanHistoryDao created when the class loads, and a log tag string computed on
 * first access.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.BookScanHistoryDao;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class BookScanHistoryDaoHolder {

    public static final BookScanHistoryDao dao = new BookScanHistoryDao();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoBookScanHistoryImpl");
}
