/*
 * Binds search-history rows whose items are uwid strings, in one of two modes picked by
 * sourceFragment. In "main_fragment" mode a row shows a collect icon, can be swiped and reports
 * taps through onWordClick. In "edit_fragment" mode it shows a selection circle whose state is
 * read from and toggled in selectedWords. Both modes look the word up through viewModel and show
 * its date, headword and pos. The host assigns the callbacks and maps before rows bind, and a
 * delete reports the row through onDeleteClick before removing it from the adapter's data.
 */
package cn.telleto.android.digitize.module.dict.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.widgets.SwipeMenuLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppStringApi
import welderex.hub.SearchSuggestViewModel
import welderex.hub.DictDataParser
import welderex.hub.ViewVisibilityHelper
import welderex.hub.WordListRequest
import welderex.hub.setAssetTypeface
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

class LookupEnglishHistoryAdapter(val viewModel: SearchSuggestViewModel, val sourceFragment: String) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_history_item_adapter) {
    /**
     * Maps uwid to selected state for edit mode; only uwids already present as keys can be
     * toggled, and missing ones draw unselected.
     */
    var selectedWords: HashMap<String, Boolean>? = null
    /** [selectedWords] under the name the history observer uses. */
    var selectionMap: HashMap<String, Boolean>?
        get() = selectedWords
        set(value) { selectedWords = value }
    /**
     * Uwids drawn with the selected collect icon in main mode; this list is separate from the rows
     * shown.
     */
    var collectedWords: ArrayList<String>? = null

    /**
     * Receives word?.uwid from the lookup, so it gets null when no word is found; onDeleteClick
     * instead gets the row's own uwid.
     */
    var onWordClick: ((uwid: String?) -> Unit)? = null
    var onCollectClick: ((uwid: String?) -> Unit)? = null
    var onDeleteClick: ((uwid: String?) -> Unit)? = null
    var onClearAll: (() -> Unit)? = null

    /**
     * Replaces the contents of collectedWords with the given list, reusing the existing list when
     * it is non-empty, then redraws all rows. A null or empty list leaves collectedWords empty,
     * and the adapter's rows themselves are not changed.
     */
    fun setHistoryList(list: List<String>?) {
        if (collectedWords?.isNotEmpty() == true) {
            collectedWords?.clear()
        } else {
            collectedWords = arrayListOf()
        }

        if (list?.isNotEmpty() == true) {
            collectedWords!!.addAll(list)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, uwid: String?) {
        // Null or empty uwids return before any view is touched, so a recycled view keeps what its
        // previous row set.
        if (uwid.isNullOrEmpty()) {
            return
        }

        //Get word info
        val word: DictWord? = viewModel.getDictWordByUwid(uwid)

        // Any other sourceFragment value skips both blocks, so the selector, collect icon, swipe
        // and row click stay as the layout or a previous binding left them.
        when (sourceFragment) {
            "main_fragment" -> {
                //mainfragment show
                holder.itemView.findViewById<ImageView>(R.id.search_history_selector).visibility = View.GONE
                // The collect icon is hidden for uwids that DictDataParser accepts as a timestamp,
                // and shown otherwise.
                ViewVisibilityHelper.setShown(holder.itemView.findViewById<ImageView>(R.id.search_history_collection), !DictDataParser.Parsers.isValidTimestamp(uwid))
                if (collectedWords?.contains(uwid) == true) {
                    holder.setImageResource(R.id.search_history_collection, R.drawable.ic_collect_selected)
                } else {
                    holder.setImageResource(R.id.search_history_collection, R.drawable.ic_collect_unselect)
                }

                holder.itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).setSwipeEnable(true)

                holder.itemView.findViewById<LinearLayout>(R.id.history_item_ll).setOnClickListener {
                    onWordClick?.invoke(word?.uwid)
                }
            }
            "edit_fragment" -> {
                //edit_fragment  show
                holder.setVisible(R.id.search_history_selector, true)
                holder.setVisible(R.id.search_history_collection, false)

                if (selectedWords?.get(uwid) != null) {
                    if (selectedWords?.get(uwid)!!) {
                        holder.setImageResource(R.id.search_history_selector, R.drawable.ic_select_circle)
                    } else {
                        holder.setImageResource(R.id.search_history_selector, R.drawable.ic_unselect_circle)
                    }
                } else {
                    holder.setImageResource(R.id.search_history_selector, R.drawable.ic_unselect_circle)
                }

                holder.itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).setSwipeEnable(false)

                holder.itemView.findViewById<LinearLayout>(R.id.history_item_ll).setOnClickListener {
                    // A tap flips only an existing entry: true becomes false, and the rebind draws
                    // the empty circle. notifyItemChanged then rebinds this row so the icon
                    // follows the map.
                    if (selectedWords?.get(uwid) != null) {
                        selectedWords?.set(uwid, !selectedWords!![uwid]!!)
                    }
                    notifyItemChanged(holder.adapterPosition)
                }
            }
        }

        //Show word date
        val time = WordListRequest.getTimestamp(uwid)
        // getTimestamp yields seconds, which are multiplied by 1000 to give the milliseconds Date
        // expects; without a timestamp the date view is hidden.
        if (time != null) {
            holder.itemView.findViewById<TextView>(R.id.content_time).visibility = View.VISIBLE
            //Date
            val date = Date(time * 1000)
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            holder.setText(R.id.content_time, format.format(date))
        } else {
            holder.itemView.findViewById<TextView>(R.id.content_time).visibility = View.GONE
        }

        //Show word
        val wordView = holder.itemView.findViewById<TextView>(R.id.content_word)
        setAssetTypeface("font/wys_lwddgjyycd.ttf", wordView)
        holder.setText(R.id.content_word, WelderexAppStringApi.text2Html(word?.word))
        if (viewModel.gtype == 8027) {
            setAssetTypeface("font/icomoon.ttf", holder.itemView.findViewById<TextView>(R.id.content_sysmbol))
        }

        // The symbol view shows pos wrapped by the symbol string resource only when pos is
        // non-empty, and is hidden otherwise.
        if (!word?.pos.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.content_sysmbol).visibility = View.VISIBLE
            holder.setText(R.id.content_sysmbol, WelderexAppStringApi.text2Html(mContext.getString(R.string.symbol, word?.pos)))
        } else {
            holder.itemView.findViewById<TextView>(R.id.content_sysmbol).visibility = View.GONE
        }

        //点击收藏按钮
        holder.itemView.findViewById<ImageView>(R.id.search_history_collection).setOnClickListener {
            onCollectClick?.invoke(word?.uwid)
        }

        //点击X,删除单个历史记录
        holder.itemView.findViewById<TextView>(R.id.history_item_delete).setOnClickListener {
            // The callback gets the row's uwid, and it runs before the row is removed.
            onDeleteClick?.invoke(uwid)
            // adapterPosition is read at click time, so the row removed is the one this item
            // occupies now, even if earlier deletions shifted it.
            remove(holder.adapterPosition)
            holder.itemView.findViewById<SwipeMenuLayout>(R.id.swipe_layout).quickClose()
            notifyDataSetChanged()
        }
    }


}
