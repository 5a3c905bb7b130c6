// Synthetic view properties of layout activity_scene_image_show, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_scene_image_show

/**
 * The view is typed as WelderexZoomImageView, so the view under this id in the layout must be that
 * class or a subclass. Otherwise reading the property throws ClassCastException.
 */
val android.app.Activity.image_content: com.welderex.image.zoom.ui.WelderexZoomImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.image_content)
/**
 * The Fragment form calls requireView(), so it throws when the fragment has no view yet or has
 * already destroyed it.
 */
val androidx.fragment.app.Fragment.image_content: com.welderex.image.zoom.ui.WelderexZoomImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.image_content)
/**
 * The Dialog form searches the dialog's window and finds the view only once the content view is
 * set.
 */
val android.app.Dialog.image_content: com.welderex.image.zoom.ui.WelderexZoomImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.image_content)
/**
 * Every read performs a fresh findViewById; keep the result in a local value when it is used
 * several times.
 */
val android.app.Activity.tv_reload: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload)
val androidx.fragment.app.Fragment.tv_reload: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload)
val android.app.Dialog.tv_reload: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_reload)
/**
 * As with every property here, the Activity, Fragment and Dialog forms resolve the same id.
 */
val android.app.Activity.iv_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val android.app.Dialog.iv_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
/**
 * The property is typed as an ImageView, matching the other image controls read from this layout.
 */
val android.app.Activity.iv_list: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_list)
val androidx.fragment.app.Fragment.iv_list: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_list)
val android.app.Dialog.iv_list: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_list)
