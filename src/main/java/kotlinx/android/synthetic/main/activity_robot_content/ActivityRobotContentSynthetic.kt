// Synthetic view properties of layout activity_robot_content, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_robot_content

/**
 * Each getter searches the view tree again on every read, and no result is cached, so repeated
 * reads repeat the search.
 */
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
/**
 * The Fragment form goes through requireView(), so reading it before onCreateView returns or after
 * onDestroyView throws IllegalStateException.
 */
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
/**
 * The Dialog form only finds views after the dialog's content view has been set.
 */
val android.app.Dialog.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
/**
 * The same three receivers, Activity, Fragment and Dialog, look up one id, so each property
 * behaves the same whichever host reads it.
 */
val android.app.Activity.tv_toolbar_title: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val androidx.fragment.app.Fragment.tv_toolbar_title: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val android.app.Dialog.tv_toolbar_title: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
/**
 * Like the other TextView properties, this takes its type from the declared property type; the
 * layout must hold a TextView under this id.
 */
val android.app.Activity.tv_toolbar_right1: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1)
val androidx.fragment.app.Fragment.tv_toolbar_right1: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1)
val android.app.Dialog.tv_toolbar_right1: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1)
/**
 * The type is the app's own SlidingTabLayout. If a different view class sits under this id,
 * reading the property fails with ClassCastException.
 */
val android.app.Activity.stl_tab: cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.stl_tab)
val androidx.fragment.app.Fragment.stl_tab: cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.stl_tab)
val android.app.Dialog.stl_tab: cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.stl_tab)
/**
 * This is the original androidx ViewPager, not ViewPager2, so it takes ViewPager adapters and
 * listeners such as the one CirclePageIndicator registers.
 */
val android.app.Activity.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_pager)
val androidx.fragment.app.Fragment.view_pager: androidx.viewpager.widget.ViewPager get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_pager)
val android.app.Dialog.view_pager: androidx.viewpager.widget.ViewPager get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.view_pager)
/**
 * The container is typed as a FrameLayout, so callers can add child views to it directly.
 */
val android.app.Activity.keyboard_container: android.widget.FrameLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.keyboard_container)
val androidx.fragment.app.Fragment.keyboard_container: android.widget.FrameLayout get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.keyboard_container)
val android.app.Dialog.keyboard_container: android.widget.FrameLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.keyboard_container)
