/*
 * Routes a click to one of several screens, chosen by the integer action, and casts target to the
 * type that action expects. Values 0 to 8 each have their own case, and any other value toggles a
 * text view in a photo translation binding. A target that does not match its action throws
 * ClassCastException on click.
 */
package welderex.hub

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.module.dict.ui.SearchHistoryFragment
import cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexForgetPasswordActivity
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoTranslationBinding
import com.welderex.lib.ocr.OcrHistoryActivity
import com.welderex.lib.ocr.bean.OcrTranslationInfo

/**
 * OnClickListener 辅助类，按 action 分发点击事件
 */
class ClickHandler2(
    @JvmField val target: Any, // 点击后的动作对象
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                (target as SearchHistoryFragment).loadHistory()
            }
            // Clears the search field and resets validation to a pair of false and empty text.
            1 -> {
                (target as FuluStudyActivity).run {
                    (findCachedView(R.id.tv_search_content) as EditText).setText(String())
                    viewModel.validation.postValue(TypedPair(false, String()))
                }
            }
            2 -> {
                (target as VideoPlayerActivity).run {
                    (findCachedView(R.id.rl_video_plate) as RelativeLayout).visibility = View.GONE
                    // With no video fragment, only the plate is hidden.
                    videoFragment?.onPlateClosed()
                }
            }
            3 -> {
                (target as StudyReviewFragmentSplit).run {
                    // 检测预设时间锁
                    val latestTime: Long by PreferenceDelegate("exam_latest_time" + bookId, 0L)

                    // A stored time of 0 means none was saved for this book. A time from earlier
                    // today shows the lock toast, and one from any earlier day opens the dialog.
                    if (latestTime != 0L && DateHelper.dayOf(latestTime) == DateHelper.today()) {
                        showToast(getString(R.string.exam_setting_lock))
                    } else {
                        ExamQuizSettingDialog().apply {
                            arguments = bundleOf("extra_book_id" to this@run.bookId)
                            show(this@run.childFragmentManager, "ExamQuizSettingDialog${this@run.bookId}")
                            // The book id goes into both the dialog arguments and its tag, so each
                            // book's dialog gets its own tag.
                            dismissCallback = ExamSettingCallback(this@run)
                        }
                    }
                }
            }
            4 -> {
                // The cast checks only that target is a one-argument function, because its
                // parameter type is erased.
                target as (View) -> Unit
                target.invoke(view)
            }
            5 -> {
                target as AlertDialog
                target.dismiss()
            }
            6 -> {
                (target as WelderexForgetPasswordActivity).finish()
            }
            7 -> {
                (target as CollectionWordMainFragment).run {
                    // Nothing happens if either the favorite category or the shared offset is
                    // null.
                    viewModel.favoriteCategory?.let {
                        RectOffsetApplier.sharedOffset?.onRename(it)
                    }
                }
            }
            8 -> {
                (target as OcrHistoryActivity).run {
                    // 已全部选中时取消全选，否则全选
                    val dataList = adapter.data
                    // Example: three items with two checked gives false, so all become checked;
                    // with all three checked, all become unchecked. An empty list counts as all
                    // selected and a null list as not, and in both cases no item changes.
                    val isAllSelected = dataList != null &&
                            dataList.all {
                                val item = it as OcrTranslationInfo
                                item.checked
                            }

                    dataList?.forEach {
                        val item = it as OcrTranslationInfo
                        item.checked = !isAllSelected
                    }
                    adapter.notifyDataSetChanged()
                    updateSelectAllTitle()
                }
            }
            else -> {
                (target as ActivityPhotoTranslationBinding).run {
                    // Visible becomes gone; gone or invisible becomes visible.
                    pointsTextView.visibility = if (pointsTextView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }
}
