/*
 * Base activity for edge-to-edge pages. After the normal setup in super.onCreate, it switches to
 * the compose style, lets the window draw behind the system bars and routes window insets to
 * WindowInsetsPaddingListener. It keeps its own view cache, separate from the parent's viewCache4.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowCompat
import com.welderex.framework.base.AppBaseActivity
import welderex.hub.ScreenUtilsHolder
import welderex.hub.WindowInsetsPaddingListener

abstract class BaseImmerseBindingActivity : BaseBindingActivity() {
    //存储View
    val immerseViewCache = mutableMapOf<Int, View?>()

    final override fun findCachedView(viewId: Int): View? {
        var view = immerseViewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                immerseViewCache[viewId] = view
            }
        }
        return view
    }

    /**
     * 所有 immerse style activity 在这里初始化基础逻辑
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate returns, so anything that super.onCreate reads from
        // activityStyle still sees the earlier value.
        activityStyle = AppBaseActivity.Style.STYLE_COMPOSE
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val parms = ScreenUtilsHolder.ScreenUtils
        window.decorView.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this))

        // Child 0 of android.R.id.content is the root set by setContentView. With no content view
        // it is null, and the flag is skipped.
        val content = findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
        content?.fitsSystemWindows = true
    }
}
