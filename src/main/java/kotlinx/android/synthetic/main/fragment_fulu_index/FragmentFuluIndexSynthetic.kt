// Synthetic view properties of layout fragment_fulu_index, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_fulu_index

/**
 * Looks up the index-scroller tip, the recycler list and the quick index bar of this layout for
 * Activity, Fragment and Dialog code, and a view stub for fragments only. No reference is kept
 * between reads, so every access walks the view hierarchy again. The Fragment versions throw from
 * requireView() while the fragment has no view.
 */
val android.app.Activity.tv_index_scroller_tip: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip)
val androidx.fragment.app.Fragment.tv_index_scroller_tip: android.widget.TextView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip)
val android.app.Dialog.tv_index_scroller_tip: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_index_scroller_tip)
val android.app.Activity.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val androidx.fragment.app.Fragment.recycle_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val android.app.Dialog.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
/**
 * Typed as QuickIndexBar, so the view under qib_index_scroller must be that class or a subclass.
 */
val android.app.Activity.qib_index_scroller: cn.telleto.android.digitize.widgets.QuickIndexBar get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.qib_index_scroller)
val androidx.fragment.app.Fragment.qib_index_scroller: cn.telleto.android.digitize.widgets.QuickIndexBar get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.qib_index_scroller)
val android.app.Dialog.qib_index_scroller: cn.telleto.android.digitize.widgets.QuickIndexBar get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.qib_index_scroller)
/**
 * Once the stub is inflated it replaces itself in its parent, so this lookup stops finding it
 * unless the inflated view takes over the id.
 */
val androidx.fragment.app.Fragment.loadingViewStub: android.view.ViewStub get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.loadingViewStub)
