/*
 * Supplies the fixed tag "WordPageJsInterface" when invoked as a function.
 */
package cn.telleto.android.digitize.repo.web.js

object TagProvider : () -> String {
    override fun invoke(): String {
        return "WordPageJsInterface"
    }
}
