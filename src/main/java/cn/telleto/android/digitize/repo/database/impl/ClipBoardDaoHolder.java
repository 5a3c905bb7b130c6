/*
 * Holds one shared ClipboardSyncHelper created at class load and a log tag resolved on first use.
 */
package cn.telleto.android.digitize.repo.database.impl;

import welderex.hub.ClipboardSyncHelper;
import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class ClipBoardDaoHolder {

    public static final ClipboardSyncHelper dao = new ClipboardSyncHelper();
    public static final Lazy<String> tag = LazyKt.lazy(() -> "DaoClipBoardImpl");
}
