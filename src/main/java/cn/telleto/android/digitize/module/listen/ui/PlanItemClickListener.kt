/*
 * Handles taps on the reading plan list of the bookshelf. A locked plan is ignored. Otherwise the
 * tap is logged and access is checked: first a fixed authorization key, then the grant of the
 * current book from BookCatalog. The plan then opens in ListenStartSplitActivity, or a purchase
 * dialog is shown.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import welderex.hub.BookCatalog
import welderex.hub.DialogHelper
import welderex.hub.EventTracker
import welderex.hub.ItemClickSupport
import welderex.hub.ReadPlanAdapter
import cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel

class PlanItemClickListener(
    private val planList: ReadPlanAdapter,
    private val activity: ListenBookshelfActivity
) : ItemClickSupport.ItemClickListener {

    override fun onItemClick(position: Int, itemView: View) {
        // A negative position is clamped to 0, so -1 reads the first plan.
        planList.items?.get(if (position < 0) 0 else position)?.let {
            if (!it.unlocked)
                return

            activity.run {
                (viewModel as ListenBookshelfViewModel).run {
                    // The event name joins the screen title (empty when unset) and the plan title
                    // with an underscore.
                    EventTracker.getInstance().onEvent("${titleText.value ?: ""}_${it.title}", "app_71_")
                    var isSubscribe = WelderexAppAuthApi.isAuthorize("2054914", true)
                    if (!isSubscribe) {
                        // Fall back to the grant of the current book
                        var note: String? = null
                        // A null or empty bookId leaves note null, and a null or empty note counts
                        // as not subscribed.
                        if (bookId?.isNotEmpty() == true) {
                            note = BookCatalog.get().getBookMap()
                                ?.get(bookId)?.grant
                        }
                        isSubscribe = if (note.isNullOrEmpty()) false
                        else WelderexAppAuthApi.isAuthorize(note, true)
                    }

                    // The plan at position 0 opens without a subscription. This check uses the raw
                    // position, so a tap clamped from -1 does not get this pass.
                    if (isSubscribe || position == 0) {
                        if (!it.unlocked)
                            showToast(getString(R.string.exam_lock_toast))
                        else {
                            // The plan's id, title and sub_id travel to the split screen as
                            // extras.
                            startActivity(Intent(activity, ListenStartSplitActivity::class.java).apply {
                                putExtra("extra_book_id", it.id)
                                putExtra("extra_book_title", it.title)
                                putExtra("extra_book_tasks", it.sub_id)
                            })
                        }
                    } else DialogHelper.showPurchaseDialogDefault(activity, 151)
                }
            }
        }
    }
}
