/*
 * Returns CollectionDatabaseApi's simple class name as a tag when invoked.
 */
package cn.telleto.android.digitize.repo.database.api

internal object DBCollectionApiTag : () -> String {
    override fun invoke(): String = CollectionDatabaseApi::class.java.simpleName
}
