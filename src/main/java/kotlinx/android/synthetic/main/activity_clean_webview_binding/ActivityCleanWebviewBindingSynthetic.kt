// Synthetic view properties of layout activity_clean_webview_binding, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_clean_webview_binding

val android.app.Activity.vp_fulu_content_web: androidx.viewpager2.widget.ViewPager2 get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.vp_fulu_content_web)
val androidx.fragment.app.Fragment.vp_fulu_content_web: androidx.viewpager2.widget.ViewPager2 get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.vp_fulu_content_web)
val android.app.Dialog.vp_fulu_content_web: androidx.viewpager2.widget.ViewPager2 get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.vp_fulu_content_web)
