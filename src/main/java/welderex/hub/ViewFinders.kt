// The app's missing top-level functions (recycle_view, ivIcon, findRecycleView, findCollectIcon, findRecommendTextView, findContentLayout, isPanelShowing, the daily-word setting views): Views looked up by id inside a layout, called as extensions or functions of the root view.
package welderex.hub

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

val View.recycle_view: RecyclerView get() = findViewById<RecyclerView>(R.id.recycle_view)!!

val View.ivIcon: ImageView get() = findViewById<ImageView>(R.id.iv_icon)!!

/** The hint text and the sign-on link of the list empty view (layout_list_empty). */
val View.tvEmptyHint: TextView get() = findViewById<TextView>(R.id.tv_empty)!!

val View.tvEmptySignOn: TextView get() = findViewById<TextView>(R.id.tv_empty_sign_on)!!

fun View.findRecycleView(): RecyclerView = findViewById<RecyclerView>(R.id.recycle_view)!!

fun View.findCollectIcon(): ImageView = findViewById<ImageView>(R.id.iv_collect)!!

/** The same lookups called as functions of the row view (word rows of the English lookup panel). */
@JvmName("recycleViewOf")
fun findRecycleView(root: View): RecyclerView = root.findRecycleView()

@JvmName("collectIconOf")
fun findCollectIcon(root: View): ImageView = root.findCollectIcon()

/** The phonetic symbol text of a word row. */
fun findSymbolText(root: View): TextView = root.findViewById<TextView>(R.id.symbol)!!

/** Sets the text's typeface from the app's font file [fontName]. */
fun TextView.applyTypeface(fontName: String) = LogFormatter.applyTypeface(this, fontName)

fun View.findRecommendTextView(): TextView = findViewById<TextView>(R.id.tv_recommend_def)!!

fun View.findContentLayout(): ViewGroup = findViewById<ViewGroup>(R.id.ll_content)!!

/** A panel counts as showing while it is visible. */
val View.isPanelShowing: Boolean get() = visibility == View.VISIBLE

// The check boxes and sort group of the daily-word settings dialog.
private fun View?.button(id: Int): CompoundButton = requireNotNull(this).findViewById<CompoundButton>(id)!!

fun scb(root: View?): CompoundButton = root.button(R.id.cb_daily_source_scb)
fun chengyu(root: View?): CompoundButton = root.button(R.id.cb_daily_source_chengyu)
fun shuyu(root: View?): CompoundButton = root.button(R.id.cb_daily_source_shuyu)
fun erhuaci(root: View?): CompoundButton = root.button(R.id.cb_daily_source_erhuaci)
fun qingshengci(root: View?): CompoundButton = root.button(R.id.cb_daily_source_qingshengci)
fun wailaici(root: View?): CompoundButton = root.button(R.id.cb_daily_source_wailaici)
fun yixingci(root: View?): CompoundButton = root.button(R.id.cb_daily_source_yixingci)
fun numAll(root: View?): CompoundButton = root.button(R.id.cb_daily_num_all)
fun numTwo(root: View?): CompoundButton = root.button(R.id.cb_daily_num_two)
fun numThree(root: View?): CompoundButton = root.button(R.id.cb_daily_num_three)
fun numFour(root: View?): CompoundButton = root.button(R.id.cb_daily_num_four)
fun numFive(root: View?): CompoundButton = root.button(R.id.cb_daily_num_five)
fun numMore(root: View?): CompoundButton = root.button(R.id.cb_daily_num_more)

/** The radio group that holds the sort choices (random, A to Z, Z to A). */
fun sortRadioGroup(root: View?): RadioGroup =
    requireNotNull(root).findViewById<View>(R.id.rb_daily_list_random)!!.parent as RadioGroup
