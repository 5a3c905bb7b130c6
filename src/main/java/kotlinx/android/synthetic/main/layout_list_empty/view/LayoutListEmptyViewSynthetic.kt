// Synthetic view properties of layout layout_list_empty, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.layout_list_empty.view

val android.view.View.iv_empty: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_empty)
val android.view.View.tv_empty: android.widget.TextView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.tv_empty)
