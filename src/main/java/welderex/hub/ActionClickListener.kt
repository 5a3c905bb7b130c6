/*
 * Routes a view click to one of several screens or dialogs, picked by the integer kind, with
 * target cast to the type that kind expects. The primary constructor serves whole-screen actions,
 * while the row constructor also keeps a list holder and adapter. onClick first tries the row case
 * and returns early if it applies. Otherwise it dispatches on kind. A target of the wrong type for
 * its kind fails the cast and throws a ClassCastException.
 */
package welderex.hub

import android.content.Intent
import android.text.Editable
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.collection.pojo.FavoriteCategory

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.base.binding.BaseViewBindingActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskFourResultDialog
import cn.telleto.android.digitize.widgets.dialog.DialogPurchaseSuccess
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.policy.ui.UserFeedBackActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 根据 kind 将点击事件分发给 target 对应的处理逻辑。
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Set only by the row constructor, so it stays null in the plain form and the row branch is
     * skipped.
     */
    private var rowHolder: BaseViewHolder? = null
    private var rowAdapter: Any? = null

    /**
     * Row form: [target] is the row's item and [adapter] the list showing it in [holder]. Kind 2
     * on a FavoriteCategoryAdapter row ticks or unticks the category.
     */
    constructor(target: Any, holder: BaseViewHolder, kind: Int, adapter: Any) : this(target, kind) {
        rowHolder = holder
        rowAdapter = adapter
    }

    override fun onClick(view: View) {
        val holder = rowHolder
        // The safe cast gives null for any other adapter, so kind 2 then falls through to the
        // fragment branch below.
        val categoryAdapter = rowAdapter as? FavoriteCategoryAdapter
        // Kind 2 has two meanings: with a holder and a FavoriteCategoryAdapter it toggles the row,
        // otherwise it hides the drop panel of a HomeDictIndexFragment.
        if (holder != null && categoryAdapter != null && kind == 2) {
            // The row is redrawn and the screen told, so its select-all label follows.
            val category = target as FavoriteCategory
            category.isSelect = !category.isSelect
            // layoutPosition is the row's position as currently laid out, which is the row that
            // was just clicked.
            categoryAdapter.notifyItemChanged(holder.layoutPosition)
            categoryAdapter.helper?.invoke()
            return
        }
        when (kind) {
            // Any BaseViewBindingActivity works here, whatever its binding type.
            0 -> (target as BaseViewBindingActivity<*>).finish()
            1 -> (target as DictationMainActivity).onActionClick()
            2 -> (target as HomeDictIndexFragment).hideDropPanel()
            3 -> (target as WordAutoplayActivity).onActionClick()
            // tag is nullable and Kotlin's toString on null gives the text "null", so an untagged
            // view still passes a string.
            4 -> (target as DialogDictationSetting).selectPlayOrder(view.tag.toString())
            5 -> {
                val activity = target as HomeLessonListActivity
                // Opens MainActivity with 0 under extra_tab_position; the lesson list itself is
                // not finished here.
                activity.startActivity(Intent(activity, MainActivity::class.java).apply { putExtra("extra_tab_position", 0) })
            }
            6 -> {
                val dialog = target as ListenTaskFourResultDialog
                dialog.dismiss()
                // Dismisses first, then runs the optional continue callback, which may be absent.
                dialog.continueCallback?.invoke()
            }
            7 -> {
                val dialog = target as DialogPurchaseSuccess
                // The flag is set before the account module opens, so it is already true whenever
                // the dialog reads it afterwards.
                dialog.pendingLoginCheck = true
                BaseApplication.openAccountModule(dialog.activity, dialog.getString(R.string.activate_bind), null, null)
            }
            8 -> {
                val dialog = target as CollectionItemMenuPopup
                // Unlike kind 6, the callback runs before the popup is dismissed.
                dialog.onShowClick?.invoke()
                dialog.dismiss()
            }
            else -> {
                val activity = target as UserFeedBackActivity
                WelderexAppKeyboardApi.hideKeyboard((activity.getBinding() as FeedbackBinding).feedbackInput)
                val editable: Editable? = (activity.getBinding() as FeedbackBinding).feedbackInput.text
                // isBlank already covers the empty case; text made only of whitespace shows a
                // toast and nothing is submitted.
                if (editable == null || editable.isEmpty() || editable.isBlank()) {
                    WelderexAppUiApi.showToast(activity.getString(R.string.feedback_msg_empty))
                } else {
                    // The activity serves as the coroutine scope, and submitFeedback runs on the
                    // main dispatcher.
                    activity.launch(Dispatchers.Main) {
                        activity.submitFeedback(editable)
                    }
                }
            }
        }
    }
}
