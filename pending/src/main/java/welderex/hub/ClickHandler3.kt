/*
 * Routes a click to one of several screens according to mode, which is fixed at construction. Each
 * branch casts target to the type that its mode expects, so a target that doesn't match its mode
 * throws ClassCastException on the first click. Mode 0 checks the user-info form in stages: it
 * needs a role, then a school stage once loaded is set, then a grade while saving is set. It then
 * hands the view model and a completion callback to the save routine. Modes 1 to 6 close, go back,
 * forward a click, share a category or open the text comparison screen, and every other mode goes
 * to the policy view's click handler.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.memorize.ui.BookVersionSelectBottomDialog
import cn.telleto.android.digitize.module.set.ui.OffLineCikuDownLoadActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.account.ui.WelderexSetPasswordActivity
import com.welderex.collection.ui.collection.ui.CollectionWordMainFragment
import com.welderex.collection.ui.dialog.DialogQrShareCategory
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.lib.ocr.OcrHistoryDetailFragment
import com.welderex.lib.ocr.OcrTextCompareActivity
import com.welderex.policy.ui.AppMemberServicePolicyView

import kotlinx.coroutines.launch

// 按 mode 分发多个界面共用的点击事件
class ClickHandler3(val target: Any, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {

                // An empty or null role always blocks saving, whatever loaded and saving say, and
                // the toast is the only feedback.
                if ((target as UserInfoCollectActivity).viewModel.roleInfo.role.isNullOrEmpty()) {
                    target.showToast(target.getString(R.string.ui_collect_no_role))
                    return
                }
                // The school-stage check applies only while loaded is true, so with loaded false
                // an empty stage passes.
                if (target.viewModel.loaded) {
                    if (target.viewModel.roleInfo.schoolStage.isNullOrEmpty()) {
                        target.showToast(target.getString(R.string.ui_collect_no_childedu))
                        return
                    }
                }
                if (target.viewModel.saving) {
                    // Grade is needed only while saving is true, and even then it is waived when
                    // schoolStage equals the role_child_xlq string. For example, if the stage
                    // matches that string and grade is empty, the click still goes on to saving.
                    if (target.viewModel.roleInfo.grade.isNullOrEmpty() && target.getString(R.string.role_child_xlq) != target.viewModel.roleInfo.schoolStage) {
                        target.showToast(target.getString(R.string.ui_collect_no_grade))
                        return
                    }
                }

                val viewModel = target.viewModel
                val onFinish: () -> Unit = { target.onUserInfoCollected() }
                // 角色有效时先保存标签信息，否则直接结束 (the view model's saveUiCollections saves
                // the label info in its scope when the role is set, then calls onFinish).
                cn.telleto.android.digitize.module.init.vm.UserInfoCollectViewModel.saveUiCollections(viewModel, onFinish)
            }
            1 -> {
                (target as BookVersionSelectBottomDialog).dismiss();
            }
            2 -> {
                // The click is handed to the item's tv_item_robot_text view, so that view's own
                // listener does the work, and the item layout must contain that id.
                val tvItemRobotText = (target as BaseViewHolder).itemView.findViewById<TextView>(R.id.tv_item_robot_text)
                tvItemRobotText.callOnClick()
            }
            3 -> {
                (target as OffLineCikuDownLoadActivity).onBackClicked()
            }
            4 -> {
                (target as WelderexSetPasswordActivity).finish()
            }
            5 -> {
                (target as CollectionWordMainFragment).run {
                    val category = viewModel.currentCategory
                    // While no category is selected the click does nothing.
                    if (category != null) {
                        DialogQrShareCategory(category)
                            .show(this.childFragmentManager, "DialogQrShareCategory")
                    }
                }
            }
            6 -> {
                (target as OcrHistoryDetailFragment).run {
                    // Nothing is started while currentInfo is null.
                    viewModel.currentInfo?.let {
                        val intent = Intent(context, OcrTextCompareActivity::class.java)
                        intent.putExtra("extra_recognize_json", it.recognize)
                        intent.putExtra("extra_translate_json", it.translated)
                        // The extra is 0 when translateDoubleLang is true and 1 otherwise.
                        intent.putExtra(
                            "extra_language_type",
                            if (it.translateDoubleLang) 0
                            else 1
                        )
                        startActivity(intent)
                    }
                }
            }
            else -> {
                // Every mode outside 0 to 6, negative values included, reaches this branch, so
                // target must then be an AppMemberServicePolicyView.
                AppMemberServicePolicyView.onPolicyClick(target as AppMemberServicePolicyView, view)
            }
        }
    }
}
