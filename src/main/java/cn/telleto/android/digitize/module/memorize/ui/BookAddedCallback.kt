/*
 * When a book's added state is toggled, finds the first item in the select fragment's list whose
 * book dtype matches, stores the new flag on it, redraws that row and posts the dtype to the
 * review-book bus.
 */
package cn.telleto.android.digitize.module.memorize.ui

import cn.telleto.android.digitize.pojo.StudyCategoryChildBean

import welderex.hub.ToggleCallback

class BookAddedCallback(
    private val fragment: SchoolBookSelectFragment,
    private val dtype: String,
) : ToggleCallback {
    override fun onToggle(isToggled: Boolean) {
        val adapterData = fragment.syncAdapter.data
        var targetIndex = -1
        // The dtype is compared as text, since bookInfo's dtype is converted with toString.
        val childBean = adapterData.firstOrNull { item ->
            if (item is StudyCategoryChildBean && dtype == item.bookInfo?.dtype.toString()) true else false
        }.also {
            targetIndex = adapterData.indexOf(it)
        } as? StudyCategoryChildBean

        childBean?.bookInfo?.added = isToggled
        fragment.syncAdapter.notifyItemChanged(targetIndex)
        // Observers of the review-book bus learn which book changed. Nothing is posted when the holder is null.
        fragment.eventHolder?.reviewBookIdBus?.postValue(dtype)
    }
}
