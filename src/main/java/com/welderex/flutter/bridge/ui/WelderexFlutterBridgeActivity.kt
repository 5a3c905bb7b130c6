/*
 * Hosts Flutter content and ties native app services to the activity lifecycle. onCreate registers
 * an in-app broadcast receiver that forwards account-status changes to Flutter as a JSON event. It
 * also attaches a floating media player when the protocol is agreed and the feature is supported.
 * onResume records the resume time and restores the player's position, and onPause hides the
 * keyboard and detaches the player from FloatingMediaManager. onStop records the time spent since
 * the last resume on an IO coroutine. onDestroy cancels the coroutine job and unregisters the
 * receiver, while activity results are handed to the pay API.
 */
package com.welderex.flutter.bridge.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.welderex.flutter.bridge.WelderexFlutterBridge
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.ui.view.AppFloatingMediaPlayView
import com.welderex.log.api.WelderexLogApi
import com.welderex.pay.api.WelderexAppPayApi
import welderex.hub.ActivityLayoutHolder
import welderex.hub.AppHolder
import welderex.hub.AppHub
import welderex.hub.recordPageDuration
import welderex.hub.FloatingMediaManager
import welderex.hub.PermissionDescriptionHideRunnable
import welderex.hub.getAppPackageName
import welderex.hub.setVisible2
import io.flutter.embedding.android.FlutterFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines started with launch run on Main plus job by default, so the job.cancel call in
 * onDestroy ends all of them together.
 */
class WelderexFlutterBridgeActivity : FlutterFragmentActivity(), CoroutineScope {

    companion object {
        const val REQUEST_CODE = 0x00
    }

    private val TAG by lazy { this.javaClass.simpleName }

    private val job by lazy { Job() }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @JvmField var pendingCallback: ActivityLayoutHolder? = null
    /**
     * Stays 0 until the first onResume; onStop skips recording while it is still 0.
     */
    private var resumeTimeMillis = 0L

    // 页面类型，用于每日页面时长统计
    private val pageType = 2

    private var userLoginReceiver: BroadcastReceiver? = null // 登录账号状态改变监听

    private var floatingMediaView: AppFloatingMediaPlayView? = null

    /** The permission description shown over the screen while a permission is asked (inflated once). */
    var permissionDescriptionViewBinding: welderex.hub.BaseLayoutPermissionDescBinding? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on with its request code after the superclass has handled it.
        WelderexAppPayApi.onHuaweiPayCallBack(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the floating player refit itself after a configuration change such as rotation,
        // since this activity does not pass through onCreate again.
        floatingMediaView?.adjustToScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // While this activity is in front, the hardware volume keys adjust the music stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // 用户登录状态变化回调
        val userLoginStatusSender = { _: Boolean ->
            // 把登录状态改变信息通知给flutter端
            WelderexFlutterBridge.eventSink?.success(JSONObject().apply {
                put("welderex_event_key_page", "welderex_event_update_page")
                put("welderex_event_key_env_changed", "welderex_event_key_auth_status_changed")
            }.toString())
        }
        // Guards against registering a second receiver on this instance.
        if (userLoginReceiver == null) {
            userLoginReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // The two literals join into one action. For a package "a.b", that gives
                    // "a.b.account.status.receiver", the same string the filter below registers.
                    if (intent != null && intent.action == "${AppBaseApplication.getAppPackageName()}.account" +
                        ".status.receiver"
                    ) {
                        // Defaults to false when the extra is missing.
                        val event = intent.getBooleanExtra("user_is_login", false)
                        userLoginStatusSender.invoke(event)
                    }
                }
            }
            val intentFilter =
                IntentFilter().apply { addAction("${AppBaseApplication.getAppPackageName()}.account.status.receiver") }
            // Local broadcasts stay inside this app process; onDestroy unregisters this receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(userLoginReceiver!!, intentFilter)
        }

        // 只有同意隐私协议、才能显示悬浮播放器
        if (WelderexAppEnvApi.isAgreeWelderexProtocol() && WelderexAppEnvApi.isSupportFloatingMediaPlayView()) {
            if (floatingMediaView == null) {
                floatingMediaView = AppFloatingMediaPlayView(this@WelderexFlutterBridgeActivity)
            }
            (window.decorView as? ViewGroup)?.apply {
                addView(floatingMediaView)
            }
            floatingMediaView?.setVisible2(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job also affects the onStop duration coroutine; if that coroutine has not
        // started by now, it does not run.
        job.cancel()

        // 注销用户登录状态广播接收者
        if (userLoginReceiver != null) {
            // Cleared after unregistering, so the null check here and in onCreate stays accurate.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(userLoginReceiver!!)
            userLoginReceiver = null
        }

        floatingMediaView?.let {
            it.setVisible2(false)
            // Removes any pending relocation so that it cannot run on a view whose activity is
            // gone.
            it.removeCallbacks(it.relocateRunnable)
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes currentFocus, which is null when no view has focus.
        WelderexAppKeyboardApi.hideKeyboard(currentFocus)
        floatingMediaView?.also {
            it.isShowing = false
            it.removeCallbacks(it.relocateRunnable)
            // Identity check: the manager's active view is cleared only when it is this activity's
            // player, so another screen's player is left alone.
            if (FloatingMediaManager.instance().activeView === it.playerView) {
                FloatingMediaManager.instance().activeView = null // 暂停播放时将管理器中状态设为 null
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Whatever permission was answered, the permission description is hidden on the UI thread.
        this.runOnUiThread(PermissionDescriptionHideRunnable(this))
    }

    override fun onResume() {
        super.onResume()
        // Start of the interval that onStop measures.
        resumeTimeMillis = System.currentTimeMillis()

        floatingMediaView?.also {
            WelderexLogApi.error(TAG, "relocationFloatingMediaView()")
            try {
                // The saved offset is applied when either axis is positive. For example, offsetX =
                // 0 and offsetY = 120 sets x to 0 and y to 120, while two zeros keep the current
                // position. restorePosition then runs in every case, and the catch keeps a
                // positioning failure from breaking onResume.
                if (AppHub.instance.offsetX > 0f || AppHub.instance.offsetY > 0f) {
                    it.x = AppHub.instance.offsetX
                    it.y = AppHub.instance.offsetY
                }
                it.restorePosition()
            } catch (e: Throwable) {
                WelderexLogApi.exception(TAG, e)
            }
        }

    }

    override fun onStop() {
        super.onStop()
        launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // The field is read once, so the check and the duration use the same value. A zero
            // start (never resumed) or a non-positive duration records nothing. For example, a
            // resume at 10000 and a stop at 25000 record 15000 ms.
            val resumeTime = resumeTimeMillis
            val duration = now - resumeTime
            if (duration > 0 && resumeTime > 0) {
                WelderexLogApi.debug(TAG, "addDailyPageDuration() duration=$duration time=${System.currentTimeMillis()}")
                recordPageDuration(pageType, duration)
            }
        }
    }


}
