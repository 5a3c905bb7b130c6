/*
 * Hosts a ViewPager2 of word pages and a bottom toolbar for collecting, stepping to the previous
 * or next word, sharing, settings, full-text search and hiding content. Intents go to
 * WordIntentLoader. openWord rebuilds the page list with loadWordList off the main thread, keeps
 * only the adapter's selected cached fragment and moves the pager to the requested word.
 * currentUwid, set by openWord and by the page change callback, is the key the toolbar actions use
 * to find the shown fragment in pageAdapter.pageFragments. englishWordThemeZici picks grey or
 * green colours for each toolbar repaint, and updateToolbarMenuStatus also redoes the collect and
 * previous/next buttons.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.Intent
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.widgets.dialog.DialogEnglishWordDetailSetting
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AddWebViewToSwipeTarget
import welderex.hub.AnalyticsKeys
import welderex.hub.LockStateToggleClick
import welderex.hub.CollectionDismissAction
import welderex.hub.DialogHelper
import welderex.hub.DictDataParser
import welderex.hub.LogUtils
import welderex.hub.LogoutConfirmAction
import welderex.hub.LongPreferenceDelegate
import welderex.hub.PromotionHub
import cn.telleto.android.digitize.module.dict.adapter.WordPageAdapter as PageAdapter
import cn.telleto.android.digitize.module.dict.adapter.WordPageAdapterRefreshAction
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ScreenUtilsHolder
import welderex.hub.SettingDoneCallback
import welderex.hub.ShareContentProvider
import welderex.hub.ShowWordSettingAction
import welderex.hub.SearchSuggestViewModel
import welderex.hub.TranslationHistoryDb
import welderex.hub.ViewPagerUtils
import welderex.hub.WordIntentLoader
import welderex.hub.trackWordEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 翻页词典
 */
class WordPagesActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stored by LongPreferenceDelegate under key "043_01" with default 0. Inside this class it is
     * read only through wordMMKVColorSwitch.
     */
    var wordThemeZici by LongPreferenceDelegate("043_01", 0)
    /** The same theme switch under the name WordPageFragment reads. */
    val wordMMKVColorSwitch: Int get() = wordThemeZici
    /**
     * Toolbar theme switch with key "043_02" and default 0. A value of 0 selects the grey colour
     * resources and any other value the green ones, in each colour choice of this class and in
     * updateToolbarColor.
     */
    var englishWordThemeZici by LongPreferenceDelegate("043_02", 0)
    /**
     * 1 means page content is shown and 0 means hidden. The iv_content_show click flips it and
     * pushes the change to every cached page. Key "053", default 1.
     */
    var showContent by LongPreferenceDelegate("053", 1)
    /**
     * Key "033_2", default true. Inside this class it is read and written only through
     * shouldShowWordPageGuideView.
     */
    var showImageGuideEnglishPage by LongPreferenceDelegate("033_2", true)
    /** The one-time page guide flag under the name WordPageFragment reads and clears. */
    var shouldShowWordPageGuideView: Boolean
        get() = showImageGuideEnglishPage
        set(value) { showImageGuideEnglishPage = value }
    /** True while this screen is resumed (WordPageFragment shows the purchase dialog only then). */
    val isForeground: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    /**
     * Built on first use with ReflectiveViewModelFactory and scoped to this activity. Its
     * lockState drives the inner search icon tint and is reset to 0 on each page selection.
     */
    val viewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(SearchSuggestViewModel::class.java)
    }
    private var wordUwids: List<String>? = null
    /** The word list this screen pages through (set by the opener, cleared in onDestroy). */
    val uwidQueue: ArrayList<String> get() = WelderexAppResApi.getUwidQueue()
    /**
     * Created in initData. Every use is null-safe, so a call that arrives before then skips its
     * adapter work; for example, openWord skips its list rebuild.
     */
    private var pageAdapter: PageAdapter? = null
    private var selectedUwid: String? = null
    private var navUwid: String? = null
    private var navBookId: String? = null
    /**
     * The uwid of the page on screen, used as the key into pageAdapter.pageFragments by share,
     * full-text search and refreshCurrentPage. It may be a timestamp-style group id, which
     * resolveUwid turns into the tapped word before collecting.
     */
    var currentUwid: String? = null

    /**
     * A link to the word already shown: WordPageJsInterface stores the target uwid, sense index
     * and auto uwid here, and WordPageFragment hands them to the reloaded page, then clears them.
     */
    var jumpUwid: String? = null
    var jumpSenseIndex: String? = null
    var jumpAutoUwid: String? = null

    /** The same jump under the names WordPageFragment reads. */
    var jumpAuto_uwid: String?
        get() = jumpUwid
        set(value) { jumpUwid = value }
    var senseIndex: String?
        get() = jumpSenseIndex
        set(value) { jumpSenseIndex = value }
    var auto_uwid: String?
        get() = jumpAutoUwid
        set(value) { jumpAutoUwid = value }
    /**
     * Keeps currentUwid in step with the pager. For a position inside itemIds it stores that uwid,
     * then refreshes the previous/next and collect buttons, which read the current item and
     * currentUwid.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            WelderexLogApi.error(logTag(), "onPageSelected() position=$position")
            // A null itemIds counts as 0, so any position at or beyond the list size skips the
            // uwid update instead of indexing out of range.
            val itemIdCount = pageAdapter?.itemIds?.count() ?: 0
            if (position < itemIdCount) {
                pageAdapter?.itemIds!!.get(position).let {
                    LogUtils.logUwid("onPageSelected() uwid=", it, WelderexLogApi, logTag())
                    currentUwid = it
                    updatePreOrNextStatus()
                    updateCollectButton()
                }
            }
            // Runs even when the position was skipped above, so every page change clears the lock
            // state and the search icon falls back to the theme colour.
            viewModel.lockState.postValue(0)
        }
    }

    /**
     * The adapter is created and attached before the intent is loaded, so if loading reaches
     * openWord, pageAdapter is already set. openWord skips the list rebuild while pageAdapter is
     * null.
     */
    override fun initData() {
        pageAdapter = PageAdapter(this)
        findViewById<ViewPager2>(R.id.view_pager).adapter = pageAdapter
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(pageChangeCallback)
        intent?.let {
            launch {
                WordIntentLoader(it, this@WordPagesActivity).load()
            }
        }
        // Type 1 re-checks the collect star for the current word. Type 5 is acted on only while
        // this screen is not resumed: it asks the shown page's JS interface to reload its
        // collection states.
        registerFavoriteDataChangeListener { _, type ->
            if (type == 1) {
                updateCollectButton()
            }
            if (type == 5 && !resumed) {
                pageAdapter?.pageFragments?.get(currentUwid)?.let { cidIsChange ->
                    cidIsChange.jsInterface?.reloadCollectionStautes(cidIsChange.uwid)
                }
            }
        }
        // Each state change reloads the shown page and repaints the toolbar unlocked via
        // refreshCurrentPage.
        addOnStateChangedListener {
            refreshCurrentPage(this)
        }
        // A lockState of 1 paints the inner search icon red. 0, null or any other value gives the
        // theme's enabled colour: grey for englishWordThemeZici 0, green otherwise.
        viewModel.lockState.observe(this) {
            ViewPagerUtils.setTintColor(findViewById(R.id.iv_inner_search), ContextCompat.getColor(this, when {
                (it != null && it == 1) -> R.color.main_red
                englishWordThemeZici == 0 -> R.color.english_font_color_title_theme_grey_icon_enable
                else -> R.color.english_font_color_title_theme_green_icon_enable
            }))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_word_viewpage

    /**
     * The menu stub is inflated before the lookups below, because views inside a ViewStub cannot
     * be found until it is inflated.
     */
    override fun initView() {
        //工具栏
        findViewById<ViewStub>(R.id.wordMenuViewStub).inflate()
        // Only 1 and 0 set an icon; any other stored value leaves the layout's own image.
        when (showContent) {
            1 -> findViewById<ImageView>(R.id.iv_content_show).setImageResource(R.drawable.ic_content_display)
            0 -> findViewById<ImageView>(R.id.iv_content_show).setImageResource(R.drawable.ic_content_hide)
        }
        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_title_close)
        // Opens the reading screen with the word's bookId when it is all digits, otherwise with
        // currentUwid. For example, bookId "123" sends "123", while a null bookId or "b12" sends
        // currentUwid. CLEAR_TOP with SINGLE_TOP reuses a ReadFlutterModuleActivity already in the
        // task and drops the activities above it.
        ViewPagerUtils.setClickListener(findViewById<ImageView>(R.id.iv_reading_search)) {
            val intent = Intent(this, ReadFlutterModuleActivity::class.java)
            val bookId = viewModel.getDictWordByUwid(currentUwid)?.bookId
            if (bookId != null && TextUtils.isDigitsOnly(bookId)) {
                intent.putExtra("extra_data", bookId)
            } else {
                intent.putExtra("extra_data", currentUwid)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.iv_collect).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pre_word).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_next_word).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_word_share).setOnClickListener(this)
        // Enabled here because a tap on this button disables it as the settings dialog opens.
        findViewById<ImageView>(R.id.iv_word_setting).isEnabled = true
        findViewById<ImageView>(R.id.iv_word_setting).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_full_text_search).setOnClickListener(this)
        // Unlike the other buttons, this one uses LockStateToggleClick instead of onClick.
        findViewById<ImageView>(R.id.iv_inner_search).setOnClickListener(LockStateToggleClick(this))
    }

    /** The same as [openWord], under the names the word pages and purchase callbacks use. */
    fun searchByUwid(uwid: String?) = openWord(uwid)

    fun loadWordData(uwid: String?) = openWord(uwid)

    fun openWordPage(uwid: String?) = openWord(uwid)

    /** A word picked in a page's list opens as the next page. */
    fun onWordSelected(uwid: String?) = openWord(uwid)

    /**
     * A null uwid does nothing. Otherwise a coroutine logs the analytics key when pagePrefix is
     * set, rebuilds the page list if the adapter exists, then makes uwid current and brings its
     * page up. loadWordList places uwid last, so after a rebuild it is the final page.
     */
    fun openWord(uwid: String?) {
        uwid?.let {
            launch {
                viewModel.pagePrefix?.let { prefix ->
                    AnalyticsKeys.trackEventWithKeyPrefix("${prefix}_$uwid", "app_22_")
                }
                pageAdapter?.let { adapter ->
                    //1. load word list and update viewPager2
                    val list = async(Dispatchers.IO) { loadWordList(uwid) }.await()
                    // Keys are copied to an array first so entries can be removed while looping.
                    // Every cached fragment except the one for the adapter's selectedId is dropped
                    // before the list is replaced.
                    val keys = adapter.pageFragments.keys.toTypedArray()
                    for (key in keys) {
                        if (key != adapter.selectedId) {
                            adapter.pageFragments.remove(key)
                        }
                    }
                    WelderexLogApi.error(adapter.tag, "fragmentCacheMap = ${adapter.pageFragments.keys}")
                    adapter.itemIds = list
                    // itemIds is already replaced before this refresh is queued, so the page
                    // lookup below reads the new list whatever the refresh's timing.
                    WelderexAppThreadApi.executeUiTask(WordPageAdapterRefreshAction(adapter))
                    //2. move to uwid page
                }
                // Set before moving, so refreshCurrentPage below looks up the fragment for the new
                // word. The page callback sets it again from the list on a page change.
                currentUwid = uwid
                pageAdapter?.itemIds?.let {
                    if (it.contains(uwid)) {
                        val page = it.indexOf(uwid)
                        // setCurrentItem on the page already shown fires no onPageSelected, so
                        // that case reloads the page through refreshCurrentPage instead. A
                        // different page is reached without animation, and the callback updates
                        // the toolbar.
                        if (page == findViewById<ViewPager2>(R.id.view_pager).currentItem) {
                            refreshCurrentPage(this@WordPagesActivity)
                        } else {
                            findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps the pager by offset: -1 from the previous button and 1 from the next one. With fewer
     * than two pages it returns without moving. The scroll is animated, and onPageSelected then
     * updates currentUwid and the buttons.
     */
    fun swipeWordHistory(offset: Int) {
        WelderexLogApi.error(logTag(), "swipWordHistory() offset=$offset")
        val count = pageAdapter?.itemCount ?: 0
        if (count < 2) {
            return
        }
        val page = findViewById<ViewPager2>(R.id.view_pager).currentItem + offset
        if (page >= 0 || page < count) {
            findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(page)
        }
    }

    /**
     * Resolves currentUwid first, so a group entry shows the star of its tapped word. For a null
     * or empty result the button is left as it was. Collected words get the collect colour; others
     * get the theme's enabled colour.
     */
    fun updateCollectButton() {
        val uwid = resolveUwid(currentUwid)
        if (!uwid.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.iv_collect).isEnabled = true
            val collected = DBCollectionApi.isWordInCollection(uwid)
            findViewById<ImageView>(R.id.iv_collect).setImageResource(if (collected) R.drawable.ic_star_selected else R.drawable.ic_star_unselected)
            WelderexAppUiApi.setTint(findViewById(R.id.iv_collect), ContextCompat.getColor(this, when {
                collected -> R.color.font_color_collect
                englishWordThemeZici == 0 -> R.color.english_font_color_title_theme_grey_icon_enable
                else -> R.color.english_font_color_title_theme_green_icon_enable
            }))
        }
    }

    /**
     * With two or more pages, previous is enabled past the first item and next before the last;
     * for example, 3 pages on item 2 enables previous only. Fewer than two pages disables both.
     * Tints are chosen from isEnabled, so they must come after it is set.
     */
    fun updatePreOrNextStatus() {
        WelderexLogApi.error(logTag(), "updatePreOrNextStatus()")
        val count = pageAdapter?.itemCount ?: 0
        if (count < 2) {
            findViewById<ImageView>(R.id.iv_pre_word)?.isEnabled = false
            findViewById<ImageView>(R.id.iv_next_word)?.isEnabled = false
        } else {
            findViewById<ImageView>(R.id.iv_pre_word)?.isEnabled = findViewById<ViewPager2>(R.id.view_pager).currentItem > 0
            findViewById<ImageView>(R.id.iv_next_word)?.isEnabled = findViewById<ViewPager2>(R.id.view_pager).currentItem != count - 1
        }
        val enableColor = ContextCompat.getColor(this, when (englishWordThemeZici) {
            0 -> R.color.english_font_color_title_theme_grey_icon_enable
            else -> R.color.english_font_color_title_theme_green_icon_enable
        })
        val disableColor = ContextCompat.getColor(this, when (englishWordThemeZici) {
            0 -> R.color.english_font_color_title_theme_grey_icon_disable
            else -> R.color.english_font_color_title_theme_green_icon_disable
        })
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_pre_word), if (findViewById<ImageView>(R.id.iv_pre_word).isEnabled) enableColor else disableColor)
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_next_word),
            when {
                !findViewById<ImageView>(R.id.iv_next_word).isEnabled -> disableColor
                else -> enableColor
            })
    }

    /** Enabled when the page's content is open, locked otherwise (WordPageFragment after a load or around a purchase). */
    fun setToolbarEnabled(enabled: Boolean) = updateToolbarMenuStatus(!enabled)

    /**
     * Repaints the whole toolbar for the theme. Back and settings get the enabled tint, the title
     * bar and status bar get the theme background, and the menu is made visible. isLock disables
     * full-text search and the content toggle, while collect and previous/next are redone by their
     * own methods.
     */
    fun updateToolbarMenuStatus(isLock: Boolean) {
        WelderexLogApi.error(logTag(), "updateToolbarMenuStatus() isLock=$isLock")
        val enableColor = ContextCompat.getColor(this, when (englishWordThemeZici) {
            0 -> R.color.english_font_color_title_theme_grey_icon_enable
            else -> R.color.english_font_color_title_theme_green_icon_enable
        })
        val disableColor = ContextCompat.getColor(this, when (englishWordThemeZici) {
            0 -> R.color.english_font_color_title_theme_grey_icon_disable
            else -> R.color.english_font_color_title_theme_green_icon_disable
        })
        val titleBackgroundColor = ContextCompat.getColor(this, when (englishWordThemeZici) {
            0 -> R.color.color_english_toolbar_wordpage
            else -> R.color.color_english_toolbar_wordpage_green
        })
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_back), enableColor)
        findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(titleBackgroundColor)
        ScreenUtilsHolder.ScreenUtils.setStatusBarColor(this, titleBackgroundColor)
        findViewById<LinearLayout>(R.id.word_page_menu).visibility = View.VISIBLE
        //底部菜单图标状态
        findViewById<ImageView>(R.id.iv_full_text_search).isEnabled = !isLock
        findViewById<ImageView>(R.id.iv_content_show).isEnabled = !isLock
        updateCollectButton()
        updatePreOrNextStatus()
        // Share keeps whatever enabled state it has; refreshCurrentPage sets it true. Each of
        // these three tints reads isEnabled after the lines above have set it.
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_word_share), if (findViewById<ImageView>(R.id.iv_word_share).isEnabled) enableColor else disableColor)
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_full_text_search), if (findViewById<ImageView>(R.id.iv_full_text_search).isEnabled) enableColor else disableColor)
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_content_show), if (findViewById<ImageView>(R.id.iv_content_show).isEnabled) enableColor else disableColor)
        WelderexAppUiApi.setTint(findViewById<ImageView>(R.id.iv_word_setting), enableColor)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_collect -> { //单词收藏
                // Works on the resolved word, so a group entry collects the word tapped in it.
                // Signed-out users get a sign-on dialog. A word already collected, or a default
                // collection id of 99999, opens the add-collection dialog. Otherwise the word goes
                // straight into the default collection and the star is repainted.
                val uwid = resolveUwid(currentUwid)
                if (!uwid.isNullOrEmpty()) {
                    AnalyticsKeys.trackWordEvent(uwid, "app_26_")
                    if (!WelderexAppAccountApi.isLogin()) {
                        DialogHelper.showCommonDialogTwoTitles(currentActivity, null, R.string.add_collection_after_sign_on, R.string.sign_on_now, LogoutConfirmAction(this))
                    } else {
                        val collected = DBCollectionApi.isWordInCollection(uwid)
                        val defaultCollectionId = DBCollectionApi.getDefaultCollectionFid(1)
                        if (collected || defaultCollectionId == 99999) {
                            val dialog = DialogHelper.showAddCollection(currentActivity, 1, uwid)
                            if (dialog != null) {
                                dialog.dismissCallback = CollectionDismissAction(this)
                            }
                        } else {
                            DBCollectionApi.addCollectionWord(1, defaultCollectionId, uwid)
                            updateCollectButton()
                        }
                    }
                }
            }
            R.id.iv_pre_word -> { // 上一个单词
                swipeWordHistory(-1)
            }
            R.id.iv_next_word -> { //下一个单词
                swipeWordHistory(1)
            }
            R.id.iv_word_share -> { //分享
                // Works only when the current word's fragment is cached. The page's swipe_target
                // views are removed before the share dialog shows, and AddWebViewToSwipeTarget
                // gets the fragment as the dismiss callback. requireView throws if the fragment
                // has no view.
                pageAdapter?.pageFragments?.get(currentUwid)?.let {
                    val uwid = it.uwid
                    if (!uwid.isNullOrEmpty()) {
                        it.requireView().findViewById<FrameLayout>(R.id.swipe_target).removeAllViews()
                        val activity = it.activity
                        val provider = ShareContentProvider(uwid, SearchSuggestViewModel.buildShareUrl(it.uwid))
                        if (activity != null) {
                            val dialog = DialogShareContent()
                            dialog.shareType = "1"
                            dialog.shareProvider = provider
                            dialog.show(activity.supportFragmentManager, "DialogShareContent")
                            dialog.dismissCallback = AddWebViewToSwipeTarget(it)
                        }
                    }
                }
            }
            R.id.iv_word_setting -> {
                // The button is disabled on the tap, so repeated taps cannot open a second dialog.
                // ShowWordSettingAction runs when the dialog is dismissed.
                findViewById<ImageView>(R.id.iv_word_setting).isEnabled = false
                val activity = currentActivity
                if (activity != null) {
                    val dialog = DialogEnglishWordDetailSetting()
                    dialog.show(activity.supportFragmentManager, "DialogEnglishWordDetailSetting")
                    dialog.dismissCallback = ShowWordSettingAction(this, SettingDoneCallback.DEFAULT)
                }
            }
            R.id.iv_full_text_search -> {
                // Hands full-text search to the shown page's JS interface. Nothing happens if the
                // fragment is not cached or has no interface.
                pageAdapter?.pageFragments?.get(currentUwid)?.let {
                    it.jsInterface?.brigeShowMask()
                }
            }
            R.id.iv_content_show -> {
                // Flips between 1 and 0, and any stored value other than 1 becomes 1. The icon and
                // every cached page follow the new value.
                if (showContent == 1) {
                    showContent = 0
                    findViewById<ImageView>(R.id.iv_content_show).setImageResource(R.drawable.ic_content_hide)
                    applySettingToAllPages()
                } else {
                    showContent = 1
                    findViewById<ImageView>(R.id.iv_content_show).setImageResource(R.drawable.ic_content_display)
                    applySettingToAllPages()
                }
            }
        }
    }

    /**
     * The callback is unregistered before super.onDestroy. The shared uwid queue the opener set is
     * cleared so it does not outlive this screen.
     */
    override fun onDestroy() {
        findViewById<ViewPager2>(R.id.view_pager).unregisterOnPageChangeCallback(pageChangeCallback)
        WelderexAppResApi.setUwidQueue(null)
        super.onDestroy()
    }

    /**
     * Back first closes the page guide if it is showing and consumes the key; otherwise the
     * default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<LinearLayout>(R.id.ll_word_page_guide).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.ll_word_page_guide).visibility = View.GONE
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Takes the same loading path as initData, on the intent delivered here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            launch {
                WordIntentLoader(it, this@WordPagesActivity).load()
            }
        }
    }

    /** After the word settings change: reloads the shown page and retints the toolbar. */
    fun refreshPageState() = refreshCurrentPage(this)

    /** Enables or disables the bottom menu's buttons (off while the purchase dialog is up; setToolbarEnabled then redoes their states). */
    fun setMenuEnabled(enabled: Boolean) {
        val menu = findViewById<LinearLayout>(R.id.word_page_menu) ?: return
        for (i in 0 until menu.childCount) menu.getChildAt(i).isEnabled = enabled
    }

    /**
     * After the purchase dialog closes: while a limit-time offer runs, claims its coupon and shows the
     * limit-time purchase screen (PromotionHub; the claim is a request, so it runs off the main thread).
     */
    fun requestCouponPurchaseDialog() {
        val nid = PromotionHub.getLimitTimeNowNid()
        if (nid.isEmpty() || !PromotionHub.isLimitTimePurchaseValid()) return
        launch(Dispatchers.IO) { PromotionHub.getCouponAndShowLimitTimePurchaseActivity(nid) }
    }

    fun setMenuVisible(visible: Boolean) {
        // GONE removes the menu from layout, and updateToolbarMenuStatus sets it VISIBLE again on
        // each repaint.
        findViewById<LinearLayout>(R.id.word_page_menu).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Pushes the current settings to every cached page. Each JS interface, when present, gets
     * settingDone with the share URL built from the page's uwid, and each page redraws its
     * indicator background.
     */
    private fun applySettingToAllPages() {
        pageAdapter?.pageFragments?.values?.forEach { fragment ->
            if (fragment.jsInterface != null) {
                fragment.jsInterface?.settingDone(SearchSuggestViewModel.buildShareUrl(fragment.uwid))
            }
            fragment.updateIndicatorBackground()
        }
    }

    companion object {
        /**
         * Sets only the status bar colour. isLock chooses the half variants, and
         * englishWordThemeZici 0 chooses the grey set, otherwise green; for example, locked with
         * theme 1 gives color_toolbar_wordpage_green_half.
         */
        fun updateToolbarColor(wordPageActivity: WordPagesActivity, isLock: Boolean) {
            ScreenUtilsHolder.ScreenUtils.setStatusBarColor(wordPageActivity, ContextCompat.getColor(wordPageActivity, when {
                isLock -> when {
                    wordPageActivity.englishWordThemeZici == 0 -> R.color.color_toolbar_wordpage_half
                    else -> R.color.color_toolbar_wordpage_green_half
                }
                else -> when {
                    wordPageActivity.englishWordThemeZici == 0 -> R.color.color_toolbar_wordpage
                    else -> R.color.color_toolbar_wordpage_green
                }
            }))
        }

        /** After the purchase dialog closes, the current word is reloaded, as the other purchase callbacks do. */
        fun onPurchaseDismissed(wordPageActivity: WordPagesActivity) = refreshCurrentPage(wordPageActivity)

        /**
         * Reloads the shown word if its fragment is cached, then re-enables share and repaints the
         * toolbar unlocked. Used on lifecycle state changes, by openWord when the target page is
         * already shown, and by refreshPageState and onPurchaseDismissed.
         */
        fun refreshCurrentPage(wordPageActivity: WordPagesActivity) {
            wordPageActivity.pageAdapter?.let {
                it.pageFragments?.get(wordPageActivity.currentUwid)?.let { fragment ->
                    fragment.loadWordData()
                }
            }
            wordPageActivity.findViewById<ImageView>(R.id.iv_word_share).isEnabled = true
            wordPageActivity.updateToolbarMenuStatus(isLock = false)
        }

        /**
         * Maps a uwid that passes isValidTimestamp to one word of its history group:
         * splitWords[lastIndex].uwid when lastIndex is in range, else null. For example, lastIndex
         * 1 with 3 words gives the second word, while lastIndex 3 gives null. A missing history
         * record also gives null, a non-numeric id looks up -1, and other uwids pass through
         * unchanged.
         */
        fun resolveUwid(rawUwid: String?): String? {
            val uwid = when {
                DictDataParser.Parsers.isValidTimestamp(rawUwid) -> {// 展开组
                    val word = TranslationHistoryDb.DbAccessor.getHistoryInfo(rawUwid?.toIntOrNull() ?: -1)
                    word?.let {
                        val groupSize = it.splitWords!!.size
                        if (it.lastIndex in 0 until groupSize) {
                            val tappedWord = it.splitWords?.get(it.lastIndex)
                            tappedWord?.uwid
                        } else {
                            null
                        }

                    }
                }
                else -> rawUwid
            }
            return uwid
        }
    }
}
