/*
 * Binds a mixed list of study categories and books. Rows of type 101 carry a section heading and,
 * when the section's showHead is false, a TabLayout that receives tabSelectedListener. Type 100
 * rows show one book, with an id-specific background and count colour and a selection mark. Type
 * 102 rows switch between a "more" and a "collapse" label. Each row's branch is chosen from the
 * item's itemType, so the layout registered for that type must hold the view ids that branch
 * reads. selectedBookId is read at bind time, so a change to it shows only on rows bound after the
 * change.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.tabs.TabLayout

class MemorizeColumnAdapter(data: ArrayList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Compared against each book's bookId, either whole or up to its first "-", to decide whether
     * the row shows the selected mark.
     */
    var selectedBookId: String? = null
    /**
     * Attached to the tab strip of each type 101 row that is bound while showHead is false; when
     * it is null, no listener is added.
     */
    var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Maps each itemType to its row layout; the branches of convert use the same three values.
     */
    init {
        addItemType(101, R.layout.memorize_word_column_item_title_layout)
        addItemType(100, R.layout.memorize_word_grid_item_layout)
        addItemType(102, R.layout.memorize_word_column_item_more_layout)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        when (item?.itemType) {
            101 -> {
                val itemEntity = item as? StudyCategorySectionBean
                val isAddTab = itemEntity?.showHead == false
                // In this library, setGone(id, true) makes the view visible, so the tab strip
                // shows only when showHead is false.
                if (isAddTab) {
                    holder.setGone(R.id.tab_school_grade, true)
                    val tlGrade = holder.getView<TabLayout>(R.id.tab_school_grade)
                    if (tabSelectedListener != null && tlGrade != null) {
                        tlGrade.addOnTabSelectedListener(tabSelectedListener!!)
                    }
                } else {
                    holder.setGone(R.id.tab_school_grade, false)
                }
                holder.setText(R.id.head_title, itemEntity?.category)
            }
            100 -> {
                val entity = item as? StudyCategoryChildBean
                val bookEntity = entity?.bookInfo
                if (bookEntity != null) {
                    // Four specific book ids each get their own background, and every other id,
                    // null included, falls back to the default book background; for example,
                    // bookId "3163" picks bg_memorize_nt2_book.
                    val bgResId = if (holder.itemViewType == 100) {
                        when (bookEntity.bookId) {
                            "3162" -> R.drawable.bg_memorize_nt_book
                            "3163" -> R.drawable.bg_memorize_nt2_book
                            "3164" -> R.drawable.bg_memorize_nt3_book
                            "3165" -> R.drawable.bg_memorize_nt4_book
                            else -> R.drawable.bg_memorize_book
                        }
                    } else null
                    // Paired with the background above: the same id picks the matching count
                    // colour, for example "3163" gives bg_count_nt_2, and any other id gives
                    // bg_count_normal.
                    val statColorResId = if (holder.itemViewType == 100) {
                        when (bookEntity.bookId) {
                            "3162" -> R.color.bg_count_nt_1
                            "3163" -> R.color.bg_count_nt_2
                            "3164" -> R.color.bg_count_nt_3
                            "3165" -> R.color.bg_count_nt_4
                            else -> R.color.bg_count_normal
                        }
                    } else null
                    bgResId?.let {
                        holder.getView<View>(R.id.view).setBackgroundResource(it)
                    }
                    statColorResId?.let {
                        // The colour resource is applied as the count label's background, not as
                        // its text colour.
                        holder.getView<View>(R.id.tv_book_count).setBackgroundResource(it)
                    }
                    holder.setText(R.id.tv_book_title, bookEntity.title)
                    holder.setText(R.id.tv_book_subtitle, bookEntity.subtitle)
                    // A zero word count clears the count text.
                    if (bookEntity.wordCount != 0) {
                        holder.setText(R.id.tv_book_count, "${bookEntity.wordCount}个单词")
                    } else {
                        holder.setText(R.id.tv_book_count, "")
                    }
                    // The add button is hidden on every book row, whatever the book's state.
                    holder.itemView.findViewById<ImageView>(R.id.add_column).visibility = View.GONE
                    // A book is marked when it is added, equals selectedBookId, or the selection is
                    // one of its units ("3131-2" marks 3131). A null bookId is compared as "/".
                    if (bookEntity.added || bookEntity.bookId == selectedBookId || selectedBookId?.substringBefore("-")?.equals(bookEntity.bookId ?: "/", false) == true) {
                        // The selector icon is hidden in both branches; only the visibility of
                        // iv_book_selected differs between them.
                        holder.itemView.findViewById<ImageView>(R.id.iv_book_selector).visibility = View.GONE
                        holder.setVisible(R.id.iv_book_selected, true)
                        holder.setImageResource(R.id.iv_book_selected, R.drawable.le_ic_selection)
                    } else {
                        holder.itemView.findViewById<ImageView>(R.id.iv_book_selector).visibility = View.GONE
                        holder.setVisible(R.id.iv_book_selected, false)
                    }
                }

            }
            102 -> {
                // Type 102 rows must hold a StudyCategoryChildBean, or this cast throws.
                val entity = item as StudyCategoryChildBean
                holder.setText(R.id.head_title, if (entity.expanded) mContext.getString(R.string.collapse) else mContext.getString(R.string.more))
                val arrowImageView = holder.getView<ImageView>(R.id.arrow_iv)
                // The arrow is turned upside down while the section is expanded and upright when
                // it is not.
                arrowImageView.rotation = if (entity.expanded) 180F else 0F
            }
        }

    }
}
