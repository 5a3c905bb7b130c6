/*
 * Serves as the abstract base for app fragments. It inflates the layout from getLayoutResId, calls
 * bindViews on every new view and calls loadData only once per instance. It is a coroutine scope
 * on the main dispatcher, and onDestroyView cancels the children of its lazily made Job. Pages
 * that call bindPromotionViews get promotion containers that refresh on binding and on each
 * resume, with a full re-request at most every 30 minutes. Permission results go to one-shot
 * callbacks plus toasts, and onStop reports how long the page was visible under pageTag.
 */
package com.welderex.framework.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.framework.ui.dialog.BaseLoadingDialog
import com.welderex.log.api.WelderexLogApi

import welderex.hub.EventTracker
import welderex.hub.PermissionHelper
import welderex.hub.PromotionLogic
import welderex.hub.setVisible

import java.util.Arrays

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.ceil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * App 基类 Fragment
 */
abstract class AppBaseFragment : Fragment(), CoroutineScope, ActivityCompat.OnRequestPermissionsResultCallback {

    /*请求权限回调*/
    /** 权限通过的时候调用的回调 */
    var permissionGrantedCallback: (() -> Unit)? = null
    /** 权限被拒的时候调用的回调 */
    var permissionDeniedCallback: (() -> Unit)? = null

    /**
     * Set after the first loadData and never reset, so when the view is recreated on this same
     * instance bindViews runs again but loadData does not.
     */
    private var viewInitialized: Boolean = false

    /**
     * Records whether onCreateView inflated a layout. When it is false, onViewCreated calls
     * neither bindViews nor loadData.
     */
    private var hasLayoutResource: Boolean = false

    /** 最后推广刷新时间 */
    private var lastPromotionRefreshTime: Long = 0L

    /** 设置推广数据在当前页面的绑定到上下文视图的方法 */
    private var promotionBinder: ((view: View, item: AppPromotionInfo) -> Unit)? = null

    /** 页面的头部推广上下文容器 */
    private var topPromotionContainer: ViewGroup? = null

    /** 页面的底部推广上下文容器 */
    private var bottomPromotionContainer: ViewGroup? = null

    /** 页面的悬浮推广上下文容器 */
    private var floatPromotionContainer: ViewGroup? = null

    /**是否有推广内容的小红点视图 */
    private var promotionView: View? = null

    /**悬浮推广容器关联的附加视图 */
    private var promotionExtraView: View? = null

    /**当前页面关联的登录用户*/
    private var loginUserUid: String? = null

    /**当前页面预设的数据埋点页面标签*/
    var pageTag: String? = null

    /** Fragment每次onResume()时的开始计时时间戳*/
    private var resumeTimeMillis: Long = 0L

    /**日志标识*/
    private val logTagLazy: Lazy<String> = lazy { javaClass.simpleName }
    /**获取当前页面日志使用的 Log Tag*/
    @get:JvmName("logTagValue")
    val logTag: String get() = logTagLazy.value
    /**
     * These three functions return the same class simple name as logTag. The JvmName on the getter
     * keeps it from clashing with getLogTag() on the JVM.
     */
    fun logTag(): String = logTag
    fun getLogTag(): String = logTag
    fun tag(): String = logTag

    /*对业务数据进行加载*/
    abstract fun loadData()

    /**
     * Provides the fragment layout resource Id.
     *
     * @return If the subclass returns 0, the onCreateView of this class should be overridden.
     */
    abstract fun getLayoutResId(): Int

    /**
     * bind ui view object by findViewById methods.
     */
    abstract fun bindViews()

    /**
     * add child fragment.
     *
     * @param fragment   fragment instance
     * @param containerViewId   parent view id
     */
    fun addChildFragment(@IdRes containerViewId: Int, fragment: Fragment?) {
        WelderexAppUiApi.addFragment(childFragmentManager, containerViewId, fragment, null)
    }

    /** Shows [fragment] in the container: the other children there are hidden, it is added or shown again. */
    fun showChildFragment(@IdRes containerViewId: Int, fragment: Fragment?) {
        // The container is looked up in this fragment's own view, so the lookup yields null before
        // onCreateView or after onDestroyView.
        WelderexAppUiApi.switchFragment(childFragmentManager, view?.findViewById(containerViewId), fragment, null, false, null, false)
    }

