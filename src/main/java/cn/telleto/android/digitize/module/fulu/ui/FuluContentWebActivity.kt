/*
 * Shows fulu content pages in a web view, either as one word fragment placed in a container or as
 * a ViewPager2 of pages built from a list of word ids. readIntentAndShow reads the extras, trims
 * the list when the dtype is unauthorized, and puts the toolbar setup into the shared
 * FuluCacheViewModel. It then starts the intro load on IO with a LabelLogTask callback and takes
 * the fragment path or the pager path. The adapter is created lazily and is the same instance that
 * the layout binds and that the pager path fills. onNewIntent swaps the intent and runs the whole
 * flow again.
 */
package cn.telleto.android.digitize.module.fulu.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import cn.telleto.android.digitize.module.base.BaseBindingActivity
import cn.telleto.android.digitize.pojo.BaseToolbarConfig
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.BackClickHandler
import welderex.hub.BindingConfig
import welderex.hub.ClickDispatcher6
import welderex.hub.FilterKeys
import welderex.hub.FuluCacheViewModel
import welderex.hub.FuluContentPagerAdapter
import welderex.hub.LicenseChecker
import welderex.hub.LoadModuleIntroAction
import welderex.hub.SearchSuggestViewModel
import welderex.hub.StatusBarHelper
import welderex.hub.TypedPair
import welderex.hub.initViewPager

