/*
 * Invoking this object returns ReadingSyncStore's simple class name from the delegated lambda.
 */
package cn.telleto.android.digitize.repo.impl

import welderex.hub.ReadingSyncStore

object DaoBookReaderTagLazy : () -> String by {
    ReadingSyncStore::class.java.simpleName
}
