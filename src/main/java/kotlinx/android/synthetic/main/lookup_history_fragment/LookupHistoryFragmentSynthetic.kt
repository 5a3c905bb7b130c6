// Synthetic view properties of layout lookup_history_fragment, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.lookup_history_fragment

/**
 * Exposes a back icon, a title, one left and two right toolbar text views and the content recycler
 * list as properties on Activity, Fragment and Dialog. Each getter resolves its view by id on
 * every read and keeps no reference, so the result reflects the hierarchy present at that moment.
 * The Fragment variants call requireView() first, which throws IllegalStateException outside the
 * span between the fragment's view creation and its destruction.
 */
val android.app.Activity.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
val android.app.Dialog.iv_back: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_back)
/**
 * Typed TextView, so the left toolbar item must be a TextView or a subclass at runtime.
 */
val android.app.Activity.tv_toolbar_left1: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_left1)
val androidx.fragment.app.Fragment.tv_toolbar_left1: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_left1)
val android.app.Dialog.tv_toolbar_left1: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_left1)
/**
 * tv_toolbar_title and iv_back also appear in other layout packages. The id alone selects the
 * view, so these properties return whatever view with that id the current hierarchy holds.
 */
val android.app.Activity.tv_toolbar_title: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val androidx.fragment.app.Fragment.tv_toolbar_title: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val android.app.Dialog.tv_toolbar_title: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_title)
val android.app.Activity.tv_toolbar_right1: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1)
val androidx.fragment.app.Fragment.tv_toolbar_right1: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1)
val android.app.Dialog.tv_toolbar_right1: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right1)
val android.app.Activity.tv_toolbar_right2: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right2)
val androidx.fragment.app.Fragment.tv_toolbar_right2: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right2)
val android.app.Dialog.tv_toolbar_right2: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_toolbar_right2)
/**
 * content_rv shares its id with the substance edit fragment layout. In a hierarchy containing
 * both, findViewById returns the first match its depth-first search reaches.
 */
val android.app.Activity.content_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv)
val androidx.fragment.app.Fragment.content_rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv)
val android.app.Dialog.content_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv)
