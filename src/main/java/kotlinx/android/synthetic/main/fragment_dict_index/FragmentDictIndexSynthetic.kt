// Synthetic view properties of layout fragment_dict_index, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_dict_index

/**
 * Provides the recycler list and the index-scroller tip of the dictionary index layout to
 * Activity, Fragment and Dialog code, each through a fresh findViewById call.
 */
val android.app.Activity.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val androidx.fragment.app.Fragment.recycle_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val android.app.Dialog.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
/**
 * The tip is typed AppCompatTextView here, while the fulu index package types the same id as
 * TextView. The view in the current hierarchy must be an AppCompatTextView for this property's
 * cast to pass.
 */
val android.app.Activity.tv_index_scroller_tip: androidx.appcompat.widget.AppCompatTextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip)
val androidx.fragment.app.Fragment.tv_index_scroller_tip: androidx.appcompat.widget.AppCompatTextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip)
val android.app.Dialog.tv_index_scroller_tip: androidx.appcompat.widget.AppCompatTextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip)
