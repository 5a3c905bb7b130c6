package welderex.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.LayoutTextCompareItemBinding
import com.welderex.lib.ocr.OcrTextCompareActivity
import com.welderex.lib.ocr.bean.TranslationChatContentInfo

/**
 * Binding only works for a TextCompareAdapter that also implements TextCompareItemCallback, with
 * TranslationChatContentInfo items and LayoutTextCompareItemBinding rows. Any other subclass fails
 * with ClassCastException at bind or inflate time.
 */
abstract class BindingListAdapter<M : Any, B : ViewDataBinding>(activity: OcrTextCompareActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity

    /**
     * The out projection lets a list of any subtype of M be assigned, but items cannot be added
     * through this reference.
     */
    var items: MutableList<out M>? = mutableListOf()

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return items?.size ?: 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView)
        val data = items?.get(position)
        if (data != null && binding != null) {
            val adapter = this as TextCompareAdapter
            val itemCallback = adapter as TextCompareItemCallback
            val itemBinding = binding as LayoutTextCompareItemBinding
            val info = data as TranslationChatContentInfo
            itemBinding.contentText.text = info.content
            itemBinding.translationText.text = info.translation
            itemBinding.contentAction.setOnClickListener(ContentActionClickListener(info, itemCallback, itemBinding, 3))
            itemBinding.translationAction.setOnClickListener(ContentActionClickListener(info, itemCallback, itemBinding, 1))
            itemBinding.infoAction.setOnClickListener(ContentActionClickListener(info, itemCallback, itemBinding, 2))
            binding.root.setOnClickListener { adapter.itemListener?.onItemClick(holder.bindingAdapterPosition, it) }
        }
        // This also runs when the row has no data, so pending bindings are flushed now rather than
        // on a later frame.
        binding?.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            (this as TextCompareAdapter).layoutResId,
            parent,
            false
        )
        return ItemViewHolder(binding.root!!)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
