// Synthetic view properties of layout layout_view_english_word_show, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.layout_view_english_word_show

/**
 * Gives Activity, Fragment and Dialog code the logo container, the close icon and the recycler
 * list of this layout. Each is resolved by a fresh findViewById call whenever the property is
 * read. Nothing is cached, so every repeated read costs another walk of the hierarchy.
 */
val android.app.Activity.rl_logo: android.widget.RelativeLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rl_logo)
val androidx.fragment.app.Fragment.rl_logo: android.widget.RelativeLayout get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rl_logo)
val android.app.Dialog.rl_logo: android.widget.RelativeLayout get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rl_logo)
/**
 * iv_close is a bare id lookup: any view in the current hierarchy carrying that id is returned,
 * and it must be an ImageView for the cast to pass.
 */
val android.app.Activity.iv_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val android.app.Dialog.iv_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_close)
val android.app.Activity.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val androidx.fragment.app.Fragment.recycle_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val android.app.Dialog.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