    /** Puts [fragment] in the container in place of what is there. */
    fun replaceChildFragment(@IdRes containerViewId: Int, fragment: Fragment?) {
        if (fragment == null) return
        try {
            // commitAllowingStateLoss lets this run even after the state has been saved, but then
            // the change may be lost if the state is restored.
            childFragmentManager.beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            // Failures are only logged and not rethrown.
            WelderexLogApi.exception(logTag, e, "replaceChildFragment()")
        }
    }

    /**
     * 绑定用于推广显示的容器视图到当前页面
     *
     * @param topContainer 头部的推广容器
     * @param bottomContainer 底部的推广容器
     * @param floatContainer 悬浮的推广容器
     * @param promotionView 有推广内容提醒小红点视图
     * @param promotionExtraView 悬浮推广容器关联的附加视图
     */
    fun bindPromotionViews(
        topContainer: FrameLayout?,
        bottomContainer: FrameLayout?,
        floatContainer: FrameLayout?,
        promotionView: View?,
        promotionExtraView: View?
    ) {
        // Clears any earlier binder before the new containers are stored, so the show calls below
        // get a null binder unless one is set again.
        this.promotionBinder = null

        this.topPromotionContainer = topContainer
        this.bottomPromotionContainer = bottomContainer
        this.floatPromotionContainer = floatContainer
        this.promotionView = promotionView
        this.promotionExtraView = promotionExtraView

        // 保存当前绑定在该页面的登录用户
        this.loginUserUid = WelderexAppAccountApi.getCurrentLoginUserUid()
        // 展示推广内容
        this.refreshPromotion(false)
    }

    /**
     * 完成当前Activity（容器，宿主）
     */
    fun finishHostActivity() {
        // Does nothing when the fragment is not attached.
        activity?.finish()
    }

    /**
     * 通知关联的容器Activity当前页面的相关内容进行刷新更新
     */
    fun notifyHostActivity() {
        (activity as? AppBaseActivity)?.notifyFragmentChanged()
    }

    /**
     * 显示当前页面加载对话框
     */
    fun showLoadingDialog(@StringRes loadingMessageId: Int = R.string.loading, cancelable: Boolean = true): BaseLoadingDialog? {
        // Returns null when the host is not an AppBaseActivity.
        return (activity as? AppBaseActivity)?.showLoadingDialogInFragment(loadingMessageId, cancelable)
    }

    /**
     * 显示当前页面加载对话框
     */
    fun showLoadingDialogWithMessage(loadingMessage: String, cancelable: Boolean = true): BaseLoadingDialog? {
        return (activity as? AppBaseActivity)?.showLoadingDialogWithMessageInFragment(loadingMessage, cancelable)
    }

    /** Hides the page's loading dialog. */
    fun dismissLoading() {
        (activity as? AppBaseActivity)?.hideLoading()
    }

