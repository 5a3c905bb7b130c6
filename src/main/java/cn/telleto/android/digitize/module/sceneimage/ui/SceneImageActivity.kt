/*
 * Shows the daily scene-image list as a single SceneImageListFragment inside a ViewPager whose tab
 * strip is hidden. initView builds that fragment and adds it to fragments, and the search listener
 * always works on fragments[0], so initView must run before any search. Tapping the toolbar search
 * icon swaps the title for a search field. Each text change then either restores the default list
 * or searches the fragment's current list. The view model's loading progress drives a circular
 * indicator in the toolbar and is refreshed on every resume.
 */
package cn.telleto.android.digitize.module.sceneimage.ui

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.telleto.android.digitize.widgets.CircleProgressBar
import cn.telleto.android.digitize.widgets.tablayout.SlidingTabLayout
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.DailyImageViewModel
import welderex.hub.TitledPagerAdapter
import kotlinx.coroutines.launch

/** 单词情境图片-列表 */
class SceneImageActivity : BaseActivity() {

    private var pagerAdapter : TitledPagerAdapter ?= null

    private var listFragment : SceneImageListFragment? = null

    /** The search input's watcher, added on the first tap of the search icon only. */
    private var searchWatcher: TextWatcher? = null

    private val viewModel by lazy {
        ViewModelProvider(
            this
        ).get(DailyImageViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_word_imagelist
    }

    override fun initData() {
        //搜索图标
        (findCachedView(R.id.iv_toolbar_right1) as ImageView).let {
            WelderexAppUiApi.setTint(it, ContextCompat.getColor(this, R.color.title_search_color))
        }
        //显示进度条
        (findCachedView(R.id.progress_toolbar) as CircleProgressBar).visibility = View.VISIBLE
        // Each value unpacks into loaded and total. The percentage is loaded / total * 100, so 3
        // of 12 gives 25.0. A total of zero or less skips the update, so no division by zero is
        // made.
        viewModel.progressData.observe(this) { (loaded, total) ->
            if (total > 0) {
                val progress = loaded.toFloat() / total * 100f
                (findCachedView(R.id.progress_toolbar) as CircleProgressBar).setProgress(progress)
            }
        }
    }

    override fun initView() {
        //设置标题文案
        (findCachedView(R.id.tv_toolbar_title) as TextView)
            .text = getString(R.string.title_daily_image)

        // 设置搜索按钮
        (findCachedView(R.id.iv_toolbar_right1) as ImageView).setImageResource(R.drawable.ic_scb_search)
        (findCachedView(R.id.iv_toolbar_right1) as ImageView).visibility = View.VISIBLE
        // 点击搜索图标显示搜索栏
        (findCachedView(R.id.iv_toolbar_right1) as ImageView).setOnClickListener {
            findCachedView(R.id.idiom_center_title)?.visibility = View.GONE
            findCachedView(R.id.tv_toolbar_title)?.visibility = View.GONE
            findCachedView(R.id.search_input_layout)?.visibility = View.VISIBLE
            findCachedView(R.id.back_btn)?.setOnClickListener {
                finish()
            }
            findCachedView(R.id.delete_input_btn)?.setOnClickListener {
                (findCachedView(R.id.tv_search_content) as EditText).setText("")
            }
            if (searchWatcher == null) searchWatcher = (findCachedView(R.id.tv_search_content) as EditText).doAfterTextChanged {
                searchListener(it?.toString() ?: "")
            }
        }
        // 默认隐藏搜索栏
        findCachedView(R.id.search_input_layout)!!.visibility = View.GONE

        // The fragment is created only once and is given index_type 1021 as its argument.
        if (listFragment == null) {
            listFragment = SceneImageListFragment()
            listFragment!!.arguments = Bundle().apply {
                putInt("index_type", 1021)
            }
        }
        // This fragment becomes fragments[0], the element searchListener reads.
        listFragment?.let { fragments.add(it) }

        pagerAdapter = TitledPagerAdapter(supportFragmentManager, fragments, arrayOf("A-Z"))
        (findCachedView(R.id.vp_imagelist) as ViewPager).adapter = pagerAdapter
        // 隐藏列表与图片切换按钮
        (findCachedView(R.id.tab_layout) as SlidingTabLayout).setViewPager((findCachedView(R.id.vp_imagelist) as ViewPager))
        (findCachedView(R.id.tab_layout) as SlidingTabLayout).visibility = View.GONE
    }

    /** The button that clears the search input. */
    fun getClearButton(): ImageView = findCachedView(R.id.delete_input_btn) as ImageView

    override fun onResume() {
        super.onResume()
        // The data is reloaded on each resume, including the first one.
        viewModel.refresh()
    }

    override fun finish() {
        // The keyboard is hidden before the activity closes so that the search field's keyboard is
        // not left on screen.
        WelderexAppKeyboardApi.hideKeyboard(findCachedView(R.id.tv_search_content) as EditText)
        finishActivity()
    }

    /**
     * This lambda reads fragments only when it runs, so it is safe to declare before the fragments
     * list below.
     */
    private val searchListener : (String) -> Unit = { inputText->
        //清空列表和空白搜索, 回到默认列表
        if (inputText.isEmpty()) {
            (findCachedView(R.id.delete_input_btn) as ImageView).visibility = View.GONE
            // Clearing the input hides the clear button and reloads the unfiltered list.
            fragments[0].loadData5()
        } else {
            // 在输入了内容的情况下显示搜索内容
            (findCachedView(R.id.delete_input_btn) as ImageView).visibility = View.VISIBLE
            val fragment = fragments[0]
            // Trims the input and removes every space, so " a b " becomes "ab".
            val keyword = inputText.trim().toString().replace(" ", "")
            fragment.tvHint?.text = fragment.getString(R.string.search_ing_hint)
            // If the fragment has no loaded list yet, the hint is still shown but no search is
            // started.
            val list = fragment.viewModel.listData.value
            if (list != null) {
                fragment.launch {
                    // The search runs in the fragment's coroutine, starting at index 0 of the
                    // whole list.
                    fragment.searchList(list, 0, keyword)
                }
            }
        }
    }

    /**
     * This list is shared with code outside the class, and searchListener relies on index 0
     * existing.
     */
    internal val fragments = ArrayList <SceneImageListFragment>()
}
