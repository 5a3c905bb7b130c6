// Stand-in for the Kotlin Android Extensions synthetic properties of layout collection_substance_empty_layout (the compiler plugin was removed from Kotlin).
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.collection_substance_empty_layout.view

val android.view.View.new_word_empty: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.new_word_empty)
