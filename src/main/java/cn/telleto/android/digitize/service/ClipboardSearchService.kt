/*
 * Runs a background service that watches the primary clipboard through one listener and can render
 * words in a popup overlay. onCreate fetches the window and clipboard managers. onStartCommand
 * then adds or removes the listener according to a command extra, and onDestroy removes it again.
 * The nested dismiss callbacks hide the public overlay and hint views. updateUI renders through a
 * lazily built BaseViewModel.
 */
package cn.telleto.android.digitize.service

import android.app.Service
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import cn.telleto.android.digitize.module.base.BaseViewModel

import com.welderex.log.api.WelderexLogApi

import welderex.hub.ClipboardChangeListener
import welderex.hub.ClipboardPopupView
import welderex.hub.ClipboardSearchHelper
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.WordShowView2

/**
 * 文件描述：剪贴板搜索悬浮框服务
 */
class ClipboardSearchService : Service() {

    /**
     * The same listener instance is added and removed, so removal on stop and in onDestroy matches
     * what start added.
     */
    private val clipListener = ClipboardChangeListener(this)
    var clipboardManager: ClipboardManager? = null
    var windowManager: WindowManager? = null

    /**
     * Nothing in this class assigns it; it is only hidden when present.
     */
    var overlayView: ClipboardPopupView? = null

    var hintView: WordShowView2? = null

    /**
     * 复用 ViewModel 业务逻辑
     */
    private val viewModelStoreLazy = lazy { ViewModelStore() }
    /**
     * Built on first use by ReflectiveViewModelFactory and cached in the private store, so every
     * updateUI call reuses one BaseViewModel.
     */
    val viewModelLazy = lazy {
        ViewModelProvider(
            viewModelStoreLazy.value,
            ReflectiveViewModelFactory()
        ).get(BaseViewModel::class.java)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        WelderexLogApi.error(LogTag.getTag(), "onCreate()")
        // as? gives null instead of throwing on a mismatched service, and the safe calls below
        // then skip the missing manager.
        windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }

    /**
     * 处理开始（"1"）/停止（"2"）剪贴板监听的命令
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        WelderexLogApi.error(LogTag.getTag(), "onStartCommand()")
        // A restart after START_STICKY arrives with a null intent. It is handled as a start
        // command.
        // A missing or empty command counts as start.
        val command = intent?.getStringExtra("extra_key_command").run {
            if (isNullOrEmpty()) {
                "1"
            } else {
                this
            }
        }
        // Command "1", including the defaulted value, registers the listener; START_STICKY asks
        // the system to recreate the service after it is killed.
        val isStartClipListenerCommand = "1" == command
        if (isStartClipListenerCommand) {
            WelderexLogApi.error(LogTag.getTag(), "startClipListener")
            try {
                // 监听器
                clipboardManager?.apply {
                    addPrimaryClipChangedListener(clipListener)
                }
                // 回调始终为空，此处抛出的异常由下方 catch 记录
                val stateCallback: ClipboardSearchHelper.StateCallback? = null
                stateCallback!!.onStateChanged(true)
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(LogTag.getTag(), e)
            }
            return Service.START_STICKY
        } else if ("2" == command) {
            WelderexLogApi.error(LogTag.getTag(), "stopClipListener")
            // 手动停止：隐藏视图 -> 移除监听 -> 回调通知 -> 关闭服务
            try {
                overlayView?.visibility = View.GONE
                clipboardManager?.removePrimaryClipChangedListener(clipListener)
                // 回调始终为空，此处跳过回调
                val stateCallback: ClipboardSearchHelper.StateCallback? = null
                stateCallback?.onStateChanged(false)
                // 关闭服务
                stopSelf()
            } catch (e: java.lang.Exception) {
                WelderexLogApi.exception(LogTag.getTag(), e)
            }
            return Service.START_NOT_STICKY
        }
        // Any other command, for example "3", changes nothing and falls back to the default return
        // value.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Removes the listener even when no stop command arrived, so a destroyed service no longer
        // receives clipboard changes.
        clipboardManager?.removePrimaryClipChangedListener(clipListener)
        super.onDestroy()
    }

    /**
     * Shows the clip's words in the popup overlay, as the hint view shows them.
     */
    fun updateUI(v: ClipboardPopupView, text: String) {
        WordShowView2.showWords(v, text, true, viewModelLazy.value)
    }

    /** Dismissing the popup overlay hides it. */
    class OverlayDismissCallback(service: ClipboardSearchService) : () -> Unit by HideOverlayCallback(service)

    /** Dismissing the hint view hides it. */
    class HintDismissCallback(service: ClipboardSearchService) : () -> Unit by HideHintCallback(service)

    companion object {
        /**
         * Exposes the lazy tag and getTag to Java as a static field and method, both backed by
         * LogTag.
         */
        @JvmField
        val tag: Lazy<String> = LogTag.tagLazy

        @JvmStatic
        fun getTag(): String = LogTag.getTag()
    }

    /**
     * 记录日志时的tag
     */
    object LogTag {
        val tagLazy = lazy { "ClipboardSearchService" }
        fun getTag(): String {
            return tagLazy.value
        }
    }
}
