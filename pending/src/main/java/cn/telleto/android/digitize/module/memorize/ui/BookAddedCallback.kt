package cn.telleto.android.digitize.module.memorize.ui

import cn.telleto.android.digitize.pojo.StudyCategoryChildBean

import welderex.hub.ToggleCallback

class BookAddedCallback(
    private val fragment: SchoolBookSelectFragment,
    private val dtype: String,
) : ToggleCallback {
    override fun onToggle(isToggled: Boolean) {
        val adapterData = fragment.schoolBookAdapter.data
        var targetIndex = -1
        // Items are matched by dtype as a string. With no match, targetIndex stays -1 and no book
        // is marked.
        val childBean = adapterData.firstOrNull { item ->
            if (item is StudyCategoryChildBean && dtype == item.bookInfo?.dtype.toString()) true else false
        }.also {
            targetIndex = adapterData.indexOf(it)
        } as? StudyCategoryChildBean

        childBean?.bookInfo?.added = isToggled
        fragment.schoolBookAdapter.notifyItemChanged(targetIndex)
        // Observers of addedDtype learn which book changed. Nothing is posted when holder is null.
        fragment.holder?.addedDtype?.postValue(dtype)
    }
}
