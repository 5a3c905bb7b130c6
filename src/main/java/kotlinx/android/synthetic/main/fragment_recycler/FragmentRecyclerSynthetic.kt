// Synthetic view properties of layout fragment_recycler, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_recycler

/**
 * Gives Activity, Fragment and Dialog code the no_correlation text view and the recycler list of
 * this layout, each found anew through findViewById on every read.
 */
val android.app.Activity.no_correlation: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.no_correlation)
val androidx.fragment.app.Fragment.no_correlation: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.no_correlation)
val android.app.Dialog.no_correlation: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.no_correlation)
/**
 * Only the declared type comes from this package. The shared recycle_view id returns the first
 * RecyclerView with that id that the current hierarchy contains.
 */
val android.app.Activity.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val androidx.fragment.app.Fragment.recycle_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val android.app.Dialog.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
