// Synthetic view properties of layout collection_substance_edit_fragment, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.collection_substance_edit_fragment

val android.app.Activity.content_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv)
val androidx.fragment.app.Fragment.content_rv: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv)
val android.app.Dialog.content_rv: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.content_rv)
