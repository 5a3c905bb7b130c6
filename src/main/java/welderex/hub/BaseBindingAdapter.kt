/*
 * RecyclerView adapter base that inflates one ViewBinding per row with the supplied inflate
 * function, wraps it in a BindingViewHolder and leaves filling the row to the subclass's convert.
 * Rows come from the nullable data list. setNewData swaps the list and redraws everything, while
 * addData appends in place and announces a single insertion. Each bind records the owner and item
 * on the holder and routes row clicks to itemClickListener.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.welderex.log.api.WelderexLogApi

public abstract class BaseBindingAdapter<T : Any, VB : ViewBinding>(
    /** ViewBinding 加载器 */
    private val inflate: (
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ) -> VB,
    var data: List<T>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** 上下文 */
    var context: Context? = null
        get() = field
        /**
         * Assigned only in onCreateViewHolder, so it stays null until the first row is created.
         */
        private set

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public fun setNewData(list: List<T>?) {
        // A null list becomes an empty ArrayList, which gives addData something to append to and
        // makes getItemCount return 0.
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }

    /**
     * 增加数据
     */
    public fun addData(item: T) {
        runCatching {
            // A null list matches neither branch and reaches the else throw, which runCatching
            // turns into a log entry instead of a crash.
            when (val originList = data) {
                is MutableList<T> -> {
                    originList.add(item)
                }

                is ArrayList -> {
                    @Suppress("UNCHECKED_CAST")
                    val list = originList as ArrayList<T>
                    list.add(item)
                }

                else -> throw IllegalArgumentException("$TAG->addData() failed item=$item")
            }
            // The appended item is last, so a list that grows from 3 to 4 items notifies position
            // 3.
            val last = (data?.size ?: 1) - 1
            notifyItemInserted(last)
        }.onFailure { WelderexLogApi.exception(TAG, it) }
    }

    private val TAG by lazy {
        // Lazy javaClass gives the concrete subclass name, not this base class.
        javaClass.simpleName
    }

    /**
     * RecyclerView item点击
     */
    fun interface OnItemClickListener<T : Any> {
        fun onItemClick(view: View?, position: Int, item: T)
    }

    /**
     * RecyclerView item点击
     */
    var itemClickListener: OnItemClickListener<T>? = null

    fun interface ItemChildListener<T : Any> {
        fun onItemChildClick(position: Int, item: T?)
    }

    /**
     * RecyclerView itemChild点击
     */
    var itemChildClickListener: ItemChildListener<T>? = null

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding = inflate(layoutInflater, parent, false)
        return BindingViewHolder<T, VB>(viewBinding)
    }

    /**
     * 绑定数据
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingViewHolder<T, VB>
        convert(bindingHolder, data!![position])
        bindingHolder.owner = this
        bindingHolder.item = data!![position]
        // The listener is replaced on every bind, and the position is read at click time via
        // bindingAdapterPosition, so moves after this bind are reflected.
        bindingHolder.itemView.setOnClickListener { view ->
            val adapterPosition = bindingHolder.bindingAdapterPosition
            bindingHolder.item?.let {
                itemClickListener?.onItemClick(view, adapterPosition, it)
            }
        }
    }

    /**
     * 获取数据个数
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * 数据绑定
     */
    public abstract fun convert(holder: BindingViewHolder<T, VB>, item: T)
}
