// Synthetic view properties of layout fragment_study_column_layout, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_study_column_layout

val android.app.Activity.rv_study_column_content: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_study_column_content)
val androidx.fragment.app.Fragment.rv_study_column_content: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_study_column_content)
val android.app.Dialog.rv_study_column_content: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rv_study_column_content)
