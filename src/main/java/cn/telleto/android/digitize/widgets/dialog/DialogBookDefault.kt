/*
 * Shows a grid of books, three per row, filled by an asynchronous load. initData launches a
 * coroutine that shows the loading panel. On the IO dispatcher it reads either a saved sort string
 * from preferences or the bundled book list asset, plus the description asset, and parses both
 * with Gson into the two shared maps. After withContext returns, it hands the "zi" list to
 * bookAdapter and hides the panel. If bookAdapter is still null at that point, the safe call drops
 * the data. Each row then looks up its display name in bookInfoMap.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.pojo.WordDetailBookInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AssetFileUtils
import welderex.hub.BookItemClickListener
import welderex.hub.GsonFactory
import welderex.hub.PreferenceDelegate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogBookDefault : BaseDialogFragment(), View.OnClickListener {

    companion object {
        private val tagLazy = lazy { "DialogBookDefault" }
    }

    /**
     * Maps a book key to its description. It stays null when the description asset is empty, and
     * rows then show the raw key.
     */
    var bookInfoMap: HashMap<String, WordDetailBookInfo>? = null
    /**
     * Maps a category name to an ordered list of book keys; only the "zi" entry is displayed.
     */
    var bookCategories: HashMap<String, MutableList<String>>? = null

    override fun initData() {
        // This catch covers only the setup and the launch call itself, because launch returns at
        // once; exceptions thrown later inside the coroutine do not reach it.
        try {
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            launch {
                rootView.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
                withContext(Dispatchers.IO) {
                    // The preference defaults to an empty string when nothing is saved, which
                    // picks the asset branch below.
                    val bookSortData by PreferenceDelegate("word_detail_book_list_sort_data", String())
                    // A saved sort order takes precedence over the bundled book list
                    val bookListStr = if (bookSortData.length == 0) {
                        AssetFileUtils.readAssetText(context!!, "json/book_list.json")
                    } else {
                        bookSortData
                    }
                    val bookDesStr =
                        AssetFileUtils.readAssetText(context!!, "json/book_describe.json")
                    // Empty or null text leaves bookCategories as it was instead of clearing it.
                    if (!bookListStr.isNullOrEmpty()) {
                        bookCategories = gson.fromJson(
                            bookListStr,
                            object : TypeToken<HashMap<String, MutableList<String>>>() {}.type
                        )
                    }
                    if (!bookDesStr.isNullOrEmpty()) {
                        bookInfoMap = gson.fromJson(
                            bookDesStr,
                            object : TypeToken<HashMap<String, WordDetailBookInfo>>() {}.type
                        )
                    }
                }
                // This runs after withContext returns, so the view work happens off the IO
                // dispatcher. A missing "zi" key or a null map passes null here.
                bookAdapter?.setNewData(bookCategories?.get("zi"))
                rootView.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }

    }

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_word_book_sort
    }

    var bookAdapter: BookAdapter? = null

    override fun initView() {
        rootView.findViewById<TextView>(R.id.tv_title).text = getString(R.string.book_select_title)
        (view?.findViewById<ImageView>(R.id.iv_back) as ImageView).setOnClickListener(this)
        rootView.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this)
        rootView.findViewById<RecyclerView>(R.id.recycle_view_edit).layoutManager =
            GridLayoutManager(context, 3)
        bookAdapter = BookAdapter()
        rootView.findViewById<RecyclerView>(R.id.recycle_view_edit).adapter = bookAdapter
        bookAdapter?.onItemClickListener = BookItemClickListener(this)
    }

    interface BookSelectListener {
        fun onBookSelected(bookKey: String, bookName: String)
    }

    /**
     * The Gson instance is created on first use, which happens inside the IO block of initData.
     */
    val gson by lazy {
        GsonFactory.create()
    }

    var bookSelectListener: BookSelectListener? = null


    override fun onClick(e: View?) {
        // Only the close button dismisses the dialog; any other id, including the back icon
        // registered in initView, falls through with no action.
        when (e?.id) {
            R.id.fab_close -> {
                dismiss()
            }
        }
    }

    /**
     * Items are book keys. The cover and icon drawable names are built by formatting the key into
     * string resources and resolving them by name.
     */
    inner class BookAdapter :
        BaseItemDraggableAdapter<String, BaseViewHolder>(R.layout.item_layout_book_show, null) {
        override fun setNewData(data: MutableList<String>?) {
            super.setNewData(data)
        }

        override fun convert(baseViewHolder: BaseViewHolder, item: String) {
            baseViewHolder.setImageResource(
                R.id.iv_book_cover,
                WelderexAppResApi.getDrawableIdByName(
                    getString(
                        R.string.image_name_cover,
                        item
                    )
                )
            )
            baseViewHolder.setImageResource(
                R.id.iv_book_icon,
                WelderexAppResApi.getDrawableIdByName(
                    getString(
                        R.string.image_name_icon,
                        item
                    )
                )
            )
            // The index shown is one-based, so position 0 displays "1".
            baseViewHolder.setText(R.id.tv_index, "${baseViewHolder.adapterPosition + 1}")
            // The key is set first as a fallback, then replaced by the description's name when
            // bookInfoMap has an entry for it.
            baseViewHolder.setText(R.id.tv_book_name, item)
            bookInfoMap?.get(item)?.let {
                baseViewHolder.setText(R.id.tv_book_name, it.name)
            }
        }
    }
}
