/*
 * Returns BookReaderApiConstants' simple class name as a tag when invoked.
 */
package cn.telleto.android.digitize.repo.api

internal object DBBookReaderApiTag : () -> String {
    override fun invoke(): String = BookReaderApiConstants::class.java.simpleName
}
