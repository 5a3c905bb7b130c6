/*
 * Handles clicks for several screens with one listener: the integer type picks a branch, and that
 * branch casts the stored target to the class it expects. Types 0 to 6 each run one screen's
 * action, such as paging search history, starting an exam or review, or writing to the clipboard.
 * Any other type treats the target as a list view holder and forwards the click to its owner's
 * item listener. Type and target must be paired by the caller.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment
import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.module.fulu.ui.FuluCkxxActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity.ConfirmDialogListener
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.account.ui.WelderexBindEmailActivity
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.policy.api.WelderexUserPolicyApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A type paired with the wrong target is not caught when the listener is built; it throws
 * ClassCastException on the first click.
 */
class ClickDispatcher8(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // The page counter is pre-incremented, so the fragment keeps the new value and
            // requests it; for example, currentPage 1 becomes 2 and page 2 is loaded.
            0 -> {
                (target as SearchEnglishV5HistoryFragment).let { fragment ->
                    fragment.sharedViewModel.loadPage((++fragment.currentPage))
                }
            }
            1 -> {
                (target as FuluCkxxActivity).getViewModel().clickEvent.postValue(true)
            }
            2 -> {
                (target as StudyReviewFragmentSplit).let{fragment->
                    // 检查是否可以点击
                    if (!v.isEnabled) {
                        // A disabled view stops here, before the label sync and any navigation.
                        return
                    }

                    // The label sync is started before the exam check, so it runs on both paths
                    // below.
                    fragment.indexViewModel.viewModelScope.syncUserLabel(
                        StudyReviewPrepareTask(fragment)
                    )

                    // If exam data is already cached for the book, the exam opens directly in
                    // non-review mode; otherwise review data is loaded, but only when the network
                    // is available.
                    if (ExamIndexViewModel.hasExamData(fragment.bookId)) {
                        val intent = Intent(fragment.context, ExamStartSplitActivity::class.java).apply {
                            putExtra("extra_book_id", fragment.bookId)
                            putExtra("extra_is_review_mode", false)
                        }
                        fragment.startActivity(intent)
                    } else {
                        if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.application)) {
                            val loadingText = fragment.getString(R.string.loading)
                            fragment.showLoading(loadingText, false)

                            // The loading indicator is shown before the coroutine starts, and
                            // loadReviewData runs on the main dispatcher.
                            fragment.launch(Dispatchers.Main) {
                                fragment.loadReviewData()
                            }
                        } else {
                            // 显示网络错误对话框
                            DialogHelper.showNetworkError(fragment.context)
                        }
                    }
                }
            }
            // Opens a prompt-titled confirm dialog with a delete button; ConfirmDialogListener
            // acts on the user's confirmation.
            3 -> {
                (target as ListenTrainingActivity).let{fragment ->
                    DialogHelper.showConfirmDialog(
                        fragment,
                        R.string.title_prompt,
                        R.string.read_clear_alert,
                        R.string.title_delete,
                        fragment.ConfirmDialogListener(fragment)
                    )
                }
            }
            4 -> {
                // 从输入框获取内容
                (target as ClipBoardWebActivity).let { activity ->

                    activity.switchState(70013)
                    // The clip holds both an HTML form made by text2Html and the plain text as
                    // fallback; if clipboardManager is null, nothing is written, but the entry
                    // below is still saved.
                    val content = activity.inputArea().text.toString()
                    // 先写入剪贴板
                    activity.clipboardManager?.setPrimaryClip(
                        android.content.ClipData.newHtmlText(
                            "text",
                            WelderexAppStringApi.text2Html(content),
                            content
                        )
                    )
                    // The saved entry comes from clipText, not from the content just read, and is
                    // skipped when clipText is null.
                    activity.clipText?.let { ClipboardUtil.saveClipboardEntry(it) }
                }
            }
            // The agreement is shown with atypeId passed as a string.
            5 -> {
                (target as WelderexBindEmailActivity).let{activity ->
                    WelderexUserPolicyApi.showUserServicesAgreement(activity, WelderexAppEnvApi.atypeId.toString())
                }
            }

            6 -> {
                val fragment = target as CollectionSentenceMainFragment
                // The delete runs only when a category is selected and a shared offset instance
                // exists.
                fragment.viewModel.currentCategory?.let { category ->
                    RectOffsetApplier.sharedOffset?.onDelete(category)
                }
            }

            else -> {
                // The default branch uses an unchecked cast, so the holder's item type is not
                // checked.
                val holder = target as BindingViewHolder<Any, *>
                // 获取当前位置
                val position = holder.bindingAdapterPosition
                // NO_POSITION means the holder is no longer bound to an adapter position, so the
                // click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    // 获取对应的数据项
                    val item = holder.item
                    val itemClickListener = holder.owner?.itemClickListener
                    if (itemClickListener != null) {
                        // If the holder has no item while a listener is set, the !! throws
                        // NullPointerException.
                        itemClickListener.onItemClick(v, position, item!!)
                    }
                }
            }
        }
    }
}
