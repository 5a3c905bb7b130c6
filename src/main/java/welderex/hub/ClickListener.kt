package welderex.hub

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting
import cn.telleto.android.digitize.module.home.fragment.DailyImageFragment
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskFourResultDialog
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.widgets.dialog.DialogBihuaWebShow
import cn.telleto.android.digitize.widgets.dialog.DialogQrPay
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener that runs the handler selected by [action] on [target].
 */
class ClickListener(
    val target: Any,
    val action: Int,
) : View.OnClickListener {

    /**
     * [target] must be the type that [action] expects, or the cast throws ClassCastException.
     */
    override fun onClick(view: View) {
        when(action) {
            // The screen's toolbar back button (its BaseToolbarConfig.backClickListener).
            0 -> (target as DictationSelectModelActivity).run {
                onBackPressedDispatcher.onBackPressed()
            }
            1 -> (target as HomeDictIndexFragment).run {
                // Throws if the binding is not inflated yet. Each click flips the selection panel between
                // visible and gone.
                with(mDataBinding.includeDropPop.llIndexSelectionContent) {
                    if (visibility == View.VISIBLE)  visibility = View.GONE else visibility = View.VISIBLE
                }
            }
            2 -> (target as WordAutoplayActivity).run {
                viewModel.updateInterval(2)
            }
            3 -> (target as DialogDictationSetting).run {
                selectPlayOrder(view.tag.toString())
            }
            // The card's next suggestion: the next word of today's picture sequence, from the
            // card's activity-scoped view model (as the card's refresh icon, FragmentClickListener).
            4 -> (target as DailyImageFragment).run {
                with(androidx.lifecycle.ViewModelProvider(requireActivity())[DailyImageViewModel::class.java]) {
                    // Runs on the IO dispatcher in the ViewModel's scope, so it is cancelled when
                    // the ViewModel is cleared.
                    viewModelScope.launch(Dispatchers.IO) {
                        lodaDailyImageBySequence()
                    }
                }
            }
            5 -> (target as HomeLessonListActivity).run {
                BaseApplication.openAccountModule(this, null, null, null)
            }
            6 -> (target as ListenTaskFourResultDialog).run {
                // Dismisses before calling the restart callback. The callback may be null.
                dismiss()
                restartCallback?.invoke()
            }
            7 -> (target as DiscriminationWebActivity).run {
                binding.includeToolbarLayout.toolbarMask.visibility = View.GONE
                StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(this, R.color.base_transparent))
                jsInterface?.hideWebInsideDialog()
            }
            // The stroke-order web dialog (DialogBihuaWebCompatShow is not in the tree; DialogBihuaWebShow is
            // that dialog, and its close button dismisses it).
            8 -> (target as DialogBihuaWebShow).run {
                dismiss()
            }
            9 -> (target as DialogQrPay).run {
                requireView().findViewById<TextView>(R.id.tv_qr_code_expired).visibility = View.GONE
                dismiss()
            }
            10 -> (target as CollectSettingPopup).run {
                // Unlike action 6, the delete callback runs before the popup is dismissed.
                onDeleteClick?.invoke()
                dismiss()
            }
            else -> (target as Ref.ObjectRef<*>).run {
                (element as Disposable<*>?)?.dispose()
            }
        }
    }
}