import kotlinx.android.synthetic.main.activity_clean_webview_binding.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FuluContentWebActivity: BaseBindingActivity() {
    /**
     * When non-empty, this id selects the single-fragment path, and LabelLogTask logs it instead
     * of a list entry.
     */
    var wordUwid: String? = null
    var autoWordUwid: String? = null
    var pageTitle: String? = null
    var pageDtype: String? = null
    var pageFrom: Int? = null
    /**
     * Index into listData that sets the first pager item and the entry LabelLogTask logs; it is 0
     * when the extra is missing.
     */
    var listPosition: Int = 0
    var listData: List<String>? = null
    var pageFragment: FuluContentPageWebFragment? = null
    /** Event label of the shown page, "app_41_" plus the intro title. */
    var labelKey: String? = null

    /**
     * Overwritten on every read of the intent; a missing extra gives -1, not 811.
     */
    var pageType: Int = 811
    /**
     * Built on first access, which can come from getBindingConfig before any intent data is read.
     */
    private val adapterLazy = lazy { FuluContentPagerAdapter(this) }
    private val viewModelLazy = lazy{getViewModel(FuluCacheViewModel::class.java)}
    private val searchTipsViewModel by lazy { ViewModelProvider(this).get(SearchSuggestViewModel::class.java) }

    /** Reads the intent and shows the word or the pager; BaseActivity runs it in initData. */
    override fun readIntentAndShow() {
         launch(Dispatchers.Main) {
             pageTitle = intent.getStringExtra("extra_page_title")
             pageDtype = intent.getStringExtra("extra_page_dtype")
             wordUwid = intent.getStringExtra("extra_word_uwid")
             autoWordUwid = intent.getStringExtra("extra_word_auto_uwid")
             // A missing extra gives 2, which shows the search button unless the page type is 820.
             pageFrom = intent.getIntExtra("extra_page_from", 2)
             pageType = intent.getIntExtra("extra_page_type",-1)
             listPosition = intent.getIntExtra("extra_list_pos", DEFAULT_INDEX)
             if (intent.hasExtra("extra_list_data")) {
                 listData = intent.getStringArrayListExtra("extra_list_data")
                 // Without authorization only the first 10 entries are kept
                 if (!LicenseChecker.StudyHelper.isAuthorized(pageDtype)){
                     val list = listData
                     if (list != null && list.size > 10) {
                         // For example, 25 ids become the first 10. subList is a view over the
                         // list that came from the intent.
                         listData = listData?.subList(0, 10)
                     }
                 }
             }
             val toolbarConfig = BaseToolbarConfig().apply {
                 setBackClickListener(BackClickHandler(this@FuluContentWebActivity, 0))
                 title.set(pageTitle)
                 // The search button is only shown outside page type 820 and page source 1
                 when {
                     // This branch is checked first, so type 820 hides the button even when
                     // pageFrom is 2.
                     pageType == 820 -> {
                     }
                     pageFrom == 1 -> {
                     }
                     else -> {
                         drawableBtnOne.value = ContextCompat.getDrawable(this@FuluContentWebActivity, R.drawable.ic_fulu_word_search)
                         drawableBtnOneClick.value = ClickDispatcher6(this@FuluContentWebActivity, 2)
                     }
                 }
             }
             pageViewModel.toolbarConfig.value = toolbarConfig
             pageViewModel.mode = pageFrom
             val viewModel = pageViewModel
             val type = pageType
             val dtype = pageDtype
             // These values are copied into locals here, so the IO coroutine works with the values
             // from this read.
             val introAction = LoadModuleIntroAction(dtype,type,viewModel)
             val labelTask = LabelLogTask(this@FuluContentWebActivity)
             viewModel.run {
                 // The label task reads listPosition, listData and wordUwid only when it is
                 // invoked, so it sees whatever values the activity holds at that moment.
                 viewModelScope.launch(Dispatchers.IO) { introAction.invoke(labelTask) }
             }

             // Single-word path: the pager is hidden and a new fragment fills the container.
             if (!wordUwid.isNullOrEmpty()) {
                 vp_fulu_content_web.visibility = View.GONE
                 val fragment = FuluContentPageWebFragment.newInstance(wordUwid, autoWordUwid)
                 pageFragment = fragment
                 addChildFragment(R.id.fl_fulu_web_content,fragment)
             } else {
                 vp_fulu_content_web.visibility = View.VISIBLE
                 // On a repeated intent, a word fragment left from an earlier call is removed so
                 // it does not cover the pager.
                 pageFragment?.let {
                     if (it.isAdded) it.parentFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                 }
                 pageFragment = null
                 // A null list gives an empty pager instead of failing.
                 adapterLazy.value.urls = listData?.toMutableList() ?: mutableListOf()
                 adapterLazy.value.notifyDataSetChanged()
                 // ViewPager2 clamps the index to the adapter size, so position 15 with 10 trimmed
                 // ids lands on item 9. The false value jumps to the page without scrolling.
                 vp_fulu_content_web.setCurrentItem(listPosition, false)
                 this@FuluContentWebActivity.launch {
                     delay(1000)
                 }

             }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    /** Sets up the pager once the views exist. */
    override fun initView() {
        landscapeLocked = true
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        vp_fulu_content_web.initViewPager()
        vp_fulu_content_web.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                // Position 0 with 10 urls posts "1/10".
                pageViewModel.messageLive.postValue("${pos+1}/${adapterLazy.value.urls.size}")
                // Null when the view model has no code; the pair below then holds the text "null".
                val code = pageViewModel.code?.let { FilterKeys.codeFor(it.toInt()) }
                // Logs the loaded word's parent uwid, or the fragment's own wordUwid when none is
                // loaded. If no fragment is found, null is logged.
                pageViewModel.logDtype(getCurrentFragment()?.let { "${it.wordViewModel.wordInfo.value?.parentUwid ?: "${it.wordUwid}"}" })

                // Nothing is posted while studyEventHolder is null.
                studyEventHolder?.codeLive?.value = TypedPair("$code", true)
                launch {
                    delay(1000)
                }



            }
        })
    }

    override fun getBindingConfig(): BindingConfig? {
        val config = BindingConfig(R.layout.activity_clean_webview_binding, pageViewModel)
        // The layout binds the same adapter instance that readIntentAndShow fills.
        config.addBindingParam(2, adapterLazy.value)
        return config
    }

    val pageViewModel: FuluCacheViewModel
        get() = viewModelLazy.value

    /**
     * A page's in-page dialog opened or closed: the status bar dims while it is open and the
     * toolbar mask, where the layout has one, covers the toolbar, as the other word web pages do.
     */
    fun showWebDialog(show: Boolean) {
        findViewById<View>(R.id.toolbar_mask)?.visibility = if (show) View.VISIBLE else View.GONE
        StatusBarHelper.setStatusBarColor(
            this,
            ContextCompat.getColor(this, if (show) R.color.base_half_black else R.color.base_transparent)
        )
    }

    // ViewPager2 tags its page fragments as "f" + item position
    fun getCurrentFragment(): FuluContentPageWebFragment? {
        // Returns null on the single-word path or before the current page's fragment exists.
        return supportFragmentManager
            .findFragmentByTag("f${vp_fulu_content_web.currentItem}") as? FuluContentPageWebFragment
    }

    companion object {
        /**
         * Start position used when the intent has no list position.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Must come before readIntentAndShow, which reads extras from getIntent(). Fields are not
        // reset, so listData from an earlier intent stays if the new one has none.
        setIntent(intent)
        readIntentAndShow()
    }
}
