/*
 * Returns BookmarkDatabaseApi's simple class name as a tag when invoked.
 */
package cn.telleto.android.digitize.repo.database.api

import welderex.hub.BookmarkDatabaseApi

internal object DBBookmarkApiTag : () -> String {
    override fun invoke(): String = BookmarkDatabaseApi::class.java.simpleName
}
