// Synthetic view properties of layout activity_video_microlesson_layout, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.activity_video_microlesson_layout

/**
 * Exposes the back icon, the toolbar title, one right-side toolbar icon and the microlesson
 * recycler list as properties on Activity, Fragment and Dialog, with a fresh lookup on every read.
 * iv_back and tv_toolbar_title use the same ids as properties in other layout packages. This
 * package supplies only the declared class, and the view returned is whichever view with that id
 * the current hierarchy holds.
 */
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val android.app.Dialog.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val android.app.Activity.tv_toolbar_title: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val androidx.fragment.app.Fragment.tv_toolbar_title: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val android.app.Dialog.tv_toolbar_title: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val android.app.Activity.iv_toolbar_right1: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_toolbar_right1)
val androidx.fragment.app.Fragment.iv_toolbar_right1: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_toolbar_right1)
val android.app.Dialog.iv_toolbar_right1: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_toolbar_right1)
/**
 * Each read finds the RecyclerView anew. Two reads, for example one to set the adapter and one to
 * set the layout manager, reach the same view as long as the hierarchy has not changed.
 */
val android.app.Activity.rv_video_microlesson: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_video_microlesson)
val androidx.fragment.app.Fragment.rv_video_microlesson: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_video_microlesson)
val android.app.Dialog.rv_video_microlesson: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_video_microlesson)
