/*
 * Forwards swipe-trigger callbacks from a SwipeToLoadLayout to its trigger view, but only when
 * that view is a SwipeTrigger and `layout.status` matches the callback. Start and pause run at
 * status 0, progress at any positive status, release at status 2, and `execute` at status 3.
 * Complete is forwarded at any status. At status 3, `execute` also stops the word page's refresh
 * and load-more states and asks the activity to search by the last word's uwid.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.widgets.swip.SwipeToLoadLayout

class SwipeTriggerHandler(val layout: SwipeToLoadLayout) : SwipeTrigger, VoidAction {

    override fun execute() {
        val header = layout.triggerView
        if (header != null) {
            if (layout.status == 3) {
                if (header is VoidAction) {
                    header.execute()
                }
                val listener = layout.loadMoreListener
                if (listener != null) {
                    // The load-more listener is cast without a check, so it must be a
                    // WordPageFragment. If the activity is not a WordPagesActivity, the search is
                    // skipped.
                    val fragment = listener as WordPageFragment
                    fragment.swipeLayout.setRefreshing(false)
                    fragment.swipeLayout.setLoadingMore(false)
                    val activity = fragment.activity as? WordPagesActivity
                    activity?.searchByUwid(fragment.lastWord?.uwid)
                }
            }
        }
    }

    override fun onStart() {
        val header = layout.triggerView
        if (header != null && header is SwipeTrigger) {
            if (layout.status == 0) {
                // The header is shown before it starts.
                header.visibility = View.VISIBLE
                (layout.triggerView as SwipeTrigger).onStart()
            }
        }
    }

    override fun onProgress(progress: Int, fromTouch: Boolean, fromFling: Boolean) {
        val header = layout.triggerView
        if (header != null && header is SwipeTrigger) {
            // Any positive status forwards the progress, and the header is made visible first if
            // it is not already visible.
            if (layout.status > 0) {
                if (header.visibility != View.VISIBLE) {
                    layout.triggerView!!.visibility = View.VISIBLE
                }
                (layout.triggerView as SwipeTrigger).onProgress(progress, fromTouch, fromFling)
            }
        }
    }

    override fun onPause() {
        val header = layout.triggerView
        if (header != null && header is SwipeTrigger) {
            if (layout.status == 0) {
                header.onPause()
                // The header is hidden after its own pause handling.
                layout.triggerView!!.visibility = View.GONE
            }
        }
    }

    override fun onComplete() {
        val header = layout.triggerView
        if (header != null && header is SwipeTrigger) {
            // Completion is forwarded at any status.
            header.onComplete()
        }
    }

    override fun onRelease() {
        val header = layout.triggerView
        if (header != null && header is SwipeTrigger) {
            // Release is forwarded only at status 2.
            if (layout.status == 2) {
                header.onRelease()
            }
        }
    }
}
