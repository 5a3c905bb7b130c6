/*
 * Supplies the fixed log tag string for the layout manager's lazy tag.
 */
package com.welderex.ciku.adapter

object LogTagProvider : () -> String {
    /**
     * Invokes the function.
     */
    override fun invoke(): String = "HaierParticipleWordsLayoutManager"
}
