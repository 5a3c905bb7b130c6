/*
 * Lists a book's chapters as rows with a title, a free tag and a lock icon, and has an audio mode
 * that swaps those markers for a headset icon on chapters that carry audio. updateChapters diffs
 * the current data against a new list through DiffCallback, so only changed rows are redrawn.
 * convert binds each row from its BookChapterBean and the audioMode flag.
 */
package cn.telleto.android.digitize.module.reader.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.telleto.android.digitize.pojo.BookChapterBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.ClipTextFilter

class BookDetailMenuAdapter(list: ArrayList<BookChapterBean>?) :
    BaseQuickAdapter<BookChapterBean, BaseViewHolder>(R.layout.layout_book_detail_menu_item, list) {
    
    /**
     * Only convert reads this, and setting it rebinds nothing, so a change affects only rows bound
     * afterwards.
     */
    var audioMode = false

    fun updateChapters(newChapters: List<BookChapterBean>) {
        // Diffs against the adapter's current mData; setNewDiffData then replaces that data with
        // newChapters and dispatches the computed changes.
        val callback = DiffCallback(mData, newChapters)
        val diffResult = DiffUtil.calculateDiff(callback)
        setNewDiffData(diffResult, newChapters)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: BookChapterBean?
    ) {
        // The free tag gets the chapter's freeChapter flag and the lock gets its negation; a null
        // item passes false for both.
        holder.setText(R.id.tv_menu_title, ClipTextFilter.filter(item?.title))
            ?.setGone(R.id.tv_menu_free_tag, item?.freeChapter ?: false)
            ?.setGone(R.id.iv_menu_lock, item != null && !item.freeChapter)

        // In audio mode the free/lock markers are replaced by a headset icon for chapters with audio
        if (audioMode) {
            holder.setGone(R.id.tv_menu_free_tag, false)
                ?.setGone(R.id.iv_menu_lock, false)

            // A null item also counts as null-or-empty here, so it never gets the headset.
            if (!item?.audio.isNullOrEmpty()) {
                holder.setGone(R.id.iv_menu_lock, true)
                    .setImageResource(R.id.iv_menu_lock, R.drawable.ic_headset_black_24dp)
            }
        }
    }

    class DiffCallback(
        private val oldChapters: List<BookChapterBean>,
        private val newChapters: List<BookChapterBean>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldChapters.size
        override fun getNewListSize(): Int = newChapters.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by id, so a chapter whose id stays the same but whose fields differ
            // is updated in place rather than removed and reinserted.
            return oldChapters[oldItemPosition].id == newChapters[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses BookChapterBean's equals; a false result rebinds that row through convert.
            return oldChapters[oldItemPosition] == newChapters[newItemPosition]
        }
    }
}
