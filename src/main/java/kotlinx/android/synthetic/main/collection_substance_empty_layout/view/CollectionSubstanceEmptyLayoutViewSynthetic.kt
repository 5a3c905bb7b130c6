// Synthetic view properties of layout collection_substance_empty_layout, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.collection_substance_empty_layout.view

val android.view.View.new_word_empty: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.new_word_empty)
