/*
 * Loads the next page of the book detail list when scrolling stops and the last adapter item is
 * completely visible. It calls loadNextPage on the activity's view model.
 */
package welderex.hub

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.bookshelf.ui.WenkuBookDetailActivity
import cn.telleto.android.digitize.module.reader.vm.WenkuBookDetailViewModel

/**
 * 文库书籍详情列表滑动监听，停止滚动且最后一项完整可见时加载下一页
 *
 */
class BookDetailScrollListener(val activity: WenkuBookDetailActivity) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val lastItemPosition = 0
            // The list must use a LinearLayoutManager, otherwise this cast throws.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val lastPosition = manager.findLastCompletelyVisibleItemPosition()

            // This is the index of the last item, for example 19 for 20 items, and it is null when
            // no adapter is set. With an empty adapter it is -1, which equals NO_POSITION, so an
            // empty list also requests the next page.
            val itemCount = recyclerView.adapter?.itemCount?.minus(1)
            if (itemCount is Int && lastPosition == itemCount) {
                (activity.viewModel as WenkuBookDetailViewModel).loadNextPage()
            }
        }

    }
}
