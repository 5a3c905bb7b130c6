/*
 * Dictionary lookup panel that inflates its layout into itself and lists words in an
 * OcrClickWordShowListAdapter with dividers and a text-only empty view. Views are looked up
 * through an id cache. Row clicks turn the row's DictWord into a WordExtraInfo for
 * onWordPageListener, and the close icon calls dismissCallBack. loadWordsByUwids queries a
 * BaseViewModel and replaces the list contents.
 */
package welderex.hub

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.ocr.adapter.OcrClickWordShowListAdapter
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import kotlinx.coroutines.CoroutineScope

/**
 * 英汉词典查词展示的View
 */
class WordShowView(activity: FragmentActivity) : FrameLayout(activity), View.OnClickListener {
    /** view缓存 Map */
    private val viewCache = mutableMapOf<Int, View?>()

    /** viewModel */
    public var viewModel: BaseViewModel? = null

    /** dismissCallBack */
    @set:JvmName("assignDismissCallBack")
    public var dismissCallBack: (() -> Unit)? = null

    /** coroutineScope */
    @set:JvmName("assignCoroutineScope")
    var coroutineScope: CoroutineScope? = null

    /** Adapter */
    val adapter = OcrClickWordShowListAdapter(viewModel) { dismissCallBack?.invoke() }

    /** 单词页面回调 */
    @set:JvmName("assignOnWordPageListener")
    var onWordPageListener: ((WordExtraInfo) -> Unit)? = null

    /** 应用类型 dtype，按键 "095" 存取 */
    private var appTypeDtype: Int by SharedPreferenceDelegate("095", 8207)

    init {
        // Attaches the layout to this view, and the lookups below depend on it.
        inflate(activity, R.layout.layout_view_english_word_show, this)
        findViewCached<RecyclerView>(R.id.recycle_view).run {
            layoutManager = LinearLayoutManager(activity)
            // Qualified because inside run the bare name would be the RecyclerView's own adapter
            // property.
            adapter = this@WordShowView.adapter
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    RecyclerView.VERTICAL
                )
            )
        }
        // The list is passed only for layout params, and attachToRoot false leaves showing the
        // view to the adapter.
        val emptyView = LayoutInflater.from(activity)
            .inflate(R.layout.layout_list_empty, findViewCached<RecyclerView>(R.id.recycle_view), false)
        emptyView?.findViewById<TextView>(R.id.tv_empty)
            ?.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.font_color_hint))
        // Hiding the icon leaves only the text, colored with the hint font color.
        emptyView?.findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE
        adapter.setEmptyView(emptyView)
        // Clicks on a row hand a WordExtraInfo of its word to onWordPageListener, if one is set.
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            (quickAdapter.getItem(position) as? DictWord)?.let { WordExtraInfo(it.uwid) }?.run {
                onWordPageListener?.invoke(this)
            }
        }
        findViewCached<ImageView>(R.id.iv_close).run {
            // This view is the listener, and onClick filters by the close icon's id.
            setOnClickListener(this@WordShowView)
        }
    }

    /**
     * 根据 [resId] 使用View Cache
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(resId: Int): T {
        var v = viewCache[resId]
        // Null results are not cached, so a missing id is searched again on every call. The
        // unchecked cast fails only where the result is used as the wrong type.
        if (v == null) {
            v = findViewById<View>(resId)
            if (v != null) {
                viewCache[resId] = v
            }
        }
        return v as T
    }

    /** onClick */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_close) {
            dismissCallBack?.invoke()
        }
    }

    /**
     * Explicit setter. The property setters carry JvmName so their JVM names don't clash with
     * these functions.
     */
    fun setCoroutineScope(scope: CoroutineScope?) {
        coroutineScope = scope
    }

    fun setDismissCallBack(callBack: (() -> Unit)?) {
        dismissCallBack = callBack
    }

    fun setOnWordPageListener(listener: ((WordExtraInfo) -> Unit)?) {
        onWordPageListener = listener
    }

    /** Loads the dictionary entries of [uwids] through [viewModel] and shows them in the list. */
    suspend fun loadWordsByUwids(uwids: List<String>?, viewModel: BaseViewModel? = this.viewModel) {
        // Without a view model the call returns and the list keeps its rows.
        val vm = viewModel ?: return
        // Suspends while the view model queries, then copies the result to a mutable list that
        // replaces all rows.
        adapter.setNewData(vm.queryWordsByUwids(uwids).toMutableList<Any?>())
    }
}