    /**
     * Final so subclasses cannot change it; it only calls super and logs.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        WelderexLogApi.nLog("[LIFECYCLE]=${this::class.java.simpleName} --> onAttach(${activity?.javaClass?.simpleName})")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        WelderexLogApi.nLog("[LIFECYCLE]=${this::class.java.simpleName} --> onCreateView()")
        val resId = getLayoutResId()
        // Only a positive id is inflated. With 0 or less, Fragment's default onCreateView is used,
        // and it yields no view unless a layout was given to the constructor.
        if (resId > 0) {
            hasLayoutResource = true
            return inflater.inflate(resId, container, false)
        } else {
            hasLayoutResource = false
            return super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews runs every time because each created view holds new widgets.
        if (hasLayoutResource) {
            bindViews()
            if (!viewInitialized) {
                loadData()
                viewInitialized = true
            }
        }
    }

    /**
     * Final, so subclasses react through permissionGrantedCallback and permissionDeniedCallback
     * instead.
     */
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (activity as? AppDispatcherActivity)?.apply {
            runOnUiThread {
                WelderexAppUiApi.dismissLoading()
            }
        }
        // Only the first result decides. For example, grantResults [GRANTED, DENIED] counts as
        // granted, and an empty array counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionGrantedCallback?.invoke()
            // Each callback is cleared after one call, so a later result needs it set again. The
            // callback for the other outcome stays set.
            permissionGrantedCallback = null
        } else {
            permissionDeniedCallback?.invoke()
            permissionDeniedCallback = null
            // Picks the denial toast by request code: 1001 shows the audio input message, 1003 the
            // camera message, and any other code the generic one.
            when (requestCode) {
                1001 -> {
                    WelderexAppUiApi.showToast(R.string.need_audio_input_rule)
                }
                // 请求照相权限被拒绝
                1003 -> {
                    WelderexAppUiApi.showToast(R.string.need_camera_rule)
                }
                else -> {
                    WelderexAppUiApi.showToast(R.string.permission_ask_message)
                }
            }

            // Without a permission name there is nothing to check a rationale for.
            if (permissions.isEmpty()) {
                return
            }
            // 显示权限告知页面
            val deviceType = WelderexAppUiApi.getDeviceType()
            // The rationale page opens only on "phone" or "tablet" device types, and only when the
            // system says no rationale should be shown for the first permission, which is what
            // Android returns after a "don't ask again" denial.
            if ((deviceType == "phone" || deviceType == "tablet")) {
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    PermissionHelper.Permissions.showPermissionRationale(context)
                }
            }
            WelderexLogApi.uLog("onRefuse permission: ${Arrays.toString(permissions)}")
        }
    }

    override fun onResume() {
        super.onResume()
        WelderexLogApi.debug(logTag, "onResume()")
        // onStop measures the visible duration from this timestamp.
        resumeTimeMillis = System.currentTimeMillis()
        // 刷新是否有推广的待展示内容
        refreshPromotion(true)
    }

    override fun onPause() {
        super.onPause()
        WelderexLogApi.debug(logTag, "onPause()")
    }

    override fun onStop() {
        super.onStop()
        // Reports only when pageTag is set and differs from the host's pageName.
        if (!pageTag.isNullOrEmpty() && pageTag != (activity as? AppDispatcherActivity)?.pageName) {
            launch(Dispatchers.IO) {
                val resumeToStopMillis = System.currentTimeMillis() - resumeTimeMillis
                // The check skips a stop with no prior resume. For example, a resume at 10,000 ms
                // and a stop at 12,300 ms give 2,300 ms; ceil(2.3) gives 3, so pageTag "home" is
                // sent as "home_3".
                if (resumeToStopMillis > 0 && resumeTimeMillis > 0) {
                    val pageDuration = "${pageTag}_${ceil(resumeToStopMillis / 1000.0).toInt()}"
                    EventTracker.instance.track(pageDuration)
                }
            }
        }
    }

    final override fun onDetach() {
        super.onDetach()
        WelderexLogApi.nLog("[LIFECYCLE]=${this::class.java.simpleName} --> onDetach(${activity?.javaClass?.simpleName})")
    }

    override fun onDestroyView() {
        WelderexLogApi.nLog("[LIFECYCLE]=${this::class.java.simpleName} --> onDestroyView()")
        // cancelChildren stops the coroutines started on this scope but leaves the Job active, so
        // launch still works once the view is recreated.
        coroutineJobLazy.value.cancelChildren()
        super.onDestroyView()
    }

    /*协程调度器支持*/
    private val coroutineJobLazy = lazy { Job() }
    /**
     * Every launch on this fragment starts on the main thread unless it names another dispatcher.
     */
    final override val coroutineContext: CoroutineContext get() = Dispatchers.Main + coroutineJobLazy.value

    /** Shows [childFragment] in this page's container [containerViewId] (see the companion's switchFragmentInto). */
    fun switchFragmentInto(@IdRes containerViewId: Int, childFragment: Fragment) =
        switchFragmentInto(this, containerViewId, childFragment, 0)

    companion object {
        // Looks for the container first in the parent's view and then in the host activity. An
        // exception, such as requireActivity on a detached fragment, is logged and a null
        // container is passed on.
        fun switchFragmentInto(parentFragment: AppBaseFragment, parentFragmentContainerViewId: Int, childFragment: Fragment, childFragmentContainerViewId: Int) {
            WelderexAppUiApi.switchFragment(parentFragment.childFragmentManager, try {
                parentFragment.view?.findViewById<ViewGroup>(parentFragmentContainerViewId)
                    ?: parentFragment.requireActivity().findViewById<ViewGroup>(parentFragmentContainerViewId)

            } catch (ex: Exception) {
                WelderexLogApi.exception(parentFragment.logTag, ex)
                null
            }, childFragment, null, false, null, false)
        }
    }

    /** 推广刷新间隔：30 分钟 */
    private val promotionRefreshIntervalMillis: Long = 30L * 60L * 1000L

    /**
     * 刷新是否有推广的待展示内容
     *
     * @param foreground 是否由 onResume() 触发
     */
    private fun refreshPromotion(foreground: Boolean) {
        // Pages that never bound promotion views return here, so onResume does nothing for them.
        if (promotionBinder == null && topPromotionContainer == null && bottomPromotionContainer == null && floatPromotionContainer == null) {
            WelderexLogApi.debug(logTag, "current page bindAppPromotionView() not called!")
            return
        }
        // Only a resume updates the red dot here: the check runs on IO, and setVisible runs back
        // on the main dispatcher.
        if (foreground) {
            launch {
                val hasUnshownPromotion = withContext(Dispatchers.IO) {
                    PromotionLogic.hasUnshownPromotion()
                }
                promotionView?.setVisible(hasUnshownPromotion)
            }
        }
        // lastPromotionRefreshTime starts at 0, so the first call always does a full refresh. abs
        // also treats a clock set back by 30 minutes or more as expired. For example, with a
        // refresh at t, a resume at t+10 min goes to the else branch, while one at t+31 min
        // refreshes again.
        if (abs(System.currentTimeMillis() - lastPromotionRefreshTime) >= promotionRefreshIntervalMillis) {
            // The timestamp is stored before the async work, so calls within the next 30 minutes
            // take the lighter branch even if this request fails.
            lastPromotionRefreshTime = System.currentTimeMillis()
            (activity as? AppDispatcherActivity)?.apply {
                launch(Dispatchers.IO) {
                    // The fields are copied once when the coroutine starts, so a
                    // bindPromotionViews call during the request does not change which views this
                    // run fills.
                    val promotionBinder = this@AppBaseFragment.promotionBinder
                    val topContainer = this@AppBaseFragment.topPromotionContainer
                    val bottomContainer = this@AppBaseFragment.bottomPromotionContainer
                    val floatContainer = this@AppBaseFragment.floatPromotionContainer

                    val promotionView = this@AppBaseFragment.promotionView
                    val promotionExtraView = this@AppBaseFragment.promotionExtraView

                    // 重新请求推广内容
                    PromotionLogic.requestPromotions()

                    // Home promotions take no container; each bound container then gets its own
                    // kind: top shows float promotions, bottom shows notice promotions and float
                    // shows banner promotions.
                    PromotionLogic.showAppHomePromotions(this@apply, promotionBinder)

                    topContainer?.let {
                        PromotionLogic.showAppFloatPromotions(this@apply, it, promotionBinder)
                    }
                    bottomContainer?.let {
                        PromotionLogic.showAppNoticePromotions(this@apply, it, promotionBinder)
                    }
                    floatContainer?.let {
                        PromotionLogic.showAppBannerPromotions(this@apply, it, promotionBinder, null, promotionExtraView)
                    }

                    // The check runs on this IO coroutine, and runOnUiThread then applies the
                    // visibility on the UI thread.
                    promotionView?.let {
                        val hasUnshownPromotion = PromotionLogic.hasUnshownPromotion()
                        runOnUiThread {
                            it.setVisible(hasUnshownPromotion)
                        }
                    }
                }
            }
        } else {
            (activity as? AppDispatcherActivity)?.apply {
                launch(Dispatchers.IO) {
                    // On resume within the interval, promotions are re-requested only if the
                    // logged-in uid changed since binding or the last check; home promotions are
                    // shown either way.
                    if (foreground) {
                        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                        if (this@AppBaseFragment.loginUserUid != uid) {
                            PromotionLogic.requestPromotions()
                            this@AppBaseFragment.loginUserUid = uid
                        }
                        PromotionLogic.showAppHomePromotions(this@apply, this@AppBaseFragment.promotionBinder)
                    } else {
                        // Called from bindPromotionViews within the interval: the current
                        // containers, possibly null, are filled from data already loaded, and no
                        // extra view is passed for banners.
                        PromotionLogic.showAppFloatPromotions(this@apply, this@AppBaseFragment.topPromotionContainer, this@AppBaseFragment.promotionBinder)
                        PromotionLogic.showAppNoticePromotions(this@apply, this@AppBaseFragment.bottomPromotionContainer, this@AppBaseFragment.promotionBinder)
                        PromotionLogic.showAppBannerPromotions(this@apply, this@AppBaseFragment.floatPromotionContainer, this@AppBaseFragment.promotionBinder, null, null)
                    }
                }
            }
        }
    }
}
