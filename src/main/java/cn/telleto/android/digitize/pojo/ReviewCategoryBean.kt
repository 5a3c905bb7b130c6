/*
 * Header row of an expandable review list that keeps a category's full child list and sets which
 * children are shown as subItems. createCategoryWithMore caps the shown children and adds a "more"
 * row, and showAllChild shows them all. subItems stay unset until one of these runs.
 */
package cn.telleto.android.digitize.pojo

import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean.Companion.ITEM_TYPE_HEADER
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean.Companion.ITEM_TYPE_MORE

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class ReviewCategoryBean(val category: String, list: List<ReviewCategoryChildBean>) :
    AbstractExpandableItem<ReviewCategoryChildBean>(), MultiItemEntity {

    var list: List<ReviewCategoryChildBean>

    init {
        this.list = list
    }

    override fun getLevel(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return ITEM_TYPE_HEADER
    }

    /**
     * 使用此方法重置ReviewCategoryBean数据,
     * 否则init方法无意义
     */
    fun createCategoryWithMore(max: Int): ReviewCategoryBean {
        // With five children and max 3, the result is the first three plus a "more" row, four
        // items in all. With max 5 or higher, all five are copied and no row is added.
        val newSub = if (list.isNotEmpty() && list.size > max) {
            // toMutableList copies the sublist, so adding the "more" row leaves list unchanged.
            val newChildList = list.subList(0, max).toMutableList()
            val expandMore = ReviewCategoryChildBean().apply {
                viewType = ITEM_TYPE_MORE
            }
            newChildList.add(expandMore)
            newChildList
        } else {
            ArrayList(list)
        }

        subItems = newSub
        return this
    }

    /**
     * 展开并显示所有Child数据,
     * 若要还原,再次调用[cn.telleto.android.digitize.pojo.ReviewCategoryBean.createCategoryWithMore]方法
     */
    fun showAllChild(): ReviewCategoryBean {
        subItems = ArrayList(list)
        return this
    }
}
