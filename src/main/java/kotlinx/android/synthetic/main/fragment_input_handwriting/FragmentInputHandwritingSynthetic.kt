// Synthetic view properties of layout fragment_input_handwriting, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_input_handwriting

/**
 * Exposes the language radio group with its two buttons, a backspace icon, a recycler list and a
 * handwriting board view to Activity, Fragment and Dialog code. Every read repeats findViewById on
 * the receiver. The Fragment versions first call requireView(), which throws IllegalStateException
 * when the fragment's view is absent. Each property is declared non-null, so a view missing from
 * the current hierarchy makes the getter throw instead of returning null.
 */
val android.app.Activity.rg_language: android.widget.RadioGroup get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rg_language)
val androidx.fragment.app.Fragment.rg_language: android.widget.RadioGroup get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rg_language)
val android.app.Dialog.rg_language: android.widget.RadioGroup get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rg_language)
val android.app.Activity.rb_chinese: android.widget.RadioButton get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rb_chinese)
val androidx.fragment.app.Fragment.rb_chinese: android.widget.RadioButton get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rb_chinese)
val android.app.Dialog.rb_chinese: android.widget.RadioButton get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rb_chinese)
val android.app.Activity.rb_eng: android.widget.RadioButton get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rb_eng)
val androidx.fragment.app.Fragment.rb_eng: android.widget.RadioButton get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rb_eng)
val android.app.Dialog.rb_eng: android.widget.RadioButton get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.rb_eng)
val android.app.Activity.iv_backspace: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_backspace)
val androidx.fragment.app.Fragment.iv_backspace: android.widget.ImageView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_backspace)
val android.app.Dialog.iv_backspace: android.widget.ImageView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.iv_backspace)
/**
 * recycle_view shares its id with several other layout packages, and the id alone picks the view.
 * Reading this property while another of those layouts is shown returns that layout's list.
 */
val android.app.Activity.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val androidx.fragment.app.Fragment.recycle_view: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
val android.app.Dialog.recycle_view: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.recycle_view)
/**
 * Declared with the board class from the com.welderex.ocr widget package. The view inflated under
 * hand_canvas must be that class, or the getter's cast fails.
 */
val android.app.Activity.hand_canvas: com.welderex.ocr.widget.AppHandWritingBoardView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hand_canvas)
val androidx.fragment.app.Fragment.hand_canvas: com.welderex.ocr.widget.AppHandWritingBoardView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hand_canvas)
val android.app.Dialog.hand_canvas: com.welderex.ocr.widget.AppHandWritingBoardView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hand_canvas)
