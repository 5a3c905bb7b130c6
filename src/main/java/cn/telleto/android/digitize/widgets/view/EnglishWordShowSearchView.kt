/*
 * Popup view that looks up English dictionary entries for a text key and lists them in a
 * RecyclerView. The init block sets up the adapter, an empty view and the close button. show()
 * then runs the lookup on the IO dispatcher inside coroutineScope and passes the results to the
 * adapter on the main dispatcher. The caller must set coroutineScope before show() for anything to
 * load. dismissCallBack is the shared exit used by the close button, the empty-result tap and
 * pronunciation playback.
 */
package cn.telleto.android.digitize.widgets.view

import android.content.ContextWrapper
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ApplicationHolder
import welderex.hub.SearchWordItemClickListener
import welderex.hub.ScreenUtils
import welderex.hub.WordAdapter
import welderex.hub.findRecycleView
import welderex.hub.toCikuKey

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * EnglishWordShowSearchView 内容展示控件
 */
class EnglishWordShowSearchView(context: ContextWrapper) : FrameLayout(context), View.OnClickListener {
    /**
     * Assigned in show(); EnglishWordClickListener also reads it to play sounds.
     */
    var viewModel: BaseViewModel? = null
    private val adapter: WordAdapter
    var dismissCallBack: (() -> Unit)? = null
    /**
     * The adapter shows it when the list is empty; its text and click listener are replaced on
     * every show() call.
     */
    private val emptyView: View?
    var coroutineScope: CoroutineScope? = null

    companion object {
        //日志标识
        private val TAG by lazy { WordShowSearchView::class.java.simpleName }
    }


    init {
        View.inflate(context, R.layout.layout_view_english_word_show, this)
        findRecycleView().layoutManager = LinearLayoutManager(context)
        adapter = WordAdapter(this)
        findRecycleView().adapter = adapter
        findRecycleView().addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
        // Inflated with the RecyclerView as parent but not attached, so it gets list layout params
        // while the adapter decides where it appears.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_list_empty, findRecycleView(), false)
        emptyView?.findViewById<TextView>(R.id.tv_empty)?.setTextColor(ContextCompat.getColor(ApplicationHolder.getApplication(), R.color.font_color_hint))
        emptyView?.findViewById<ImageView>(R.id.iv_empty)?.visibility = View.GONE
        adapter.setEmptyView(emptyView)

        adapter.setOnItemClickListener(SearchWordItemClickListener(this, context))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
    }

    /**
     * 显示内容
     */
    fun show(key: String?, hasLogo: Boolean, vm: BaseViewModel) {
        key?.let {
            findRecycleView()
            findViewById<RelativeLayout>(R.id.rl_logo).visibility = if (hasLogo) VISIBLE else GONE
            viewModel = vm
            // If coroutineScope is still null, nothing is launched and the list stays as it was.
            coroutineScope?.launch(Dispatchers.Main) {
                val list = coroutineScope?.async(Dispatchers.IO) {
                    val wordList: MutableList<DictWord> = arrayListOf()
                    //key 2 lower trim
                    val keyLowerTrim = key.lowercase(Locale.ROOT).trim()
                    // Keeps only ASCII letters and spaces. For example, "Hello, World! " becomes
                    // "hello, world!" and then "hello world". A key made only of punctuation or
                    // digits becomes empty, which skips the lookup and yields an empty list.
                    val keyForLike = keyLowerTrim.replace("[^a-zA-Z ]".toRegex(), "").lowercase(Locale.ROOT)
                    WelderexLogApi.error(TAG, "ocr key: $keyLowerTrim-->$keyForLike")
                    if (!TextUtils.isEmpty(keyForLike)) {
                        var wordResultList = viewModel?.getDictWordsByKey(keyForLike, WelderexAppEnvApi.gtypeId) //根据key获取单词列表
                        // When no direct match exists, the stem entry for the key is fetched and
                        // used as the single id to resolve.
                        if (wordResultList.isNullOrEmpty()) { //获取原型信息
                            wordResultList = mutableListOf(viewModel?.getCikuDataByKey(keyForLike.toCikuKey(), ".stem", WelderexAppEnvApi.gtypeId).toString())
                        }
                        if (!wordResultList.isNullOrEmpty()) {
                            //设置单词信息
                            for (wid in wordResultList) {
                                val wordInfo = viewModel?.getDictWordByUwid(wid, WelderexAppEnvApi.gtypeId)
                                if (wordInfo != null) {
                                    // An entry with a parent is shown as the parent's entry but
                                    // labelled with this entry's own word text.
                                    if (!TextUtils.isEmpty(wordInfo.parentUwid)) {
                                        viewModel?.getDictWordByUwid(wordInfo.parentUwid, WelderexAppEnvApi.gtypeId)?.let { entity ->
                                            entity.word = wordInfo.word
                                            wordList.add(entity)
                                        }
                                    } else {
                                        wordList.add(wordInfo)
                                    }
                                }
                            }
                        }
                    }
                    return@async wordList
                }?.await()

                // Set after the lookup, so the no-result message quotes the raw key and a tap on
                // it reaches onEmptyClick with that key.
                emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = WelderexAppStringApi.text2Html(context.getString(R.string.ocr_no_result, key))
                emptyView?.setOnClickListener(EnglishWordClickListener(this@EnglishWordShowSearchView, key, 1))
                val layoutParams: ViewGroup.LayoutParams = findRecycleView().layoutParams

                // With three or more results the list is capped at 300dp and scrolls; with zero to
                // two it wraps its content.
                if (list != null && list.size > 2) {
                    layoutParams.height = ScreenUtils.dpToPx(context, 300f)
                } else {
                    layoutParams.height = LayoutParams.WRAP_CONTENT
                }
                adapter.setNewData(list)
            }
        }

    }


    /**
     * 空结果点击，跳转单词搜索
     */
    internal fun onEmptyClick(key: String, view: View?) {
        //仅该应用类型跳转搜索页
        if (WelderexAppEnvApi.gtypeId == 8207) {
            // The code runs only when gtypeId equals 8207. For any other value the tap does
            // nothing and the popup stays open.
            Intent(context, WordSearchActivity::class.java).apply {
                putExtra("extra_search_key", key)
                // Needed because the view's context is a ContextWrapper that may not be an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
            // The popup is dismissed only after the search screen has been started.
            dismissCallBack?.invoke()
        }
    }

    /**
     * Only the close icon registers this listener, so every other id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismissCallBack?.invoke()
            }
        }
    }
}
