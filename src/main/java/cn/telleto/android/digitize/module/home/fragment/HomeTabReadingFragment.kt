/*
 * Shows the reading bookshelf as a Compose screen and sends its clicks to other activities or a
 * dialog. Whenever the bookshelf may be stale, it reloads the reading structure through the view
 * model. That happens on every resume, on each readingEvent emission, on a true refreshEvent and
 * through refreshData. Views found by id are cached per view lifecycle and dropped when the view
 * is destroyed.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.view.View
import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.bookshelf.ui.BookReaderDetailActivity
import cn.telleto.android.digitize.module.listen.ui.ListenBookshelfActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BookshelfScreen
import welderex.hub.CancelListener
import welderex.hub.DialogHelper
import welderex.hub.ReadingTabResetListener
import welderex.hub.ReadingViewModel

class HomeTabReadingFragment : BaseVMComposeFragment<ReadingViewModel>() {

    @Composable
    override fun Content() {
        BookshelfScreen(
            viewModel = viewModel(),
            onCourseClick = { bookType, id, bookInfo ->
                //分类为 "2" 时打开阅读详情，否则打开听书书架
                if (bookType == "2") {
                    // For bookType "2", a null or empty bookInfo opens the detail activity with
                    // only the id. A non-empty bookInfo is passed along with the id to
                    // BookReaderLaunchAction, and that action does the launch.
                    if (bookInfo.isNullOrEmpty()) {
                        val intent = Intent(context, BookReaderDetailActivity::class.java)
                        intent.putExtra("extra_book_info", id)
                        startActivity(intent)
                    } else {
                        performAction(BookReaderLaunchAction(
                            fragment = this,
                            bookId = id,
                            bookUwid = bookInfo
                        ))
                    }
                } else {
                    // Any bookType other than "2" opens the listen bookshelf, and the id goes
                    // under a different extra key than the detail path uses.
                    val intent = Intent(context, ListenBookshelfActivity::class.java)
                    intent.putExtra("extra_book_id", id)
                    startActivity(intent)
                }
            },
            onDeleteClick = {
                DialogHelper.showAlertDialog(
                    context,
                    getString(R.string.title_prompt),
                    getString(R.string.delete_books_hint),
                    getString(R.string.dialog_sure),
                    ReadingTabResetListener(this),
                    getString(R.string.dialog_cancle),
                    CancelListener()
                )
            },
            onBuyClick = {
                startActivity(
                    Intent(
                        context,
                        ProductPurchaseActivity::class.java
                    )
                )
            },
            onSettingClick = {
                startActivity(Intent(context, UserMineInfoActivity::class.java))
            }
        )
    }

    override fun afterInitViews() {
        // refreshEvent works as a one-shot flag: only a true value reloads, and setting it back to
        // false keeps a redelivered true from reloading a second time.
        studyEvent?.refreshEvent?.observe(viewLifecycleOwner) {
            if (it) {
                viewModel().loadReadStructure()
                studyEvent?.refreshEvent?.value = false
            }
        }

        // Unlike refreshEvent, this reloads on every emission, whatever the value.
        studyEvent?.readingEvent?.observe(viewLifecycleOwner) {
            viewModel().loadReadStructure()
        }
    }

    fun refreshData() {
        viewModel().loadReadStructure()
    }

    /**
     * This runs on every resume, so it can reload on top of an event-driven reload.
     */
    override fun onResume() {
        super.onResume()
        viewModel().loadReadStructure()
    }

    override fun initViews() {
    }

    private val viewCache = mutableMapOf<Int, View>()
    override fun findCachedView(resId: Int): View? {
        // The non-local return skips caching when there is no view or the id is not found, so only
        // views that were found are stored.
        return viewCache.getOrPut(resId) { view?.findViewById(resId) ?: return null }
    }

    override fun onDestroyView() {
        // Clearing before super drops references into the destroyed hierarchy, so a recreated view
        // never gets stale cached views.
        viewCache.clear()
        super.onDestroyView()
    }
}
