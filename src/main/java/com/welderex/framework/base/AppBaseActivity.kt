package com.welderex.framework.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.WindowCompat
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.ui.dialog.BaseLoadingDialog
import com.welderex.log.api.WelderexLogApi

/**
 * Base of the app's activities: sets the layout given by getLayoutId/getLayoutResId, then runs
 * initViews/initView, initData and loadData; owns the loading dialog and the login-state listeners.
 */
abstract class AppBaseActivity : AppDispatcherActivity() {

    /** Window look of a page: the default theme, a light status bar, or edge-to-edge Compose content. */
    enum class ThemeStyle { STYLE_DEFAULT, STYLE_LIGHT_THEME, STYLE_COMPOSE }

    /** Content kind of a page, set before super.onCreate. */
    enum class Style { STYLE_DEFAULT, STYLE_COMPOSE }

    var themeStyle: ThemeStyle = ThemeStyle.STYLE_DEFAULT

    /** The same setting as [themeStyle]. */
    var styleTheme: ThemeStyle
        get() = themeStyle
        set(value) {
            themeStyle = value
        }

    var activityStyle: Style = Style.STYLE_DEFAULT

    /** Draws the content behind the system bars; set before super.onCreate. */
    var edgeToEdgeEnabled = false

    fun applyThemeStyle(style: ThemeStyle) {
        themeStyle = style
        if (window != null) applyWindowStyle()
    }

    private fun applyWindowStyle() {
        val w = window ?: return
        when {
            edgeToEdgeEnabled || themeStyle == ThemeStyle.STYLE_COMPOSE || activityStyle == Style.STYLE_COMPOSE ->
                WindowCompat.setDecorFitsSystemWindows(w, false)
            themeStyle == ThemeStyle.STYLE_LIGHT_THEME ->
                WindowCompat.getInsetsController(w, w.decorView).isAppearanceLightStatusBars = true
            else -> {}
        }
    }

    private var loadingDialog: BaseLoadingDialog? = null
    private val stateListeners = ArrayList<(Boolean) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    open fun getLayoutId(): Int = 0

    open fun getLayoutResId(): Int = 0

    open fun initViews() {}

    open fun initView() {}

    open fun initData() {}

    open fun loadData() {}

    /** Sets the content view; the view-binding base replaces this with its inflated binding. */
    protected open fun setupContentView() {
        val layout = getLayoutId().takeIf { it > 0 } ?: getLayoutResId()
        if (layout > 0) setContentView(layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowStyle()
        setupContentView()
        setupStatusBar()
        // A page with no layout sets its content from its binding after this and runs its own init steps.
        if ((findViewById<android.view.ViewGroup>(android.R.id.content)?.childCount ?: 0) == 0) return
        initViews()
        initView()
        initData()
        loadData()
    }

    /** The same as [addFragmentToContainer]. */
    fun addFragment(containerId: Int, fragment: androidx.fragment.app.Fragment?) = addFragmentToContainer(containerId, fragment)

    fun getLogTag(): String = getTag()

    fun logTag(): String = getTag()

    /** This activity, for callers that need it as a Context. */
    val activityRef: AppBaseActivity get() = this

    /** Colours the status bar; runs in onCreate once the content view is set. */
    open fun setupStatusBar() {}

    /** Closes this page; subclasses that override finish() route it here. */
    open fun finishPage() {
        super.finish()
    }

    fun closePage() {
        finishPage()
    }

    /** The app storage folder [subPath] (for example "image/"), ending with a separator. */
    fun getFileDir(subPath: String): String = WelderexAppFileApi.getFileStoragePath(subPath) ?: ""

    // ------------------------------------------------------------ loading dialog

    fun showLoadingMessage(message: String?, cancelable: Boolean): BaseLoadingDialog? {
        if (isFinishing || isDestroyed) return null
        val current = loadingDialog
        if (current != null && current.isShowing) {
            current.setMessage(message)
            return current
        }
        return BaseLoadingDialog(this, message, cancelable).also {
            loadingDialog = it
            it.show()
        }
    }

    fun showLoading(messageId: Int, cancelable: Boolean): BaseLoadingDialog? = showLoadingMessage(getString(messageId), cancelable)

    fun showLoadingDialogInFragment(messageId: Int, cancelable: Boolean): BaseLoadingDialog? = showLoading(messageId, cancelable)

    fun showLoadingDialogWithMessageInFragment(message: String, cancelable: Boolean): BaseLoadingDialog? =
        showLoadingMessage(message, cancelable)

    open fun hideLoading() {
        try {
            loadingDialog?.let { if (it.isShowing) it.dismiss() }
        } catch (e: Exception) {
            WelderexLogApi.exception(getTag(), e)
        }
        loadingDialog = null
    }

    // ------------------------------------------------------------ page events

    /** Called by a hosted fragment when its content has loaded: the loading dialog it showed closes. */
    open fun notifyFragmentChanged() = hideLoading()

    /** [listener] hears every login-state change (true = logged in) while this activity lives. */
    fun addOnStateChangedListener(listener: (Boolean) -> Unit) {
        if (stateListeners.isEmpty()) {
            registerUserLoginListener { isLogin -> stateListeners.toList().forEach { it(isLogin) } }
        }
        stateListeners.add(listener)
    }

    fun postToMainDelayed(block: () -> Unit, delayMillis: Long) {
        mainHandler.postDelayed({ if (!isFinishing && !isDestroyed) block() }, delayMillis)
    }

    /** The toolbar back button. */
    open fun onBackClicked() {
        navigateBack()
    }

    open fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        hideLoading()
        mainHandler.removeCallbacksAndMessages(null)
        stateListeners.clear()
        super.onDestroy()
    }
}
