/*
 * Shows the dictionary entries for a typed key in a FrameLayout panel. loadData resolves the key
 * to word ids and then to words on the IO dispatcher, moves entries whose key equals the typed
 * text to the front, and hands the list to the caller's adapter on the main thread. The logo shows
 * while loading and gives way to the close button once a result arrives, empty or not. viewModel
 * is stored by loadData and later read by WordItemClickListener for playback, and both the close
 * button and the empty-result tap ask the host to close through dismissCallBack.
 */
package cn.telleto.android.digitize.widgets.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import welderex.hub.WordShowViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

/**
 * Word lookup panel. Set adapter, coroutineScope and emptyView before calling loadData.
 */
class WordShowSearchView(context: Context) : FrameLayout(context), View.OnClickListener {
    var viewModel: BaseViewModel? = null
    var adapter: BaseQuickAdapter<DictWord, BaseViewHolder>? = null
    var loadingView: View? = null
    var emptyView: View? = null
    var coroutineScope: CoroutineScope? = null
    /**
     * When null, close requests from the panel are ignored.
     */
    var dismissCallBack: (() -> Unit)? = null

    /** The same as [loadData]. */
    fun show(word: String?, vm: BaseViewModel) = loadData(word, vm)

    fun loadData(word: String?, vm: BaseViewModel) {
        // A null key returns before initViews, so the views and viewModel keep their earlier
        // state.
        if (word == null) {
            return
        }
        WordShowViewHelper.initViews(this)
        val logoView: RelativeLayout = findViewById(R.id.rl_logo)
        logoView.visibility = View.VISIBLE
        this.viewModel = vm
        // Nothing loads if coroutineScope is null, and the query is skipped if adapter is null.
        coroutineScope?.launch(Dispatchers.Main) {
            adapter?.let {
                // The words of the key, looked up on IO as DialogWordShow looks them up.
                val list = withContext(Dispatchers.IO) {
                    // Ids with no matching word are dropped by mapNotNull, and a null id list
                    // makes the whole result null, which is handled like an empty one.
                    vm.getDictWordsByKey(word)?.mapNotNull { uwid -> vm.getDictWordByUwid(uwid) }
                }
                if (list == null || list.isEmpty()) {
                    it.setNewData(mutableListOf())
                    it.emptyView = emptyView
                    findViewById<View>(R.id.rl_logo)?.visibility = View.GONE
                    findViewById<View>(R.id.iv_close)?.visibility = View.VISIBLE
                } else {
                    val newList = Collections.synchronizedList(mutableListOf<DictWord>())
                    //full compare by character value
                    var prefixCount = 0
                    // Exact matches are inserted at index prefixCount - 1, so they gather at the
                    // front in their original order and the rest are appended. For key "go" and
                    // keys [go#1, going, go#2], the result is [go#1, go#2, going].
                    for (each in list) {
                        if (TextUtils.equals(each.key, word)) {
                            prefixCount++
                            newList.add(prefixCount - 1, each)
                        } else {
                            newList.add(each)
                        }
                    }
                    it.emptyView = emptyView
                    it.setNewData(newList)
                    findViewById<View>(R.id.rl_logo)?.visibility = View.GONE
                    findViewById<View>(R.id.iv_close)?.visibility = View.VISIBLE
                }
            }
        }
    }

    /** A tap on the empty result opens the word search page with the key, as the English panel does. */
    internal fun onEmptyClick(key: String, view: View?) {
        // The tap acts only when gtypeId is 8207; for any other value, neither the activity starts
        // nor dismissCallBack runs.
        if (WelderexAppEnvApi.gtypeId == 8207) {
            Intent(context, WordSearchActivity::class.java).apply {
                putExtra("extra_search_key", key)
                // FLAG_ACTIVITY_NEW_TASK lets the start work from the view's context even when
                // that context is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            dismissCallBack?.invoke()
        }
    }

    override fun onClick(v: View?) {
        // Only the close button id is handled; taps on any other view are ignored.
        when (v?.id) {
            R.id.iv_close -> {
                dismissCallBack?.invoke()
            }
        }
    }

    companion object {
        private val TAG by lazy { "WordShowSearchView" }
    }
}
