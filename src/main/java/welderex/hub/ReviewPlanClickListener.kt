// The app's ReviewPlanClickListener: the split review page's share button and its "clear plan" row, as ReviewClickListener serves StudyReviewFragment's.
package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewDialogClickListener
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.log.api.WelderexLogApi

/**
 * [kind] 1 shares a picture of the page's review card (buttons and plan links hidden while it is
 * taken); any other value asks to reset the book's review, which ReviewDialogClickListener does.
 */
class ReviewPlanClickListener(
    private val fragment: StudyReviewFragmentSplit,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 1) share() else confirmReset()
    }

    private fun share() {
        val root = fragment.requireView()
        val hidden = listOf<View>(
            fragment.shareButton, fragment.tvStartNew, fragment.tvStartReview,
            root.findViewById<TextView>(R.id.tv_review_plan_edit),
            root.findViewById<TextView>(R.id.tv_review_plan_list)
        )
        val visibility = hidden.map { it.visibility }
        hidden.forEach { it.visibility = View.GONE }
        val bitmap = BitmapHelper.captureView(root.findViewById<LinearLayout>(R.id.ll_review_main_content))
        hidden.forEachIndexed { i, view -> view.visibility = visibility[i] }
        WelderexLogApi.error(fragment.logTag, "share image width : ${bitmap?.width} height: ${bitmap?.height}")
        // One fixed file, so each share overwrites the last picture.
        val sharePath = FileHelper.getImageDirPath() + "share_picture.png"
        BitmapHelper.saveBitmapToPng(bitmap, sharePath)
        fragment.context?.startActivity(
            Intent(fragment.context, ExamResultShareActivity::class.java)
                .putExtra("extra_image_path", sharePath)
                .putExtra("extra_book_id", fragment.bookId)
        )
    }

    private fun confirmReset() {
        DialogFactory.showTextDialog(
            fragment.context,
            fragment.getString(R.string.title_prompt),
            fragment.getString(R.string.reset_review_alert),
            fragment.getString(R.string.reset_review_sure),
            ReviewDialogClickListener(fragment, 1),
            fragment.getString(R.string.title_cancel),
            null
        )
    }
}
