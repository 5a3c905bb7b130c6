/*
 * Shows book plan duration rows and tracks one selected row, starting at position 0. Each bind
 * fills the row, marks it selected when its adapter position equals selectedPosition, sets the
 * review-time click and attaches the shared text watcher. A change of selection rebinds every row.
 */
package welderex.hub

import android.content.Context
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutBookPlanDurationItemBinding
import cn.telleto.android.digitize.pojo.BookPlanSelectionInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class BookPlanDurationAdapter(context: Context, val kind: Int) :
    BaseBindingAdapter3<BookPlanSelectionInfo, LayoutBookPlanDurationItemBinding>(
        context,
        R.layout.layout_book_plan_duration_item
    ) {
    /**
     * Writable only through setSelectedPosition, so every change also refreshes the list.
     */
    var selectedPosition = 0
        private set
    var onReviewClick: (() -> Unit)? = null
    /**
     * One watcher instance is attached to the input field of every bound row.
     */
    var inputWatcher: TextWatcher? = null

    /** The names the book plan edit dialog uses for the members above. */
    val mContext: Context get() = context
    val mAnyByType: Int get() = kind
    val mCheckPosition: Int get() = selectedPosition
    var mAdapterListener: BaseBindingAdapter2.ItemClickListener?
        get() = itemClickListener
        set(value) { itemClickListener = value }
    var checkedAction: TextWatcher?
        get() = inputWatcher
        set(value) { inputWatcher = value }
    var mDateChecker: (() -> Unit)?
        get() = onReviewClick
        set(value) { onReviewClick = value }

    fun setData(data: List<BookPlanSelectionInfo>) {
        items = data
    }

    fun selectTab(position: Int) = setSelectedPosition(position)

    override fun bindData(
        binding: LayoutBookPlanDurationItemBinding,
        item: BookPlanSelectionInfo,
        holder: RecyclerView.ViewHolder
    ) {
        binding.data = item
        binding.tvReviewTime.setOnClickListener(GateObserver(this, 5))
        binding.selected = selectedPosition == holder.adapterPosition
        val watcher = inputWatcher
        // Removing before adding keeps a recycled row from holding the same watcher twice.
        binding.etUserInput.removeTextChangedListener(watcher)
        if (watcher != null) binding.etUserInput.addTextChangedListener(watcher)
    }

    fun setSelectedPosition(position: Int) {
        // Selecting the current position returns early, so no rebind happens.
        if (selectedPosition == position) {
            return
        }
        selectedPosition = position
        notifyDataSetChanged()
    }
}
