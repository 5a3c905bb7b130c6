/*
 * Base class for the home screen's daily study modules. It resolves the layout from either of two
 * hooks, runs the setup, observe and load hooks in a fixed order from initData, and holds actions
 * back unless the membership grant is authorized. setSpannedText installs a touch handler that,
 * when a finger lifts, passes the text around the touched offset to showClickWordDialog in a
 * coroutine. The shared loadJob, checked under a lock, keeps a new load from starting while the
 * previous one is still active.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.DialogHelper
import welderex.hub.showClickWordDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class AppBaseDailyModuleFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    companion object {
        /**
         * LogTag exists only to give its simple name as the log tag for the touch handler.
         */
        private val TAG = LogTag::class.simpleName

        @JvmStatic
        fun isMembershipAuthorized(): Boolean {
            return WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), false)
        }
    }

    /**
     * Makes the same membership check as isMembershipAuthorized; when it fails, the action is
     * dropped and the purchase dialog is shown with the caller's code and the daily purchase text.
     */
    fun runIfAuthorized(code: Int, action: () -> Unit) {
        if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), false)) {
            action()
        } else {
            val text = getString(R.string.purchase_dict_common_daily)
            DialogHelper.showPurchaseForFragment(code, this, text)
        }
    }

    /**
     * Obtained through activityViewModels, so every fragment of the same activity shares one
     * instance.
     */
    val homeModelViewModel: HomeModelViewModel by activityViewModels()

    // The daily modules come from several versions that name the same steps differently
    // (getLayoutRes/layoutId, observeData/observeViewModel/observeWordInfo/createObserver,
    // setupViews/setupListeners, loadData/fetchData); each name is a hook run at its step.

    /** The module's layout; a module names it with one of these. */
    open fun getLayoutRes(): Int = 0

    open fun layoutId(): Int = 0

    /**
     * The first nonzero value of getLayoutRes and layoutId wins; if both are left at 0 the result
     * is 0.
     */
    override fun getLayoutId(): Int = getLayoutRes().takeIf { it != 0 } ?: layoutId()

    open fun setupViews() {}

    open fun setupListeners() {}

    override fun observeData() {}

    open fun observeViewModel() {}

    open fun observeWordInfo() {}

    override fun createObserver() {}

    open fun fetchData() {}

    /** Runs once the view model is set: the views, the observers, the listeners, then the load. */
    override fun initData() {
        setupViews()
        observeData()
        observeViewModel()
        observeWordInfo()
        // createObserver runs from BaseVmDbFragment.onViewCreated, after this.
        setupListeners()
        // loadData comes from the base class and runs before fetchData, so a module may override
        // either load hook.
        loadData()
        fetchData()
    }
    var dialog: androidx.fragment.app.DialogFragment? = null
    private var loadJob: Job? = null

    fun setSpannedText(text: Spanned?, tv: TextView) {
        val builder = SpannableStringBuilder()
        builder.append(text)
        builder.append('\n')
        tv.text = builder
        tv.movementMethod = ClickableLinkMovement().also { mm ->
            mm.clickListener = { prev, next ->
                synchronized(this) {
                    dialog?.dismiss()
                    // A tap while the previous job is still active only dismisses the dialog; a
                    // new job starts only when none exists yet or the last one has finished.
                    if(loadJob?.isActive != true) {
                        loadJob = mViewModel.viewModelScope.launch(Dispatchers.IO) {
                            showClickWordDialog(prev, next, this@AppBaseDailyModuleFragment as AppBaseDailyModuleFragment<BaseViewModel, ViewDataBinding>)
                        }
                    }
                }
            }
        }
    }

    private class LogTag{}
    protected class ClickableLinkMovement : LinkMovementMethod() {
        var clickListener: ((String, String) -> Unit)? = null
        /**
         * Only a finger lift is handled, and the superclass handler is never called; every event
         * returns false.
         */
        override fun onTouchEvent(textView: TextView, spannable: Spannable, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_UP ->{
                    val i = textView.getOffsetForPosition(event.x, event.y)
                    kotlin.runCatching {
                        textView.run {
                            // Example: in a 30-character text, a tap at offset 5 gives offsets 0
                            // to 5 and 5 to 17; a tap at offset 25 gives offsets 13 to 25 and the
                            // last 5 characters.
                            val pre = if (i -12< 0) 0 else i - 12
                            text.subSequence(pre, i).toString() to text.subSequence(i, minOf(i + 12, text.length)).toString()
                        }.let {( pre, next)->
                            clickListener?.invoke(pre, next)
                        }
                    }.onFailure {
                        // A failure while slicing the text or inside the listener is logged under
                        // TAG and not thrown.
                        WelderexLogApi.exception(TAG, it)
                    }

                }
            }
            return false
        }
    }
}
