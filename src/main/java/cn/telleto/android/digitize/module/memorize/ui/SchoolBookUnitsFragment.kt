/*
 * Shows the unit list of one textbook. initData resolves the book id from the book_id argument or
 * the shared StudyBookViewModel2, leaves the page if none is found, and hands the id and the
 * shared book map to BookTitleUpdater on an IO coroutine. The toolbar title is read from the view
 * model's category in observeData, while the start button and the unit rows lead to
 * UserReviewIndexActivity.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentSchoolBookUnitsBinding
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import welderex.hub.BookTitleUpdater
import welderex.hub.BookUnitBinder
import welderex.hub.StudyBookViewModel
import welderex.hub.StudyBookViewModel2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 教材单元列表
 */
class SchoolBookUnitsFragment : BaseVmDbFragment<StudyBookViewModel, FragmentSchoolBookUnitsBinding>() {

    /**
     * Resolved in initData; a null or blank value makes the page exit.
     */
    var bookId: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_school_book_units

    private val studyBookViewModel by lazy {
        createViewModel(StudyBookViewModel2::class.java)
    }

    /**
     * Reads category once; the as? cast and the ?. chain do nothing when no BaseToolbarConfig is
     * bound yet.
     */
    override fun observeData() {
        (binding.toolbarConfig as? BaseToolbarConfig)?.title?.set(viewModel.category.get())
    }

    override fun initData() {
        // Priority goes to the book_id argument, then selectBookDtype2, then bookDtype.
        bookId = arguments?.getString("book_id")
            ?: (studyBookViewModel.selectBookDtype2 ?: studyBookViewModel.bookDtype)

        WelderexLogApi.info(logTag, "UnitDtype:" + bookId)
        if (bookId.isNullOrEmpty()) {
            exitPage()
            return
        }

        // This local non-null copy shadows the field, so the coroutine captures a fixed String.
        val bookId = bookId.toString()
        // The book map of the current gtype, loaded once by the shared view model.
        val parentDataMap = studyBookViewModel.bookMap
        // Runs in the view model's scope on the IO dispatcher, and update receives this
        // coroutine's scope.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            BookTitleUpdater(
                viewModel,
                bookId,
                parentDataMap
            ).update(this)
        }
    }

    override fun initView() {
        val toolbarConfig = BaseToolbarConfig()
        toolbarConfig.backClickListener = View.OnClickListener {
            exitPage()
        }
        binding.toolbarConfig = toolbarConfig
        binding.vm = viewModel
        binding.adapter = unitAdapter

        binding.btnUnitsStart.setOnClickListener {
            openReviewIndex(bookId.toString(), true)
        }
    }

    override fun navigateBack(): Boolean {
        exitPage()
        return true
    }

    /**
     * 打开复习首页
     */
    fun openReviewIndex(bookId: String, isTestAction: Boolean) {
        // Both parameters are ignored, and the activity starts with no extras.
        startActivity(Intent(requireContext(), UserReviewIndexActivity::class.java))
    }

    private val unitAdapter: BookUnitBinder by lazy {
        BookUnitBinder(requireContext(), R.layout.layout_book_unit_item).apply {
            // Row clicks go to BookUnitClickListener, which is given this adapter and this
            // fragment.
            clickHandler = BookUnitClickListener(this@apply, this@SchoolBookUnitsFragment)
        }
    }

    /**
     * Behaves the same as openReviewIndex, in function form; bookId and isTest are unused.
     */
    class OpenReviewIndexAction(private val fragment: SchoolBookUnitsFragment) : (String, Boolean) -> Unit {
        override fun invoke(bookId: String, isTest: Boolean) {
            fragment.startActivity(
                Intent(
                    fragment.requireContext(),
                    UserReviewIndexActivity::class.java
                )
            )
        }
    }

    object DialogDismissListener : (DialogInterface?, Int) -> Unit {
        override fun invoke(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Dismisses the prompt, then opens the account module from this fragment's activity.
     */
    class ConfirmLogoutListener(private val fragment: SchoolBookUnitsFragment) : (DialogInterface?) -> Unit {
        override fun invoke(dialog: DialogInterface?) {
            dialog?.dismiss()
            BaseApplication.instance.openAccountModule(fragment.activity, null, null, null)
        }
    }

}
