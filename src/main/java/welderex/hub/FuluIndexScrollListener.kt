/*
 * Keeps the fragment's quick index bar in step with its list on every scroll state change, and
 * hides the keyboard once a drag starts. It reads the first visible row. If that row is a heading
 * (viewType 0), its name is shown. Otherwise the adapter gives the position of that row's heading,
 * and the heading's name is shown instead. The same name is stored as the adapter's
 * currentIndexName. Nothing is updated if the row or its heading can't be read.
 */
package welderex.hub

import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.widgets.QuickIndexBar
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppKeyboardApi

class FuluIndexScrollListener(private val fragment: FuluCkxxListFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        val f = fragment
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            /* 正在滚动 */
            // 得到当前界面，判断是否有一个焦点view，并且强制隐藏输入法窗口
            WelderexAppKeyboardApi.hideKeyboard(f.requireActivity().window.currentFocus)
        }


        // 1.显示第一条可见条目的索引
        val position = f.layoutManager?.findFirstVisibleItemPosition()
        val adapter = f.getFuluAdapter()
        // A missing layout manager falls back to position 0. The nullable cast lets an empty slot
        // end the method early.
        val info: FuluCkxxInfo?=adapter.getItem(position ?: 0) as FuluCkxxInfo?

        if (info == null) {
            return
        }
        if (info.viewType == 0) {
            // 2.如果是名字更新索引
            val indexBar = f.findCachedViewById(R.id.qib_index_scroller) as QuickIndexBar?
            indexBar?.setmTouchIndexSimple(info.name.toString())
            f.getFuluAdapter().currentIndexName = info.name

        } else {
            // 3.否则读取当前条目所属索引的信息
            // 先定位介绍的索引名字
            val indexName = f.getFuluAdapter().getIndexPosition(position ?: 0)

            // 在获取名字
            val cv_info = f.getFuluAdapter().getItem(indexName) as FuluCkxxInfo? ?: return

            val indexBar = f.findCachedViewById(R.id.qib_index_scroller) as QuickIndexBar?
            indexBar?.setmTouchIndexSimple(cv_info.name.toString())
            f.getFuluAdapter().currentIndexName = cv_info.name
        }
    }
}
