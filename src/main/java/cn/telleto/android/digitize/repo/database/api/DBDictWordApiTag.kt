/*
 * Returns DictWordDatabaseApi's simple class name, which is used as a log tag.
 */
package cn.telleto.android.digitize.repo.database.api

internal object DBDictWordApiTag : () -> String {
    override fun invoke(): String = DictWordDatabaseApi::class.java.simpleName
}
