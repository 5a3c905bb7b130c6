/*
 * A row model for one entry in a word index, holding its identifiers, its place in the tree, its
 * child count and optional cached, bianxi and dictionary word data.
 */
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

class WordIndexInfo : MultiItemEntity {
    var name: String? = null
    var uwid: String? = null
    var indexParentKey: String? = null
    var level = 0
    var defdtype: String? = null
    var childCount = 0
    var cacheInfo: WordCacheInfo? = null
    var bianxiWord: BianxiWordInfo? = null
    var dictWord: DictWord? = null
    private var _isFree = true

    fun isFree(): Boolean {
        return _isFree
    }

    fun setFree(free: Boolean) {
        _isFree = free
    }

    /**
     * A multi-type adapter uses this value to choose the row layout; this class always returns
     * INDEX_VIEW_ITEM, never INDEX_VIEW_HEADER.
     */
    override fun getItemType(): Int {
        return INDEX_VIEW_ITEM
    }

    companion object {
        const val INDEX_VIEW_HEADER = 9901
        const val INDEX_VIEW_ITEM = 9902
    }
}
