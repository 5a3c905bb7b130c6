// Synthetic view properties of layout fragment_word_search_history, as the Kotlin Android Extensions plugin (removed from Kotlin) generated them.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.fragment_word_search_history

/**
 * Exposes a nested scroll view and two recycler lists, one under history_recycleView and one under
 * hotword_recycleView, to Activity, Fragment and Dialog code. Each read calls findViewById again
 * instead of caching. The Fragment variants throw from requireView() if the fragment's view has
 * not been created yet or has been destroyed.
 */
val android.app.Activity.nested_scrollview: androidx.core.widget.NestedScrollView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.nested_scrollview)
val androidx.fragment.app.Fragment.nested_scrollview: androidx.core.widget.NestedScrollView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.nested_scrollview)
val android.app.Dialog.nested_scrollview: androidx.core.widget.NestedScrollView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.nested_scrollview)
val android.app.Activity.history_recycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.history_recycleView)
val androidx.fragment.app.Fragment.history_recycleView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.history_recycleView)
val android.app.Dialog.history_recycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.history_recycleView)
/**
 * Declared as RecyclerView, so the view under hotword_recycleView must be a RecyclerView or a
 * subclass at runtime for the getter's cast to succeed.
 */
val android.app.Activity.hotword_recycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hotword_recycleView)
val androidx.fragment.app.Fragment.hotword_recycleView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hotword_recycleView)
val android.app.Dialog.hotword_recycleView: androidx.recyclerview.widget.RecyclerView get() = findViewById(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.id.hotword_recycleView)
