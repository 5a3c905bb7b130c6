/*
 * Shows a dialog where the user drags book entries in a three-column grid to reorder them, and
 * saves the new order. initData reads the saved order from a preference, or from a bundled asset
 * when nothing has been saved yet. It also loads a description map from another asset and hands
 * the "zi" list to the adapter created in initView. A drag listener gives vibration feedback when
 * a drag starts. When a drag ends, the listener renumbers the items and writes the whole map back
 * to the same preference as JSON on the IO dispatcher.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.pojo.WordDetailBookInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.VibrationEffects
import welderex.hub.FileUtils
import welderex.hub.GsonFactory
import welderex.hub.PreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DialogBookSort:BaseDialogFragment(),View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_word_book_sort
    }
    companion object {
        private val tag by lazy { "DialogBookSort" }
    }
    private val gson: Gson by lazy { GsonFactory.create() }
    /**
     * Created in initView and null before that, so every use goes through ?. and calls made
     * earlier do nothing.
     */
    private var adapter: BookSortAdapter? = null
    /**词典排序数据**/
    var bookSortMap: HashMap<String, MutableList<String>>? = null
    /**词典描述数据**/
    private var bookDescribeMap: HashMap<String, WordDetailBookInfo>? = null

    override fun initData() {
        try {
            // Kept for the drag-start feedback. It stays null when the fragment has no context.
            vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            launch {
                // The loading view is shown on the main thread before the IO work starts, and
                // hidden only after the adapter has its data.
                rootView.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
                withContext(Dispatchers.IO) {
                    //加载配置信息
                    val bookSortData by PreferenceDelegate("word_detail_book_list_sort_data", "")
                    // The preference defaults to an empty string, which means no order has been
                    // saved yet, so the bundled book_list.json is used. Any saved JSON takes
                    // precedence over the asset.
                    val bookListJson = if (bookSortData.isEmpty())
                        FileUtils.readAssetText(context!!, "json/book_list.json")
                    else bookSortData
                    val bookDescribeJson = FileUtils.readAssetText(
                        context!!,
                        "json/book_describe.json")
                    // When the JSON is null or empty, the map keeps its previous value, which
                    // starts as null, and the adapter then receives null.
                    if (bookListJson?.isNotEmpty() == true) {
                        bookSortMap = gson.fromJson(bookListJson,
                            object : TypeToken<HashMap<String, MutableList<String>>>() {}.type)
                    }
                    if (bookDescribeJson?.isNotEmpty() == true) {
                        bookDescribeMap = gson.fromJson(bookDescribeJson,
                            object : TypeToken<HashMap<String, WordDetailBookInfo>>() {}.type)
                    }
                }
                // Only the "zi" list is displayed. This line runs back on the launching context
                // after withContext returns, so the adapter is updated off the IO thread.
                adapter?.setNewData(bookSortMap?.get("zi"))
                rootView.findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }
    }


    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    override fun initView() {
        rootView.findViewById<TextView>(R.id.tv_title).text= WelderexAppStringApi.Companion.text2Html(getString(R.string.book_dict_sort_edit_title))
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
        rootView.findViewById<FloatingActionButton>(R.id.fab_close).setOnClickListener(this)
        //设置recyclerView
        rootView.findViewById<RecyclerView>(R.id.recycle_view_edit).layoutManager =
            GridLayoutManager(context, 3)
        adapter = BookSortAdapter()
        // Position 0 is shown as "1", position 1 as "2", and so on.
        adapter?.indexFromOne = true
        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        // The touch helper and the adapter share the same callback, so drags on the RecyclerView
        // move items inside the adapter's data list.
        itemTouchHelper.attachToRecyclerView(rootView.findViewById(R.id.recycle_view_edit))
        // 开启拖拽
        adapter?.enableDragItem(itemTouchHelper)
        rootView.findViewById<RecyclerView>(R.id.recycle_view_edit).adapter = adapter
        adapter?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
                WelderexLogApi.error(logTag, "onItemDragMoving()")
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // From API 26, the effect comes from VibrationEffects. Below that, vibratePattern
                // {0, 100} waits 0 ms and then vibrates for 100 ms, and -1 means the pattern does
                // not repeat.
                WelderexLogApi.error(logTag, "onItemDragStart()")
                //需要震动反馈
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    //兼容8.0
                    vibrator?.vibrate(VibrationEffects.createEffect())
                } else {
                    //从API 1开始：重复振动，参数repeat指定数组中的索引，如果为-1则不重复
                    vibrator?.vibrate(vibratePattern, -1)
                }
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                WelderexLogApi.error(logTag, "onItemDragEnd()")
                // tv_index is computed from layoutPosition, so every row is rebound after a move.
                // For example, dragging the fifth item to the top changes the numbers shown on
                // rows 1 to 5.
                adapter?.notifyDataSetChanged()
                launch(Dispatchers.IO) {
                    //保存排序结果
                    var bookSortData by PreferenceDelegate("word_detail_book_list_sort_data", "")
                    // adapter.data holds the order after the drag. Putting it back under "zi" and
                    // serialising the whole map keeps any other keys unchanged.
                    bookSortMap?.put("zi", adapter?.data ?: mutableListOf())
                    bookSortData = gson.toJson(bookSortMap)
                }
            }

        })
    }

    /** The sort list's adapter, for the drag listener. */
    val sortAdapter: BookSortAdapter? get() = adapter

    /** Saves the list's current order under "zi" in the sort preference, off the main thread. */
    fun saveBookSortData() {
        // Same steps as the drag-end save. The preference stores the entire map, not just the "zi"
        // list.
        launch(Dispatchers.IO) {
            var bookSortData by PreferenceDelegate("word_detail_book_list_sort_data", "")
            bookSortMap?.put("zi", adapter?.data ?: mutableListOf())
            bookSortData = gson.toJson(bookSortMap)
        }
    }

    /**系统震动服务**/
    var vibrator: Vibrator? = null
    /**自定义震动模式**/
    val vibratePattern: LongArray = longArrayOf(0, 100)

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens DialogWordDetailSetting first, then dismisses this dialog, so the user returns
            // to the settings screen.
            R.id.iv_back -> {
                activity?.let { activity ->
                    DialogWordDetailSetting().show(
                        activity.supportFragmentManager,
                        "DialogWordDetailSetting")
                }
                dismiss()
            }
            R.id.fab_close -> {
                dismiss()
            }
        }
    }


    //书籍排序Adapter
    inner class BookSortAdapter :
            BaseItemDraggableAdapter<String, BaseViewHolder>(R.layout.item_layout_book_show, null) {
        /**
         * When false, numbering starts at 0.
         */
        var indexFromOne = false
        override fun setNewData(data: List<String>?) {
            super.setNewData(data)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            // Cover and icon drawables are looked up by names built from string templates that
            // include the item key.
            holder.setImageResource(
                R.id.iv_book_cover,
                WelderexAppResApi.getDrawableIdByName(getString(
                    R.string.image_name_cover,
                    item
                ))
            )
                .setImageResource(
                    R.id.iv_book_icon,
                    WelderexAppResApi.getDrawableIdByName(getString(
                        R.string.image_name_icon,
                        item
                    ))
                ).setText(R.id.tv_index,
                    if (indexFromOne) holder.layoutPosition.plus(1).toString() else holder.layoutPosition.toString()
                ).setText(R.id.tv_book_name, item)
            // The text set just above shows the raw key. If the description map has an entry for
            // the key, its name replaces that text.
            bookDescribeMap?.get(item)?.let { wordDetailBookInfo ->
                holder.setText(R.id.tv_book_name, wordDetailBookInfo.name)
            }
        }

    }
}
