/*
 * Hosts the VIP purchase screen. It sets up an edge-to-edge immersive window, gives the toolbar
 * white tinted icons and text with a feedback action, and places one lazily built purchase
 * fragment into the container. The fragment's pay-start hook is wired to PageParentTrackTask. As
 * the screen is destroyed, a promotion refresh is handed to the app thread API.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity

import welderex.hub.AnalyticsKeys
import welderex.hub.RefreshPromotionTask
import welderex.hub.ViewClickListener
import welderex.hub.WindowInsetsPaddingListener

class ProductPurchaseActivity : BaseActivity() {

    override fun trackPageView() {
        AnalyticsKeys.instance.trackPage("app_62")
    }

    override fun getLayoutId(): Int = R.layout.activity_product_purchase

    override fun initToolbar() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.purchase_title)

        //right2为意见反馈
        findViewById<ImageView>(R.id.iv_toolbar_right2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right2).setImageResource(R.drawable.ic_feedback)

        // One white colour is shared by every toolbar icon and text below.
        val titleColor = ContextCompat.getColor(this, R.color.base_white)
        with(WelderexAppUiApi) {
            setTint(findViewById<ImageView>(R.id.iv_back), titleColor)
            setTint(findViewById<ImageView>(R.id.iv_toolbar_right1), titleColor)
            setTint(findViewById<ImageView>(R.id.iv_toolbar_right2), titleColor)
        }
        // The ?. lets these text views be missing from the layout, while the image views above are
        // dereferenced directly and must exist.
        findViewById<TextView>(R.id.tv_toolbar_title)?.setTextColor(titleColor)
        findViewById<TextView>(R.id.tv_toolbar_right1)?.setTextColor(titleColor)
        findViewById<TextView>(R.id.tv_toolbar_right2)?.setTextColor(titleColor)

        findViewById<ImageView>(R.id.iv_toolbar_right2).setOnClickListener(ViewClickListener(this, 4))

        // Property initialisers run at construction, so the lazy holder declared below already
        // exists when this lifecycle callback reads it.
        replaceFragment(R.id.fragment_container, fragmentLazy.value)
    }

    /**
     * Being lazy, the fragment and its callback are built once per activity instance, on first
     * access.
     */
    private val fragmentLazy = lazy {
        ModuleUserVipInfoV7Fragment.newInstance(true, true).also {
            // The task needs the activity for the parent extra and the fragment for the fallback
            // string.
            it.onPayStart = PageParentTrackTask(activity = this, fragment = it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because a theme applied later does not reach views already
        // created.
        setTheme(R.style.ui_theme_immersive)
        super.onCreate(savedInstanceState)
        activityStyle = AppBaseActivity.Style.STYLE_COMPOSE
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // Content draws behind the system bars, and the insets go to the listener set on the next
        // line instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.setOnApplyWindowInsetsListener(WindowInsetsPaddingListener(this))
        // False gives light status bar icons, which suit a dark top area.
        controller.isAppearanceLightStatusBars = false
    }

    override fun onDestroy() {
        // The refresh is queued before the base class teardown runs.
        WelderexAppThreadApi.executeTask(RefreshPromotionTask(false))
        super.onDestroy()
    }
}
