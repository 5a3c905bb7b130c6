/*
 * Shows a closable list of dictionary entries for several word ids, loaded off the main thread.
 * The host sets coroutineScope, dismissCallBack and onWordPageListener, then calls loadData with
 * the ids and a view model; without a scope, no entries are loaded. loadData looks up each id
 * through the view model on the IO dispatcher, drops entries whose parent id is also in the
 * request, and hands the rest to the adapter on the main thread. Tapping a row sends its item to
 * onWordPageListener, while the close icon or the adapter's own click callback fires
 * dismissCallBack.
 */
package cn.telleto.android.digitize.module.ocr.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.ocr.adapter.OcrClickWordShowListAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.widgets.view.WordShowSearchView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.ApplicationHolder
import welderex.hub.ScreenUtils
import welderex.hub.recycle_view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * @Description 多结果查词列表视图
 */
class EnglishWordMultiSearchView(activity: FragmentActivity) : FrameLayout(activity), View.OnClickListener {
    companion object {
        val TAG: String by lazy { WordShowSearchView::class.java.simpleName }
    }

    var viewModel: BaseViewModel? = null

    //关闭回调
    var dismissCallBack: (() -> Unit)? = null

    var coroutineScope: CoroutineScope? = null

    var onWordPageListener: ((data: Any?) -> Unit)? = null

    private var appTypeDtype: Int by SharedPreferenceDelegate("095", 8207)

    val adapter: OcrClickWordShowListAdapter
    private val emptyView: View?

    init {
        inflate(activity, R.layout.layout_view_english_word_show, this)
        recycle_view.layoutManager = LinearLayoutManager(activity)
        // The view model is still null at this point; loadData later passes its view model to the
        // adapter too.
        adapter = OcrClickWordShowListAdapter(viewModel = viewModel, clickListener = { dismissCallBack?.invoke() })
        recycle_view.adapter = adapter
        recycle_view.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // Inflated against the list to get matching layout params but not attached to it; it
        // becomes the adapter's empty view below.
        this.emptyView = LayoutInflater.from(activity).inflate(R.layout.layout_list_empty, recycle_view, false)

        emptyView?.findViewById<TextView>(R.id.tv_empty)?.setTextColor(
                ContextCompat.getColor(ApplicationHolder.getApplication(), R.color.font_color_hint))
        emptyView?.findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE;
        adapter.emptyView = emptyView;

        adapter.setOnItemClickListener { _, _, position ->
            onWordPageListener?.invoke(adapter.getItem(position))
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    /* 加载数据方式 */
    fun loadData(uwids: List<String>?, vm: BaseViewModel) {
        // A null id list leaves the view unchanged.
        if (uwids != null) {
            recycle_view
            findViewById<RelativeLayout>(R.id.rl_logo).visibility = View.GONE
            viewModel = vm
            adapter.viewModel = vm

            coroutineScope?.launch(Dispatchers.Main) {
                // If the scope is cleared before this runs, data is null and the adapter is given
                // null.
                val data = coroutineScope?.async(Dispatchers.IO) {
                    val dictWordList = arrayListOf<DictWord>()
                    // Example: for ids a and b where b's parent is a, only a is added; ids for
                    // which no word is found are skipped.
                    uwids.forEach { id ->
                        val dominantDicWord = vm.getDictWordByUwid(id)
                        // 父词已在列表中的词不再单独显示
                        if (!uwids.contains(dominantDicWord?.parentUwid)) {
                            dominantDicWord?.let { dictWordList.add(it) }
                        }
                    }
                    dictWordList
                }?.await()

                val params = recycle_view.layoutParams
                // Three or more entries fix the list at 300 dp so it scrolls, while one or two let
                // it wrap its content.
                if (data != null && data.size > 2) {
                    params.height = ScreenUtils.dpToPx(context, 300f)
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                adapter.setNewData(data?.toMutableList<Any?>());
            }
        }
    }


    /**
     * Only the close icon is registered with this listener, and it dismisses the view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismissCallBack?.invoke()
            }
        }
    }
}
