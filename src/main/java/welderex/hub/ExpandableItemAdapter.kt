/*
 * Flattens a list of expandable groups into RecyclerView rows, where each group gives one header
 * row followed by its child rows. getItemCount, isGroupHeader and getGroupPosition all walk the
 * same items list with the same childItemCount + 1 stride, so they must agree for view types and
 * bindings to line up. onCreateViewHolder inflates a fixed header or child layout through
 * DataBindingUtil. onBindViewHolder then gets that binding back from the item view and fills in
 * titles, counts, word texts and click listeners.
 */
package welderex.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ItemLayoutTranslationWordEnBinding
import cn.telleto.android.digitize.databinding.LayoutTranslationRecommendWordHeaderBinding
import cn.telleto.android.digitize.pojo.BaseExpandableItem
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.TranslationRecommendExpandableItem
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi

/**
 * Subclasses choose the group type M and the binding type parameters, but the inflated layouts are
 * fixed resources, and binding casts them to concrete generated binding classes whatever BH and BC
 * are.
 */
abstract class ExpandableItemAdapter<T, M : BaseExpandableItem<T>, BH : ViewDataBinding, BC : ViewDataBinding>(protected val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Groups in display order; every counting and lookup method treats null as an empty list.
     */
    var items: List<M>? = null
    var itemClickListener: OnItemClickListener<T>? = null
    /**
     * Header rows always use this layout and child rows use itemLayoutRes; onBindViewHolder casts
     * each row's binding to the generated class of its layout.
     */
    protected val headerLayoutRes: Int = R.layout.layout_translation_recommend_word_header
    private val itemLayoutRes: Int = R.layout.item_layout_translation_word_en

    /**
     * Maps an adapter position to the index of the group that owns it, stepping over each group's
     * header plus childItemCount rows. With child counts [2, 3], positions 0–2 give 0, positions
     * 3–6 give 1, and 7 or more give -1.
     */
    fun getGroupPosition(position: Int): Int {
        val list = this.items
        val items = list ?: emptyList()
        var currentPosition = 0
        var groupIndex = 0
        for (item in items) {
            val childCount = item.childItemCount
            if (currentPosition == position) {
                return groupIndex
            }
            // Covers this group's child rows, which sit at currentPosition + 1 through
            // currentPosition + childCount.
            if (position > currentPosition && position <= currentPosition + childCount) {
                return groupIndex
            }
            currentPosition += childCount + 1
            groupIndex++
        }

        // Reached for negative positions, for positions past the last row, and for any position
        // when items is null or empty.
        return -1
    }

    /**
     * True only at position 0 and at each running sum of childItemCount + 1; with counts [2, 3]
     * the headers are at 0 and 3.
     */
    fun isGroupHeader(position: Int): Boolean {
        val list = this.items
        val items = list ?: emptyList()
        var currentPosition = 0
        for (item in items) {
            if (currentPosition == position) {
                return true
            }
            currentPosition += item.childItemCount + 1
        }
        return false
    }

    /**
     * This stride must match the lookup methods, otherwise trailing positions would resolve to
     * group -1 and bind nothing.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (items != null) {
            for (item in items!!) {
                count += item.childItemCount + 1 // 子项的数量 + 父项本身
            }
        }
        return count
    }

    /**
     * Type 0 marks header rows and 1 marks child rows; onCreateViewHolder picks the layout from
     * this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isGroupHeader(position)) {
            0
        } else {
            1
        }
    }

    /**
     * Inflating through DataBindingUtil attaches the binding to the root view, which lets
     * onBindViewHolder fetch it back with getBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: ItemViewHolder

        when (viewType) {
            0 -> {
                val binding: BH = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    this.headerLayoutRes,
                    parent,
                    false
                )
                holder = ItemViewHolder(binding.root)
            }

            else -> {
                val binding: BC = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    this.itemLayoutRes,
                    parent,
                    false
                )
                holder = ItemViewHolder(binding.root)
            }
        }

        return holder
    }

    /**
     * Both branches look up the row's group again from position: a header shows its group's title,
     * child count and expanded flag, and a child row shows one dictionary entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var binding: ViewDataBinding?
        if (isGroupHeader(position)) {
            binding = DataBindingUtil.getBinding(holder.itemView)
            // A group index of -1, as for a position beyond the list, leaves the header unbound.
            var groupPosition = getGroupPosition(position)
            items?.let { items ->
                if (groupPosition >= 0) {
                    val headerItem = items[groupPosition]
                    headerItem?.let { headerItem ->
                        binding?.let { binding ->
                            val binding =
                                binding as LayoutTranslationRecommendWordHeaderBinding
                            val headTitle =
                                headerItem as TranslationRecommendExpandableItem
                            binding.tvHotWordHeader.text = headTitle.title
                            // The shown number comes from children.size, not from childItemCount,
                            // which sets the row layout.
                            val count = "${headTitle.children.size}"
                            binding.tvHotWordNumber.text = count
                            binding.expand = headTitle.isExpanded
                        }
                        // Set on every bind so that a recycled header view gets the listener for
                        // its current group.
                        holder.itemView.setOnClickListener(HeaderExpandToggleListener(headerItem, this))
                    }
                }
            }
        } else {
            binding = DataBindingUtil.getBinding(holder.itemView)
            val groupPosition = getGroupPosition(position)
            items?.let { items ->
                if (groupPosition >= 0) {
                    val item = items[groupPosition]
                    // childPosition subtracts the rows of earlier groups, their headers and this
                    // group's header; with counts [2, 3], position 5 in group 1 gives 5 - 2 - 1 -
                    // 1 = 1, the second child.
                    item?.let { item ->
                        val childPosition =
                            position - items.subList(0, groupPosition).sumOf { it?.childItemCount ?: 0 } - groupPosition - 1
                        // Child indexes outside 0 until childItemCount bind nothing.
                        if (childPosition >= 0 && childPosition < item.childItemCount) {
                            val childItem = item.children[childPosition]
                            binding?.let {
                                // Child rows require this adapter to be a
                                // TranslationRecommendAdapter, since briefFlag and dipPadding come
                                // from it; any other subclass throws ClassCastException here.
                                val self = this as TranslationRecommendAdapter
                                val binding =
                                    it as ItemLayoutTranslationWordEnBinding
                                val childItem = childItem as DictWord.DictWordDefInfo
                                binding.tvWordKey.typeface =
                                    AppHub.caches.getHub().getFont2("font/wys_lwddgjyycd.ttf")
                                binding.tvWordKey.text =
                                    WelderexAppStringApi.text2Html(childItem.word)
                                // For language "z", briefFlag is ignored: the first alldef entry
                                // is shown, or def when that is null, with the first allchn entry
                                // below it.
                                if (childItem.getLanguage() == "z") {
                                    binding.tvWordDef.text =
                                        WelderexAppStringApi.text2Html(childItem.alldef?.get(0) ?: childItem.def)
                                    binding.tvWordDefSub.text =
                                        WelderexAppStringApi.text2Html(childItem.allchn?.get(0))
                                } else {
                                    // briefFlag 0 shows both the definition and the allchn text, 1
                                    // shows only the allchn text, and 2 shows only the definition;
                                    // any other value sets neither. A negative getDefIndex falls
                                    // back to entry 0.
                                    when (self.briefFlag) {
                                        0 -> if (childItem.getDefIndex() < 0) {
                                            binding.tvWordDef.text =
                                                WelderexAppStringApi.text2Html(childItem.alldef?.get(0))
                                            binding.tvWordDefSub.text =
                                                WelderexAppStringApi.text2Html(childItem.allchn?.get(0))
                                        } else {
                                            binding.tvWordDef.text =
                                                WelderexAppStringApi.text2Html(childItem.alldef?.get(childItem.getDefIndex()))
                                            binding.tvWordDefSub.text =
                                                WelderexAppStringApi.text2Html(childItem.allchn?.get(childItem.getDefIndex()))
                                        }

                                        1 -> if (childItem.getDefIndex() < 0) {
                                            binding.tvWordDef.text =
                                                WelderexAppStringApi.text2Html(childItem.allchn?.get(0))
                                        } else {
                                            binding.tvWordDef.text =
                                                WelderexAppStringApi.text2Html(childItem.allchn?.get(childItem.getDefIndex()))
                                        }

                                        2 -> if (childItem.getDefIndex() < 0) {
                                            binding.tvWordDef.text =
                                                WelderexAppStringApi.text2Html(childItem.alldef?.get(0))
                                        } else {
                                            binding.tvWordDef.text =
                                                WelderexAppStringApi.text2Html(childItem.alldef?.get(childItem.getDefIndex()))
                                        }
                                    }
                                }
                                binding.tvWordDef.typeface =
                                    AppHub.caches.getHub().getFont2("font/wys_lwddgjyycd.ttf")
                                binding.tvWordDefSub.typeface =
                                    AppHub.caches.getHub().getFont2("font/wys_lwddgjyycd.ttf")
                                binding.tvWordPos.typeface =
                                    AppHub.caches.getHub().getFont2("font/wys_lwddgjyycd.ttf")
                                // Visibility is decided after the text is set, so a null or empty
                                // entry hides its view.
                                val isDefEmpty = binding.tvWordDef.text.isNullOrEmpty()
                                binding.tvWordDef.setVisible(!isDefEmpty)
                                val isDefEmpty2 = binding.tvWordDefSub.text.isNullOrEmpty()
                                binding.tvWordDefSub.setVisible(!isDefEmpty2)
                                binding.tvWordPos.text = WelderexAppStringApi.text2Html(childItem.pos)
                                // Present pinyin replaces the part-of-speech text and switches
                                // that view to the hei font, overriding the font set above.
                                if (childItem.getPinyin() != null) {
                                    binding.tvWordPos.text =
                                        WelderexAppStringApi.text2Html(childItem.pinyin)
                                    binding.tvWordPos.typeface =
                                        AppHub.caches.getHub().getFont2("font/hei.ttf")
                                }
                                // The parent-word row is shown only when parentWord is non-null
                                // and non-empty.
                                if (childItem.parentWord == null || childItem.parentWord!!.isEmpty()) {
                                    binding.llParentWord.setVisible(false)
                                } else {
                                    binding.llParentWord.setVisible(true)
                                    binding.tvParentWord.text =
                                        WelderexAppStringApi.text2Html(childItem.parentWord)
                                }
                                // Every child row's content view height is forced to the adapter's
                                // dipPadding.
                                val lp = binding.contentItemView.layoutParams
                                lp.height = self.dipPadding
                                binding.contentItemView.layoutParams = lp
                                // Set on every bind so that a recycled row never keeps the
                                // listener of its previous entry.
                                binding.root.setOnClickListener(
                                    ExpandableRowClickListener(this, holder, childItem)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    /**
     * Holds no binding itself; the row's binding is recovered from itemView through
     * DataBindingUtil.getBinding.
     */
    protected inner class ItemViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)
}
