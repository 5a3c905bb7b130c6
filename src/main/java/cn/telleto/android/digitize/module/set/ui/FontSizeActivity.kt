/*
 * Lists the font_size string array as choices, each previewed at its own text size, and puts a
 * check icon on the one that matches the stored word_font_size_eng preference. initView creates
 * the adapter and the RecyclerView, and initData then fills the adapter and hands item clicks to
 * ItemClickDispatcher2. convert works out the check mark from each item's index against fontSize,
 * so a new fontSize shows only after the list is rebound.
 */
package cn.telleto.android.digitize.module.set.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.ItemClickDispatcher2
import welderex.hub.PreferenceDelegate

class FontSizeActivity : BaseActivity() {

    /**
     * Created in initView. While it is null, the ?. calls in initData do nothing.
     */
    private var adapter: FontSizeSettingAdapter? = null

    override fun initData() {
        val fontSizeStrings = resources.getStringArray(R.array.font_size)
        val fontSizeItems = mutableListOf<FontSizeItem>()
        // Preview sizes climb by 2 sp from 12, so index 0 gets 12, index 1 gets 14 and index 3
        // gets 18.
        var size = 12f
        fontSizeStrings.indices.forEach {
            val item = FontSizeItem()
            item.text = fontSizeStrings[it]
            item.size = size
            item.index = it
            size += 2f
            fontSizeItems.add(item)
        }
        adapter?.setNewData(fontSizeItems)
        adapter?.onItemClickListener = ItemClickDispatcher2(this, 1)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_font_size_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.setting_font_size)
        adapter = FontSizeSettingAdapter()
        findViewById<RecyclerView>(R.id.rc_font_size_setting).adapter = adapter
        val llm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rc_font_size_setting).layoutManager = llm
        findViewById<RecyclerView>(R.id.rc_font_size_setting).addItemDecoration(DividerItemDecoration(currentActivity, DividerItemDecoration.VERTICAL))
    }

    private inner class FontSizeSettingAdapter : BaseQuickAdapter<FontSizeItem, BaseViewHolder>(R.layout.activity_font_size_item_layout, null) {
        override fun convert(helper: BaseViewHolder, item: FontSizeItem?) {
            item?.let {
                helper.setText(R.id.tv_font_size, it.text)
                val tv = helper.itemView.findViewById<TextView>(R.id.tv_font_size)
                tv.textSize = it.size ?: 16f
                // Index i is checked when fontSize equals (i + 8) * 2, so index 0 matches 16 and
                // index 2 matches the default 20. fontSize is typed Any, so this is an equals
                // check and only a stored Int of that value matches.
                if (fontSize == ((it.index ?: 0) + 8) * 2) {
                    helper.itemView.findViewById<ImageView>(R.id.iv_font_size_check).visibility = View.VISIBLE
                } else {
                    helper.itemView.findViewById<ImageView>(R.id.iv_font_size_check).visibility = View.GONE
                }
            }
        }
    }

    inner class FontSizeItem {
        var text: String? = null
        var size: Float? = null
        var index: Int? = null
    }

    /**
     * 英语释义字体大小 默认20sp
     */
    var fontSize: Any by PreferenceDelegate("word_font_size_eng", 20)

}
