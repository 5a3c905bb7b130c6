/*
 * Base activity whose screen is drawn by a Compose Content() function rather than a layout.
 * onCreate runs the parent's setup first and hides the navigation bar on API 30 and above. It then
 * applies the Compose theme style and creates the view model for the class's type argument.
 * Finally it calls initViewModel and initData before setting Content() as the screen.
 */
package cn.telleto.android.digitize.base.compose

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.base.AppBaseActivity
import welderex.hub.GenericTypeHelper

abstract class AppVmComposeActivity<VM : BaseViewModel?> : BaseActivity() {
    @Composable
    abstract fun Content()

    final override fun getLayoutId(): Int {
        return 0
    }

    abstract fun initViewModel()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.getInsetsController(window, findViewById<View>(android.R.id.content)).apply {
            // Hidden bars come back only briefly when the user swipes.
            if (Build.VERSION.SDK_INT >= 30) {
                hide(WindowInsetsCompat.Type.navigationBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        applyThemeStyle(AppBaseActivity.ThemeStyle.STYLE_COMPOSE)
        // The result is not kept, but ViewModelProvider stores it in this activity's
        // ViewModelStore, so later lookups of the same class get this instance.
        ViewModelProvider(this)[GenericTypeHelper.getTypeArgument(this) as Class<BaseViewModel>]
        initViewModel()
        initData()
        setContent {
            Content()
        }
    }

    /**
     * Views come from Content(), so there is nothing to set up here.
     */
    final override fun initViews() {
    }
}
