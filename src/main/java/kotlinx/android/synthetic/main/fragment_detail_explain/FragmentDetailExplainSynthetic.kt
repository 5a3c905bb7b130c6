// Synthetic view properties of layout fragment_detail_explain, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_detail_explain

val android.app.Activity.webview_content: android.widget.FrameLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content)
val androidx.fragment.app.Fragment.webview_content: android.widget.FrameLayout get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content)
val android.app.Dialog.webview_content: android.widget.FrameLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.webview_content)
