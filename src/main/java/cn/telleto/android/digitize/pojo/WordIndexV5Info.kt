/*
 * A node in a word-index tree, linked to its parent by indexParentKey and to its children by
 * childList, with expanded, selected, free and view-type flags for display.
 */
package cn.telleto.android.digitize.pojo

import androidx.databinding.ObservableBoolean

class WordIndexV5Info {
    var name: String? = null
    var uwid: String? = null
    var indexKey: String? = null
    /**
     * 父亲key
     */
    var indexParentKey: String? = null

    /**
     * 层级
     */
    var level = 0

    var childList: List<WordIndexV5Info> = ArrayList()

    var childCount = 0

    var isFree = false
    var isExpanded = false
    var isSelected = false

    var dictWord: DictWord? = null

    var viewType: Int = 1

    /**
     * Observable, so a bound view redraws when the mark is toggled.
     */
    var marked = ObservableBoolean(false)
}
