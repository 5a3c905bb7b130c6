// Synthetic view properties of layout activity_clean_webview, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_clean_webview

val android.app.Activity.include_toolbar_layout: android.view.View get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.include_toolbar_layout)
val androidx.fragment.app.Fragment.include_toolbar_layout: android.view.View get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.include_toolbar_layout)
val android.app.Dialog.include_toolbar_layout: android.view.View get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.include_toolbar_layout)
val android.app.Activity.iv_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val android.app.Dialog.iv_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val android.app.Activity.layout_ll_loading: android.view.View get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.layout_ll_loading)
val androidx.fragment.app.Fragment.layout_ll_loading: android.view.View get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.layout_ll_loading)
val android.app.Dialog.layout_ll_loading: android.view.View get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.layout_ll_loading)
val android.app.Activity.tv_reload: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload)
val androidx.fragment.app.Fragment.tv_reload: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload)
val android.app.Dialog.tv_reload: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload)
val android.app.Activity.webview_content: android.widget.FrameLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content)
val androidx.fragment.app.Fragment.webview_content: android.widget.FrameLayout get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content)
val android.app.Dialog.webview_content: android.widget.FrameLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content)
