/*
 * Lists the listening plans of one book, taken from the extra_book_id intent extra, in a list
 * bound to the layout. Every books emission rebuilds the Compose header from the catalog entry and
 * read info. initData runs again on each resume, so the plan list reloads whenever the activity
 * comes back to the front.
 */
package cn.telleto.android.digitize.module.listen.ui

import android.graphics.Color
import android.view.View
import cn.telleto.android.digitize.databinding.ActivityListenBookshelfBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.AppBarOffsetListener
import cn.telleto.android.digitize.module.listen.vm.ListenBookshelfViewModel
import welderex.hub.ReadPlanAdapter
import welderex.hub.BookCatalog
import welderex.hub.UiUtils

class ListenBookshelfActivity : BaseVmDbActivity<ListenBookshelfViewModel, ActivityListenBookshelfBinding>() {

    private val viewCache = mutableMapOf<Int, View>()
    private val adapter by lazy {
        ReadPlanAdapter(this).apply {
            // Inside apply, this is the adapter, so the listener gets both the adapter and the
            // activity.
            clickHandler = PlanItemClickListener(this, this@ListenBookshelfActivity)
        }
    }

    override fun initData() {
        // A missing extra closes the page and skips loading; this check repeats on every resume.
        val bookId = intent.getStringExtra("extra_book_id") ?: return closePage()

        viewModel.loadListenPlanList(bookId.toString())
    }

    override fun initView() {
        immersiveStatusBar = true

        UiUtils.statusBarTextColorChange(this, Color.parseColor("#FF1F7FFF"))

        viewDataBinding.adapter = adapter
        viewDataBinding.vm = viewModel
        viewDataBinding.click = ClickHandler()

        // The listener gets the whole binding so it can change any bound view as the app bar
        // scrolls.
        viewDataBinding.appbarLayout.addOnOffsetChangedListener(AppBarOffsetListener(viewDataBinding))
    }

    override fun getViewById(i: Int): View? {
        return viewCache.getOrPut(i) { findViewById(i) ?: return null }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_listen_bookshelf
    }

    override fun onResume() {
        super.onResume()
        // Reloads the plans from the intent's book id each time the activity comes back to the
        // front.
        initData()
    }

    override fun initObserver() {
        viewModel.books.observe(this) {
            // The book is found by the view model's bookId, not by the emitted value, and
            // setContent replaces the header each time.
            val book = BookCatalog.get()
                .getBook(viewModel.bookId.toString())
            viewDataBinding.composeReadInfo.setContent {
                bookCoverBuild(book, viewModel.readInfo, this)
            }
        }
    }

    /** Runs [action] on the main thread once the current callback, and the dialog it came from, is done. */
    fun runAfterDialog(action: () -> Unit) {
        // Posting queues the action behind the message now running, so it runs on the main thread
        // afterwards.
        window.decorView.post(action)
    }

    companion object {
        const val defaultIndex = 0
    }

    /** The title bar's back button: closes the bookshelf. */
    fun onNavigationClick() {
        finish()
    }

    inner class ClickHandler {
        /**
         * Gives the layout's bindings access to the activity itself.
         */
        fun getActivity(): ListenBookshelfActivity = this@ListenBookshelfActivity
    }
}
