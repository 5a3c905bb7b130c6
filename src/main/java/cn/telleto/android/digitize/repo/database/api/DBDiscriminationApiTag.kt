/*
 * Returns DiscriminationDatabaseApi's simple class name as a tag when invoked.
 */
package cn.telleto.android.digitize.repo.database.api

internal object DBDiscriminationApiTag : () -> String {
    override fun invoke(): String = DiscriminationDatabaseApi::class.java.simpleName
}
