package com.welderex.collection.ui.components

// Page count for the pager: one page per type.
internal class PagerPageCount(
    private val types: List<String>
) : (() -> Int) {
    /**
     * Size is read on each call, so an empty list yields zero pages.
     */
    override fun invoke(): Int = types.size
}
