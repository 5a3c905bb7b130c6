/*
 * Invoking this object returns ListenHistoryDao's simple class name from the delegated lambda.
 */
package cn.telleto.android.digitize.repo.impl

import welderex.hub.ListenHistoryDao

object DaoListenHistoryTagLazy : () -> String by {
    ListenHistoryDao::class.java.simpleName
}
