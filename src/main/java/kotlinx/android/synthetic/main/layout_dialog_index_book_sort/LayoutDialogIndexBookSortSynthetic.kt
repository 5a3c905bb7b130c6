// Synthetic view properties of layout layout_dialog_index_book_sort, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.layout_dialog_index_book_sort

/**
 * Provides the close icon and the recycler list of the book-sort dialog layout through properties
 * on Activity, Fragment and Dialog, each repeating findViewById on every access.
 */
val android.app.Activity.fab_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fab_close)
val androidx.fragment.app.Fragment.fab_close: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fab_close)
/**
 * The Dialog variant finds views only after the dialog's content view is set. Before that the
 * lookup yields nothing, and the non-null getter throws.
 */
val android.app.Dialog.fab_close: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.fab_close)
val android.app.Activity.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val androidx.fragment.app.Fragment.recycle_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val android.app.Dialog.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
