/*
 * Binds a two-level list of MemorizeDictInfo entries. Type 0 rows are category headers that show a
 * title. Type 100 rows are book entries that show a title and, when the entry is already added, a
 * selected mark. The row type comes from each item's itemType, and both branches cast the item to
 * MemorizeDictInfo.
 */
package cn.telleto.android.digitize.module.dictation.adapter

import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 默写单元格集合
 */
class DictationBookAdapter() : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    init {
        // convert handles only these two type numbers, so an item whose itemType is anything else
        // is left unbound.
        addItemType(0, R.layout.memorize_word_category_header_layout)
        addItemType(100, R.layout.memorize_word_column_item_school_layout)
    }

    /**
     * A null item binds nothing, and the recycled row keeps its old content.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        item?.apply {
            when (itemType) {
                0 -> {
                    // 一级分类，显示类型标题
                    helper.setText(R.id.tv_category_title, (item as MemorizeDictInfo).title)
                }

                100 -> {
                    // The cast throws ClassCastException if an item of type 100 is not a
                    // MemorizeDictInfo.
                    val dictInfo = item as MemorizeDictInfo
                    // 显示学校默写分类信息
                    helper.setText(R.id.tv_book_title, dictInfo.title ?: "")
                    // The add button and the selector icon are hidden in both branches below, so
                    // only iv_book_selected depends on added.
                    helper.itemView.findViewById<ImageView>(R.id.add_column).visibility = View.GONE
                    // 判断是否已添加
                    if (dictInfo.added == true) {
                        // 显示已选择图标
                        helper.itemView.findViewById<ImageView>(R.id.iv_book_selector).visibility =
                            View.GONE
                        // Only added == true shows the mark; added being null or false hides it.
                        helper.setVisible(R.id.iv_book_selected, true)
                        helper.setImageResource(R.id.iv_book_selected, R.drawable.le_ic_selection)
                    } else {
                        helper.itemView.findViewById<ImageView>(R.id.iv_book_selector).visibility =
                            View.GONE
                        helper.setVisible(R.id.iv_book_selected, false)
                    }
                }
            }
        }
    }
}
