/*
 * Provides an abstract dialog fragment base with a coroutine scope bound to the view, hook methods
 * around view setup, and callbacks for cancel, dismiss and permission results. onCreateView
 * inflates getLayoutId() and renews a cancelled job. onViewCreated runs onPrepare, initView,
 * window setup from getDialogSize and then initData. onDestroyView calls onRelease before
 * cancelling the job. Loading indicators are delegated to the host activity when it is an
 * AppBaseActivity. Denied permission results call denyCallback and show a toast chosen by request
 * code.
 */
package com.welderex.framework.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.ui.dialog.BaseLoadingDialog
import com.welderex.log.api.WelderexLogApi

import welderex.hub.PermissionHelper

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import kotlin.coroutines.CoroutineContext

abstract class AppBaseDialogFragment : DialogFragment(), CoroutineScope {
    val TAG: String by lazy { this.javaClass.simpleName }
    /**
     * Alias of TAG, computed on each read.
     */
    val logTag: String get() = TAG
    /**
     * Parent of all coroutines launched in this scope; it is cancelled when the view is destroyed
     * and replaced when a new view is created.
     */
    private var job: CompletableJob = Job()
    lateinit var rootView: View

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WelderexLogApi.info(this.TAG, "onCreate()")
        //this.context可用
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cancelled job cannot start new children, so a recreated view gets a fresh job.
        if (job.isCancelled) job = Job()

        // Zero or a negative id yields no view, leaving rootView uninitialised and skipping
        // onViewCreated.
        return if (getLayoutId() > 0) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            rootView
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onRelease runs before the job is cancelled, so coroutines in this scope are still active
        // while subclass cleanup runs.
        onRelease()
        job.cancel()
        WelderexLogApi.nLog("$TAG onDestroyView()")

    }

    /**
     * 监听到 Dialog 消失的事件
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelCallback?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        WelderexLogApi.error(TAG, "onDismiss(dialog)")
        // The callback is not cleared, so it fires on every dismiss of this instance.
        dismissCallback?.invoke()
    }

    override fun onPause() {
        super.onPause()
        WelderexLogApi.info(this.TAG, "onPause()")
    }

    override fun onResume() {
        super.onResume()
        WelderexLogApi.nLog("$TAG onResume()")
    }

    override fun onStart() {
        super.onStart()
        WelderexLogApi.info(this.TAG, "onStart()")
    }

    override fun onStop() {
        super.onStop()
        WelderexLogApi.info(this.TAG, "onStop()")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            WelderexLogApi.exception(this.TAG, e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is onPrepare, initView, window setup, then initData.
        onPrepare()
        initView()

        getDialog()?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.com_welderex_hub_dialog_loading)
            val params = attributes
            params.gravity = Gravity.CENTER

            // By default this comes from getWindowParams, which returns null; null gives full
            // width, wrapped height and a 0.7 dim.
            val t = getDialogSize()
            if (t != null) {
                params.width = t.first
                params.height = t.second
                params.dimAmount = t.third
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                params.dimAmount = 0.7f
            }
            attributes = params
        }

        initData()
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result decides; 0 is PackageManager.PERMISSION_GRANTED. Each callback is
        // cleared after one call, so it fires for a single result only.
        if (grantResults.isNotEmpty() && grantResults[0] == 0) {
            grantCallback?.invoke()
            grantCallback = null
        } else {
            denyCallback?.invoke()
            denyCallback = null
            // For example, a refused request 1001 shows the microphone toast. Any code other than
            // 1001 or 1003 shows the generic message.
            when (requestCode) {
                // 麦克风
                1001 -> {
                    WelderexAppUiApi.showToast(R.string.need_audio_input_rule)
                }
                // 相机
                1003 -> {
                    WelderexAppUiApi.showToast(R.string.need_camera_rule)
                }
                else -> {
                    WelderexAppUiApi.showToast(R.string.permission_ask_message)
                }
            }
            if (permissions.isEmpty()) return
            // On phones and tablets, a false rationale flag for the first permission (as after a
            // permanent refusal) shows the app's own explanation.
            if ((WelderexAppUiApi.deviceType == "phone" || WelderexAppUiApi.deviceType == "tablet") && !shouldShowRequestPermissionRationale(permissions[0])) {
                PermissionHelper.Permissions.showPermissionRationale(context)
            }
            WelderexLogApi.uLog("onRefuse permission: ${permissions.contentToString()}")
        }
    }

    //region 界面相关

    var dismissCallback: (() -> Unit)? = null
    /** The dismiss callback under the other names callers use. */
    var dismissListener: (() -> Unit)?
        get() = dismissCallback
        set(value) { dismissCallback = value }
    /**
     * The onDismissListener property already generates a JVM setter setOnDismissListener taking a
     * function. Without renaming this function, the two signatures would clash.
     */
    @JvmName("setDismissCallbackListener")
    fun setOnDismissListener(listener: (() -> Unit)?) { dismissCallback = listener }
    /** The same callback under the property name WordPageFragment and ExamCollectionClickProxy set. */
    open var onDismissListener: (() -> Unit)?
        get() = dismissCallback
        set(value) { dismissCallback = value }
    /** Runs when the user cancels the dialog (back key or a tap outside), before the dismiss callback. */
    var cancelCallback: (() -> Unit)? = null
    /**
     * Set before a permission request; invoked once on a granted result and then cleared.
     */
    var grantCallback: (() -> Unit)? = null
    /**
     * Invoked once on a denied or empty result, before the toast, and then cleared.
     */
    var denyCallback: (() -> Unit)? = null

    abstract fun getLayoutId(): Int

    /** Runs once the view exists, before initView. */
    open fun onPrepare() {}

    /** Runs when the view is destroyed. */
    open fun onRelease() {}

    /** Width, height and dim amount of the dialog window; null for full width, wrapped height. */
    open fun getWindowParams(): Triple<Int, Int, Float>? = null

    /**
     * Subclasses may override either this or getWindowParams. Overriding this one bypasses
     * getWindowParams.
     */
    open fun getDialogSize(): Triple<Int, Int, Float>? = getWindowParams()

    open fun initViews() {}

    /**
     * Delegates to initViews, so subclasses may override either name.
     */
    open fun initView() = initViews()

    /**
     * Uses the activity's fragment manager and TAG as the fragment tag.
     */
    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, TAG)

    abstract fun initData()

    /**
     * 隐藏加载中模态窗口
     */
    fun hideLoading() {
        (activity as? AppBaseActivity)?.hideLoading()
    }

    /**
     * 显示加载中模态窗口
     * @return dialog
     */
    fun showLoading(messageId: Int, cancelable: Boolean): BaseLoadingDialog? {
        // Returns null, and hideLoading does nothing, when the host activity is not an
        // AppBaseActivity.
        return (activity as? AppBaseActivity)?.showLoading(messageId, cancelable)
    }
    //endregion
}
