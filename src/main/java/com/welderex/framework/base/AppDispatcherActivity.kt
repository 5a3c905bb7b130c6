/*
 * Base activity for the app's screens: lifecycle callbacks drive shared floating overlays (a
 * background media player view, a floating search view and a limited-time purchase view),
 * permission and activity results go to callbacks set by callers, and local broadcast receivers
 * deliver login and mini-program events. onCreate may attach the media view to the decor view, and
 * on restore outside the home actions it relaunches the app and finishes. onResume places the
 * overlays from positions kept in AppHub.instance and stamps the resume time. onStop turns that
 * time into a page-duration record and analytics event, and onDestroy cancels the coroutine job
 * and unregisters the receivers.
 */
package com.welderex.framework.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.ui.fragment.AppFloatingSearchFragment
import com.welderex.lib.lesson.repo.media.LessonQuizActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AnalyticsKeys
import welderex.hub.AppHub
import welderex.hub.FloatingMediaPlayView
import welderex.hub.FloatingSearchView
import welderex.hub.FoldingObserverStarter
import welderex.hub.FloatingSearchBinding
import welderex.hub.LimitedTimePurchaseView
import welderex.hub.MediaPlayMode
import welderex.hub.PendingTask
import welderex.hub.PermissionHelper
import welderex.hub.PromotionHub
import welderex.hub.getAppPackageName
import welderex.hub.isVisible
import welderex.hub.recordPageDuration
import welderex.hub.setVisible
import java.util.Arrays
import kotlin.coroutines.CoroutineContext
import kotlin.math.ceil
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class AppDispatcherActivity : AppCompatActivity(), CoroutineScope {

    /** The permission description shown over the screen while a permission is asked (inflated once). */
    var permissionDescriptionViewBinding: welderex.hub.BaseLayoutPermissionDescBinding? = null

    /**
     * 登录状态广播
     */
    class UserLoginReceiver(private val callback: ((isLogin: Boolean) -> Unit)?) :
        BroadcastReceiver() {
        /**
         * The action is rebuilt from the package name on each broadcast, and only a match reaches
         * the callback; a missing "user_is_login" extra reads as false, that is, logged out.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.action == String.format(
                        "%s.account.status.receiver",
                        AppBaseApplication.getAppPackageName()
                    )
                ) {
                    val isLogin = it.getBooleanExtra("user_is_login", false)
                    callback?.invoke(isLogin)
                }
            }
        }
    }

    /**
     * 小程序消息通知
     */
    class MiniProRespReceiver(private val callback: ((event: String) -> Unit)?) :
        BroadcastReceiver() {
        /**
         * Only an intent with the matching action and a non-empty "mini_pro_resp_event" string
         * reaches the callback; null or empty events are dropped.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.action == String.format(
                        "%s.mini.pro.resp.receiver",
                        AppBaseApplication.getAppPackageName()
                    )
                ) {
                    val event = it.getStringExtra("mini_pro_resp_event")
                    if (!event.isNullOrEmpty()) {
                        callback?.invoke(event)
                    }
                }
            }
        }
    }

    /**
     * The Job is created on first use, and coroutineContext joins it with the main dispatcher, so
     * every launch through this scope is cancelled by job.cancel() in onDestroy. Reading job there
     * creates it if nothing was launched.
     */
    private val jobLazy = lazy { Job() }
    private val job: CompletableJob by jobLazy
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * A non-null receiver means it is registered with LocalBroadcastManager; onDestroy unregisters
     * it and sets the field back to null.
     */
    private var userLoginReceiver: UserLoginReceiver? = null
    private var miniProRespReceiver: MiniProRespReceiver? = null // 小程序消息通知

    /**
     * 生命周期相关
     */
    var pauseCallback: (() -> Unit)? = null

    /**
     * setActivityResultListener writes only this slot, and the second slot is set directly.
     * onActivityResult calls this one first, then the second.
     */
    var activityResultListener1: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? =
        null

    var activityResultListener2: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)? =
        null

    /**
     * This stays 0 until the first onResume, and onStop records no duration while it is 0.
     */
    private var resumeTimeMillis = 0L

    /**
     * pageName becomes the prefix of the analytics event key in onStop, and pageId is passed to
     * recordPageDuration.
     */
    var pageName: String? = null
    var pageId: Int = 0

    fun setActivityResultListener(activityResultListener: ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)?) {
        this.activityResultListener1 = activityResultListener
    }

    // 请求权限
    var permissionGrantedCallback: (() -> Unit)? = null
    /**
     * Both callbacks are one-shot: onRequestPermissionsResult clears each one after calling it, so
     * set them again before every request.
     */
    var permissionDeniedCallback: (() -> Unit)? = null

    // 悬浮搜索查询内容
    private var floatingView: FloatingSearchView? = null
    var floatingSearchFragment: AppFloatingSearchFragment? = null

    /**
     * 隐藏悬浮搜索的内容区域
     */
    fun hideFloatingSearchContent() {
        val fragment = floatingSearchFragment
        // The search content collapses only when the fragment is visible and its content container
        // is showing; in every other case nothing changes.
        if (fragment != null && fragment.isVisible) {
            floatingSearchFragment?.let {
                val binding = it.binding!! as FloatingSearchBinding
                if (binding.contentContainer.isVisible()) {
                    it.showSearchContent(false)
                }
            }
        }
    }

    /**
     * 限时优惠悬浮球
     */
    open fun shouldShowLimitedTimeView(): Boolean {
        // Subclasses return true to get the limited-time purchase view added on resume; the
        // default keeps it off.
        return false
    }

    /**
     * This view is created in the first onResume where shouldShowLimitedTimeView() is true, and
     * later resumes only refresh it.
     */
    private var limitedTimeView: LimitedTimePurchaseView? = null

    // 悬浮媒体播放
    var floatingMediaPlayView: FloatingMediaPlayView? = null

    private var pendingTask: PendingTask? = null

    /**
     * While the system asks for a permission, explains what it is for: the request code picks the text, as in
     * PermissionDescriptionRunnable; other codes show nothing. The answer dismisses it (onRequestPermissionsResult).
     */
    fun postOnUiThread(descriptionType: Int) {
        // runOnUiThread lets this be called from any thread, and the app name is formatted into
        // the description text.
        val (title, text) = welderex.hub.permissionDescription(descriptionType) ?: return
        runOnUiThread {
            WelderexAppUiApi.showWelderexCommonDialog(this, getString(title), getString(text, getString(R.string.app_name)), getString(android.R.string.ok), null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        WelderexLogApi.nLog("${this.javaClass.name}->onActivityResult() requestCode=$requestCode resultCode=$resultCode")
        // Both listeners are called for every result, so each one must filter on requestCode
        // itself.
        activityResultListener1?.invoke(requestCode, resultCode, data)
        activityResultListener2?.invoke(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Hidden overlays are skipped, and only visible ones are laid out again for the new screen
        // size.
        floatingMediaPlayView?.let {
            if (it.isVisible()) {
                it.onScreenChanged()
            }
        }

        limitedTimeView?.let {
            if (it.isVisible()) {
                it.onScreenChanged()
            }
        }

        floatingView?.let {
            if (it.isVisible()) {
                // The metrics are read again because the new configuration changes the screen
                // size. The view then snaps to the bottom-right corner: on a 1080x2340 screen with
                // a 200x200 view and a bottomMargin of 100, x = 1080 - 200 = 880 and y = 2340 -
                // 200 - 100 = 2040.
                it.displayMetrics = it.resources.displayMetrics
                it.x = it.displayMetrics.widthPixels.toFloat() - it.viewWidth
                it.y = it.displayMetrics.heightPixels.toFloat() - it.viewHeight - it.bottomMargin
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 音量键控制媒体音量
        volumeControlStream = AudioManager.STREAM_MUSIC

        // The media player view is attached only when the protocol is agreed, floating playback is
        // supported, this is not a LessonQuizActivity and the player is in background mode; each
        // failed check only logs.
        if (WelderexAppEnvApi.isAgreeWelderexProtocol()) {
            if (WelderexAppEnvApi.isSupportFloatingMediaPlayView()) {
                if (this !is LessonQuizActivity) {
                    // Double-checked locking creates the shared AppMediaClient once, even if
                    // several activities start at the same moment.
                    if (AppMediaClient.instance == null) {
                        synchronized(AppMediaClient::class.java) {
                            if (AppMediaClient.instance == null) {
                                AppMediaClient.instance = AppMediaClient()
                            }
                        }
                    }
                    val mediaClient = AppMediaClient.instance!!
                    if (mediaClient.playMode == MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND) {
                        // An intent with the lesson media play action gets no floating player
                        // view.
                        if (intent.action != "action.dict.lesson.media.play") {
                            if (floatingMediaPlayView == null) {
                                floatingMediaPlayView = FloatingMediaPlayView(this)
                            }
                            window.decorView.let { decorView ->
                                if (decorView is ViewGroup) {
                                    decorView.addView(floatingMediaPlayView)
                                }
                            }
                            // The view is attached hidden; this class never makes it visible.
                            floatingMediaPlayView?.setVisible(false)
                        }
                    } else {
                        WelderexLogApi.dLog("${this.getTag()}->showFloatingMediaPlayView() appMediaPlayMode not MEDIA_PLAY_MODE_BACKGROUND")
                    }
                } else {
                    WelderexLogApi.dLog("${this.getTag()}->isSupportsFloatingPlayer(false)")
                }
            } else {
                WelderexLogApi.dLog("${this.getTag()}->isSupportFloatingMediaPlayView(false)")
            }
        } else {
            WelderexLogApi.dLog("${this.getTag()}->isAgreeWelderexProtocol(false)")
        }

        WelderexLogApi.debug(this.getTag(), "intent action=${intent?.action}")

        // After a recreation from saved state, any screen outside the two home actions relaunches
        // the package's launch intent with NEW_TASK|CLEAR_TOP and finishes itself, so only home
        // screens restore in place.
        if (savedInstanceState != null) {
            WelderexLogApi.nLog("[LIFECYCLE]=${this::class.java.simpleName} --> activity rebuild() action=${intent.action}")
            val action = intent.action
            if (action != "action.dict.home" && action != "action.dict.home.pad") {
                startActivity(packageManager.getLaunchIntentForPackage(packageName)?.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                })
                finish()
            }
        }

        // FoldingObserverStarter is built on the main thread inside lifecycleScope, so it is tied
        // to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.Main) {
            FoldingObserverStarter(this@AppDispatcherActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // This cancels coroutines started through this CoroutineScope, including an onStop
        // duration task that is still running.
        job.cancel()

        if (userLoginReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(userLoginReceiver!!)
            userLoginReceiver = null
        }
        if (miniProRespReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(miniProRespReceiver!!)
            miniProRespReceiver = null
        }

        floatingView?.release()

        // The pending delayedTask is removed so it cannot run on the view after the activity is
        // destroyed.
        floatingMediaPlayView?.apply {
            setVisible(false)
            removeCallbacks(delayedTask)
        }

    }

    /**
     * 隐藏键盘
     */
    override fun onPause() {
        super.onPause()

        if (pauseCallback != null) {
            pauseCallback?.invoke()
        }
        WelderexAppKeyboardApi.hideKeyboard(currentFocus)

        // The media view is marked as background and its delayed task is cancelled;
        // onUserInteraction posts the task again once the user interacts.
        floatingMediaPlayView?.apply {
            isForeground = false
            removeCallbacks(delayedTask)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This dismisses the explanation dialog that postOnUiThread showed for the request.
        runOnUiThread { WelderexAppUiApi.dismissDialog() }
        // Only the first result counts, and an empty result array, as from a cancelled request,
        // counts as a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionGrantedCallback != null) {
                permissionGrantedCallback?.invoke()
                permissionGrantedCallback = null
            }
        } else {
            if (permissionDeniedCallback != null) {
                permissionDeniedCallback?.invoke()
                permissionDeniedCallback = null
            }
            // Request code 1001 gets the audio-input toast and 1003 gets the camera toast; any
            // other code gets the generic permission message.
            when (requestCode) {
                1001 -> {
                    WelderexAppUiApi.showToast(R.string.need_audio_input_rule)
                }
                1003 -> {
                    WelderexAppUiApi.showToast(R.string.need_camera_rule)
                }
                else -> {
                    WelderexAppUiApi.showToast(R.string.permission_ask_message)
                }
            }
            if (permissions.isEmpty()) {
                return
            }
            // On a phone or tablet, when the system will no longer show its own rationale for the
            // first permission (such as after "don't ask again"), the app's rationale is shown
            // instead.
            if ((WelderexAppUiApi.deviceType == "phone" || WelderexAppUiApi.deviceType == "tablet") && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permissions[0]
                )
            ) {
                PermissionHelper.Permissions.showPermissionRationale(this)
            }
            WelderexLogApi.uLog("onRefuse permission: " + Arrays.toString(permissions))
        }
    }

    override fun onResume() {
        super.onResume()

        this.resumeTimeMillis = System.currentTimeMillis() // 取得最新一次OnResumeTime

        /**
         * 取悬浮位置
         */
        floatingView?.let { floatingView ->
            WelderexLogApi.error(this.getTag(), "updateFloatingSearchView()")
            // A stored position is applied only if either coordinate is positive, so (0, 0) counts
            // as no saved position.
            if (floatingView.isVisible() && (AppHub.instance.floatingPageX > 0f || AppHub.instance.floatingPageY > 0f)) {
                floatingView.x = AppHub.instance.floatingPageX
                floatingView.y = AppHub.instance.floatingPageY
            }
        }

        /**
         * 取悬浮播放位置
         */
        if (this !is LessonQuizActivity) {
            if (AppMediaClient.instance == null) {
                synchronized(AppMediaClient::class.java) {
                    if (AppMediaClient.instance == null) {
                        AppMediaClient.instance = AppMediaClient()
                    }
                }
            }
            val mediaClient = AppMediaClient.instance!!
            // Stored offsets are applied the same way. runCatching logs any failure in positioning
            // or refreshLayout, so it cannot abort onResume.
            if (mediaClient.playMode == MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND) {
                floatingMediaPlayView?.let {
                    WelderexLogApi.error(this.getTag(), "relocationFloatingMediaView()")
                    kotlin.runCatching {
                        if (AppHub.instance.offsetX > 0f || AppHub.instance.offsetY > 0f) {
                            it.x = AppHub.instance.offsetX
                            it.y = AppHub.instance.offsetY
                        }
                        it.refreshLayout()
                    }.exceptionOrNull()?.let { ex -> WelderexLogApi.exception(this.getTag(), ex) }
                }
            } else {
                WelderexLogApi.dLog("${this.getTag()}->relocationFloatingMediaView() appMediaPlayMode not MEDIA_PLAY_MODE_BACKGROUND")
            }
        } else {
            WelderexLogApi.dLog("${this.getTag()}->relocationFloatingMediaView() isSupportsFloatingPlayer=false")
        }

        /**
         * limited-time purchase
         */
        val shouldShow = shouldShowLimitedTimeView()

        // The purchase view is created once. If adding it to the decor view fails, the error is
        // logged but the view is still kept, so later resumes call refresh instead of adding it
        // again.
        if (shouldShow) {
            if (limitedTimeView == null) {
                WelderexLogApi.nLog("[limit-time] showLimitedTimePurchaseView() activity=$this")
                val purchaseView = LimitedTimePurchaseView(this)
                val decorView = window.decorView as? ViewGroup
                if (decorView != null) {
                    kotlin.runCatching {
                        decorView.addView(purchaseView)
                    }.exceptionOrNull()?.let { ex -> WelderexLogApi.exception(PromotionHub.TAG, ex) }
                }
                limitedTimeView = purchaseView
            } else {
                limitedTimeView?.refresh()
            }
        }

    }


    override fun onStop() {
        super.onStop()
        // This runs on the IO dispatcher within this scope, so onDestroy can cancel it. Example:
        // resume at 10,000 ms and stop at 12,300 ms give a duration of 2,300 ms; ceil(2.3) = 3
        // yields the event key "pageName_3".
        launch(Dispatchers.IO) {
            val currentTime = System.currentTimeMillis()
            val duration = currentTime - resumeTimeMillis
            if (duration > 0L && this@AppDispatcherActivity.resumeTimeMillis > 0L) {
                WelderexLogApi.debug(
                    this@AppDispatcherActivity.getTag(),
                    "addDailyPageDuration() duration=$duration time=${System.currentTimeMillis()}"
                )
                recordPageDuration(this@AppDispatcherActivity.pageId, duration)

                if (!this@AppDispatcherActivity.pageName.isNullOrEmpty()) {
                    val analyticsKeys = AnalyticsKeys.getDefaultInstance()
                    val key = this@AppDispatcherActivity.pageName + "_" + ceil((duration / 1000.0)).toInt()
                    analyticsKeys.onEvent(key)
                }
            }
        }
    }

    /* reschedule the delayed task of floatingMediaPlayView on every user interaction */
    override fun onUserInteraction() {
        super.onUserInteraction()
        // Removing and re-posting the task debounces it, so it runs only after 500 ms pass without
        // any interaction.
        floatingMediaPlayView?.run {
            val task = delayedTask
            removeCallbacks(task)
            postDelayed(task, 500L)
        }
    }

    fun addFragmentToContainer(containerId: Int, f: Fragment?) {
        WelderexAppUiApi.addFragment(supportFragmentManager, containerId, f, null)
    }

    /**
     * 小程序消息监听: registers once, like the login listener.
     */
    fun addMiniProRespListener(lz: ((event: String) -> Unit)?) {
        // While a receiver is registered, later calls are ignored along with their callbacks; only
        // after onDestroy clears the field can a new one be registered.
        if (miniProRespReceiver == null) {
            miniProRespReceiver = MiniProRespReceiver(lz)
            LocalBroadcastManager.getInstance(this).registerReceiver(
                miniProRespReceiver!!,
                IntentFilter(String.format("%s.mini.pro.resp.receiver", AppBaseApplication.getAppPackageName()))
            )
        }
    }

    /**
     * 登录监听
     */
    fun registerUserLoginListener(lz: ((isLogin: Boolean) -> Unit)?) {
        // The same one-time rule applies here: a second listener is ignored until onDestroy
        // unregisters the first.
        if (userLoginReceiver == null) {
            userLoginReceiver = UserLoginReceiver(lz)
            val intentFilter = IntentFilter()
            intentFilter.addAction(
                String.format(
                    "%s.account.status.receiver",
                    AppBaseApplication.getAppPackageName()
                )
            )
            LocalBroadcastManager.getInstance(this).registerReceiver(
                userLoginReceiver!!,
                intentFilter
            )
        }
    }

    companion object {
        const val defaultFlags = 0

        @JvmStatic
        fun switchFragment(
            activity: androidx.fragment.app.FragmentActivity, fragmentId: Int, fragment: Fragment?,
            animation: Boolean
        ) {
            // The container view is looked up by id in the activity's layout before the switch is
            // handed to WelderexAppUiApi.
            val container = activity.findViewById<ViewGroup>(fragmentId)
            WelderexAppUiApi.switchFragment(activity.supportFragmentManager, container, fragment, null, animation, null, false)
        }

        /**
         * This is an alias that forwards all arguments unchanged to switchFragment.
         */
        @JvmStatic
        fun switchFragmentInActivity(
            activity: androidx.fragment.app.FragmentActivity, fragmentId: Int, fragment: Fragment?,
            animation: Boolean
        ) = switchFragment(activity, fragmentId, fragment, animation)
    }

    /**
     * The tag is the runtime subclass's simple name, computed on first use and then reused by
     * every log call.
     */
    private val tagLazy: Lazy<String> = lazy { this::class.java.simpleName }

    fun getTag(): String {
        return tagLazy.value
    }
}
