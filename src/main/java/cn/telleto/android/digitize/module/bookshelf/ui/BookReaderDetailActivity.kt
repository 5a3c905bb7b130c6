/*
 * Shows an e-book's detail page in Compose, backed by a ModuleIntroViewModel. initObservers reads
 * the book info string from the intent and asks the view model to load the intro, then re-checks
 * authorization once it has loaded; onResume checks authorization again. The composed
 * BookInterface routes its callbacks: navigation closes the page, login and purchase open their
 * screens, the shelf mark runs only for a signed-in user, and a chapter tap opens either the
 * reader or the purchase screen.
 */
package cn.telleto.android.digitize.module.bookshelf.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.base.ui.BaseVMComposeActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.AnalyticsKeys
import welderex.hub.BookInterface
import welderex.hub.ModuleIntroViewModel
import welderex.hub.ScreenUtilsHolder

/**
 * 电子书详情activity
 */
class BookReaderDetailActivity : BaseVMComposeActivity<ModuleIntroViewModel>() {
    override fun initData() {

    }

    override fun initObservers() {
        // Without an "extra_book_info" extra no load starts and the callback never runs; only
        // onResume then checks authorization.
        intent.getStringExtra("extra_book_info")?.let {
            viewModel.loadIntro(it) {
                updateLiveData()
            }
        }
    }

    override fun initListeners() {

    }

    /** Posts the page's shelf, authorization and login state again (also when no intro is stored). */
    private fun updateLiveData() {
        viewModel.checkAuthorization()
    }

    /**
     * 从缓存中查询
     */
    private val viewCache8 = mutableMapOf<Int, View>()

    /**
     * Views found by id are kept for the activity's lifetime; a missing view is not stored, so it
     * is looked up again on each call.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache8[id] ?: findViewById<View>(id)?.also { viewCache8[id] = it }
    }


    @Composable
    override
    fun setComposeContent() {
        // The composition's root view is captured so the share action can render the whole page to
        // a bitmap.
        val view = LocalView.current
        ScreenUtilsHolder.ScreenUtils.setStatusBarColor(this@BookReaderDetailActivity, Color.parseColor("#FF1F7FFF"))
        BookInterface(
            viewModel = viewModel,
            onNavClick = { finish() },
            onLoginClick = {
                BaseApplication.instance.startLogin(this@BookReaderDetailActivity, null, null, null)
            },
            onPurchaseClick = {
                startActivity(
                    Intent(
                        this@BookReaderDetailActivity,
                        ProductPurchaseActivity::class.java
                    )
                )
            },
            onBackClick = cn.telleto.android.digitize.module.bookshelf.ui.CoverShareAction(view,this),
            // The cover's shelf mark: a book not on the shelf is added, one on it asks to be removed.
            onBookInfoClick = {
                val action = cn.telleto.android.digitize.module.bookshelf.ui.BookReaderDetailDeleteAction(this@BookReaderDetailActivity, !it)
                // 未登录时先去登录
                if (WelderexAppAccountApi.isLogin()) {
                    // When signed out, the action is dropped after login is started, so the user
                    // has to tap the mark again.
                    action.invoke()
                } else {
                    BaseApplication.instance.startLogin(this@BookReaderDetailActivity, null, null, null)
                }
            },
            onClick = { clickChapter, enable ->
                if (enable) {//可以阅读
                    // If the intro has not loaded yet, this is null: the event name then starts
                    // with "_" and the reader gets a null book id.
                    val bookInfo = viewModel.moduleIntroLiveData.value
                    AnalyticsKeys.instance.onEvent(
                        "${bookInfo?.title ?: ""}_${clickChapter.title}",
                        "app_71_"
                    )
                    val intent = Intent(
                        this@BookReaderDetailActivity,
                        BookReaderFlutterActivity::class.java
                    )
                    // The reader receives the chapter's id under "extra_book_uwid".
                    intent.putExtras(
                        bundleOf(
                            "extra_book_id" to bookInfo?.bookId,
                            "extra_book_uwid" to clickChapter.id,
                        )
                    )
                    startActivity(intent)
                } else {//不可以阅读
                    // A chapter that cannot be read sends the user to purchase, with no book or
                    // chapter passed along.
                    startActivity(
                        Intent(
                            this@BookReaderDetailActivity,
                            ProductPurchaseActivity::class.java
                        )
                    )
                }

            }


        )
    }

    override fun onResume() {
        super.onResume()
        // Runs again on each return to the page, so the state is re-checked after the login or
        // purchase screens started here.
        viewModel.checkAuthorization()
    }

}
