/*
 * Child row of the review category list. Its viewType tells the multi-type adapter which layout to
 * use, and it defaults to a data row.
 */
package cn.telleto.android.digitize.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

class ReviewCategoryChildBean : MultiItemEntity {

    var indexkey: String? = null
    var indexParentkey: String? = null
    var title: String? = null
    var count: Int = 0
    var limit: Int = 0
    var limitReview: Int = 0
    var units: List<String>? = null
    var unitData: String? = null
    var order: Int = 0
    var allFinish: Boolean = false

    var viewType: Int = ITEM_TYPE_DATA

    override fun getItemType(): Int {
        return viewType
    }

    override fun toString(): String {
        return "ReviewCategoryChildBean(indexkey=$indexkey, title=$title, count=$count, limit=$limit, limitReview=$limitReview, units=$units, unitData=$unitData, order=$order)"
    }

    companion object {
        /**
         * ReviewCategoryBean returns ITEM_TYPE_HEADER for its header row, and ITEM_TYPE_MORE marks
         * the row that createCategoryWithMore appends.
         */
        const val ITEM_TYPE_DATA = 100
        const val ITEM_TYPE_HEADER = 101
        const val ITEM_TYPE_MORE = 102
    }

}
