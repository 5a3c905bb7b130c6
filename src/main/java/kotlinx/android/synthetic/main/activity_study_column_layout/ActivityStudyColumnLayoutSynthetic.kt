// Synthetic view properties of layout activity_study_column_layout, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_study_column_layout

/**
 * Gives Activity, Fragment and Dialog code typed access to the back image, the edit text view, the
 * sliding tab strip and the view pager of one screen, each found by its resource id. Every read
 * runs findViewById again and caches nothing, so code that touches a view many times should keep
 * it in a local variable. The Fragment variants go through requireView(), which throws
 * IllegalStateException before the fragment's view exists or after it is destroyed.
 */
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val android.app.Dialog.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
/**
 * Declared as TextView, so the view carrying iv_edit must be a TextView or a subclass at runtime,
 * or the cast in the getter fails.
 */
val android.app.Activity.iv_edit: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_edit)
val androidx.fragment.app.Fragment.iv_edit: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_edit)
val android.app.Dialog.iv_edit: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_edit)
val android.app.Activity.tab_layout: cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tab_layout)
val androidx.fragment.app.Fragment.tab_layout: cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tab_layout)
val android.app.Dialog.tab_layout: cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tab_layout)
val android.app.Activity.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_pager)
val androidx.fragment.app.Fragment.view_pager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_pager)
val android.app.Dialog.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_pager)
