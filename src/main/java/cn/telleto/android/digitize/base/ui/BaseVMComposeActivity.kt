package cn.telleto.android.digitize.base.ui

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.base.AppBaseActivity
import welderex.hub.GenericTypeHelper

/**
 * Subclasses supply Content and initData. The view model class is taken from the VM type argument.
 */
abstract class BaseVMComposeActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var viewModel: VM

    // 子类必须实现的抽象方法 - 负责Compose内容渲染
    @Composable
    protected open fun Content() {
        setComposeContent()
    }

    /** The screen's Compose UI, under the name some screens use (drawn by the default [Content]). */
    @Composable
    open fun setComposeContent() {}

    // 子类实现 - 初始化数据 (AppBaseActivity.onCreate runs it once viewModel is set)
    abstract override fun initData()

    /**
     * Fixed at 0 because the screen is built from a ComposeView, not from a layout resource.
     */
    final override fun getLayoutId(): Int {
        return 0
    }

    open fun initListeners() {
    }

    open fun initObservers() {
    }

    /** The view model is created first, before AppBaseActivity.onCreate runs initData. */
    override fun setupContentView() {
        @Suppress("UNCHECKED_CAST")
        val vmClazz = GenericTypeHelper.getTypeArgument(this) as Class<VM>
        viewModel = ViewModelProvider(this).get(vmClazz)
    }

    /**
     * viewModel is assigned in setupContentView, before super.onCreate runs initData.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windowController =
            WindowCompat.getInsetsController(window, findViewById(android.R.id.content))
        // The navigation bar is hidden only on API 30 and above. A swipe brings the bars back for
        // a moment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowController.hide(WindowInsetsCompat.Type.navigationBars())
            windowController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = true
        }

        activityStyle = AppBaseActivity.Style.STYLE_COMPOSE

        // The page has no layout, so AppBaseActivity.onCreate left its init steps to this page.
        initViews()
        initView()
        initData()
        loadData()

        // Runs before the first composition, with viewModel already set; initData ran above.
        initObservers()

        // 设置视图 - 创建ComposeView并设置内容
        val composeView = ComposeView(this)
        composeView.setContent {
            Content()
        }
        setContentView(composeView)
    }
}
