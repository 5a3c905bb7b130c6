/*
 * Binds a mixed list for choosing a word book, picking a layout branch from each item's itemType
 * in convert. Type 100 rows show a book's cover, title, subtitle, word count and selection mark.
 * Type 101 rows show a section heading, and type 102 rows show an expand or collapse toggle. The
 * only state is selectedBookId: the caller sets it and type 100 rows read it while binding, so the
 * list must be re-bound for the marks to move.
 */
package cn.telleto.android.digitize.module.home.adapter

import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView

import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class WordBookSwitchColumnAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    /**
     * Setting this does not refresh any row by itself, because rows read it only when convert
     * runs.
     */
    var selectedBookId: String? = null


    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        item?.run {
            when (itemType) {
                100 -> {
                    // A type 100 item that is not a StudyCategoryChildBean, or has a null
                    // bookInfo, returns without binding, so the recycled view keeps whatever it
                    // showed last.
                    val bean = this as? StudyCategoryChildBean ?: return
                    bean.bookInfo?.run {
                        helper.getView<CardView>(R.id.card_book_container)
                            .setRadius(mContext.resources.displayMetrics.density * 9f)
                        // For this one flagged id, the cover changes and both the title block and
                        // the word count are hidden further down.
                        val isZM = bookId == "8207"
                        val imgRes =
                            when {
                                isZM -> R.drawable.icon_item_cover_v7
                                bookId == "3162" -> R.drawable.bg_memorize_nt_book
                                bookId == "3163" -> R.drawable.bg_memorize_nt2_book
                                bookId == "3164" -> R.drawable.bg_memorize_nt3_book
                                bookId == "3165" -> R.drawable.bg_memorize_nt4_book
                                else -> R.drawable.bg_memorize_book
                            }
                        // The badge colour follows the same four ids as the covers, and every
                        // other id, including the flagged one, gets the normal colour.
                        val bgColorRes = when (bookId) {
                            "3162" -> R.color.bg_count_nt_1
                            "3163" -> R.color.bg_count_nt_2
                            "3164" -> R.color.bg_count_nt_3
                            "3165" -> R.color.bg_count_nt_4
                            else -> R.color.bg_count_normal
                        }
                        helper.getView<View>(R.id.view)
                            .setBackgroundResource(imgRes)
                        helper.getView<View>(R.id.tv_book_count).setBackgroundResource(bgColorRes)
                        helper.setText(R.id.tv_book_title, title)
                        helper.setText(R.id.tv_book_subtitle, subtitle)
                        // The label is the count followed by a fixed suffix, so 120 becomes
                        // "120个单词".
                        helper.setText(R.id.tv_book_count, "${wordCount}个单词")
                        helper.getView<View>(R.id.ll_book_title_content)
                            .setVisibility(if (isZM) View.GONE else View.VISIBLE)
                        helper.getView<View>(R.id.tv_book_count)
                            .setVisibility(if (isZM) View.GONE else View.VISIBLE)
                        // The add button is hidden on every book row, whatever its state.
                        helper.itemView.findViewById<ImageView>(R.id.add_column).visibility = View.GONE
                        // When the book is neither added nor an exact match, it is still selected
                        // when the selection is one of its units ("3131-2" selects 3131). A null
                        // bookId is compared as "/".
                        val isSelected =
                            if (added || bookId == selectedBookId) true
                            else selectedBookId?.let { it.substringBefore("-").equals(bookId ?: "/", false) } ?: false

                        // Both branches hide the selector image, so only the separate selected
                        // icon shows the selection.
                        if (isSelected) {
                            helper.itemView.findViewById<ImageView>(R.id.iv_book_selector).visibility = View.GONE
                            helper.setVisible(R.id.iv_book_selected, true)
                            helper.setImageResource(R.id.iv_book_selected, R.drawable.le_ic_selection)
                        } else {
                            helper.itemView.findViewById<ImageView>(R.id.iv_book_selector).visibility = View.GONE
                            helper.setVisible(R.id.iv_book_selected, false)
                        }
                    }
                }

                101 -> {
                    val bean = this as? StudyCategorySectionBean
                    // A type 101 item that is not a section gives a null bean, and setText then
                    // receives null.
                    helper.setText(R.id.head_title, bean?.category)
                }

                102 -> {
                    val bean = this as StudyCategoryChildBean
                    // The label and the arrow both follow bean.expanded: when expanded, the
                    // collapse text shows with the arrow turned 180 degrees; otherwise the more
                    // text shows with the arrow at 0 degrees.
                    helper.setText(
                        R.id.head_title,
                        if (bean.expanded) mContext.getString(R.string.collapse) else mContext.getString(R.string.more)
                    )
                    helper.getView<ImageView>(R.id.arrow_iv)
                        .setRotation(if (bean.expanded) 180f else 0f)
                }

            }
        }
    }


}
