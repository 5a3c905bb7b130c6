/*
 * Shows one dictionary word's entry in a web view, with a horizontal strip of split words above it
 * when the page was opened from a translation history entry. onCreate resolves which uwid to show,
 * initView builds the web view, swipe layout and indicator strip, and initData swaps in a parent
 * word if there is one before loadWordData requests the entry on an IO coroutine and reacts to the
 * returned state. The activity-scoped SearchSuggestViewModel holds the state shared with the host,
 * including the per-uwid extra info map, the loaded uwid and the word data. The JS interface
 * reports scroll and dialog changes back through the listener overrides, which lock or free both
 * the web view's scrolling and the swipe gestures. Swipe refresh and load-more pass a neighbouring
 * word's uwid to the hosting WordPagesActivity, and onResume updates the history row for the shown
 * word once content has appeared.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ItemWordPageIndicatorBinding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.pojo.DictDataRepo
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.web.js.WordPageJsInterface
import cn.telleto.android.digitize.widgets.HorizontalRecycleView
import cn.telleto.android.digitize.widgets.dialog.DialogEnglishWordDetailSetting
import cn.telleto.android.digitize.widgets.dialog.DialogMarketSupport
import cn.telleto.android.digitize.widgets.swip.ClassicLoadMoreFooterView
import cn.telleto.android.digitize.widgets.swip.DetailWebRefreshHeaderView
import cn.telleto.android.digitize.widgets.swip.SwipeToLoadLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.ClipTextFilter
import welderex.hub.DatabaseHolder
import welderex.hub.DialogHelper
import welderex.hub.EventIdFormatter
import welderex.hub.EventTracker
import welderex.hub.FreeLimitHub
import welderex.hub.HistorySync
import welderex.hub.MicroLessonConfig
import welderex.hub.MicrolessonCache
import welderex.hub.ModuleInfoRepository
import welderex.hub.PreferenceProperty
import welderex.hub.PromotionHub
import welderex.hub.RefreshCallback
import welderex.hub.RefreshListener
import welderex.hub.SearchSuggestViewModel
import welderex.hub.StringValidator
import welderex.hub.TranslationHistoryDb
import welderex.hub.WordListRequest
import welderex.hub.isViewVisible
import welderex.hub.setVisible
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The fragment is its own click, web-load, JS scroll/dialog and swipe listener, so initView
 * registers each of these callbacks with this.
 */
class WordPageFragment : BaseFragment(), View.OnClickListener, OnWelderexWebLoadListener,
    WordPageJsInterface.OnWebViewScrollVerticalEnableListener, RefreshListener, RefreshCallback,
    WordPageJsInterface.OnWebDialogShowListener {

    /**
     * Scoped to the activity rather than the fragment, so every fragment of the same activity
     * shares one view model and its wordExtraInfoMap, loadedUwid and wordData.
     */
    internal val viewModel: SearchSuggestViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(SearchSuggestViewModel::class.java)
    }

    /**
     * Inner adapter class, so its convert reads the fragment's selectedIndex and view model
     * directly.
     */
    private val indicatorAdapter: WordIndicatorAdapter by lazy {
        WordIndicatorAdapter()
    }

    internal var jsInterface: WordPageJsInterface? = null
    /**
     * The word currently shown. onCreate may replace it with a split word, initData with a parent
     * word, and an indicator click with the clicked word.
     */
    internal var uwid: String? = null
    private var dictWord: DictWord? = null
    internal var extraInfo: WordExtraInfo? = null
    /**
     * Non-null only when the extra_uwid argument was numeric and a matching translation history
     * entry was found; it also decides whether the indicator strip is shown and whether
     * loadWordData adds a history row.
     */
    internal var translationHistory: DictDataRepo.WordTranslationHistoryInfo? = null
    /**
     * Position in the split word list that the indicator marks as selected; onCreate starts it at
     * the history entry's lastIndex.
     */
    var selectedIndex: Int = 0

    /**
     * The refresh and load-more neighbours. While both are null, canVerticalScroll never touches
     * the swipe layout's enabled switches.
     */
    private var refreshWord: DictWord? = null
    private var loadMoreWord: DictWord? = null
    /**
     * Looked up on each access through requireView, so reading it before the view exists or after
     * it is destroyed throws.
     */
    val swipeLayout: SwipeToLoadLayout get() = requireView().findViewById(R.id.swip_content_view)
    val swipeTarget: FrameLayout get() = requireView().findViewById(R.id.swipe_target)
    /** The neighbour that a load-more swipe opens. */
    var lastWord: DictWord?
        get() = loadMoreWord
        set(value) { loadMoreWord = value }
    /** The neighbour that a refresh swipe opens. */
    var selectedWord: DictWord?
        get() = refreshWord
        set(value) { refreshWord = value }
    /** The page's view model under the name loadHeaderAndFooterView uses. */
    internal val wordSearchViewModel: SearchSuggestViewModel get() = viewModel
    internal var refreshHeader: DetailWebRefreshHeaderView? = null
    internal var loadMoreFooter: ClassicLoadMoreFooterView? = null
    internal var marketSupportDialog: DialogMarketSupport? = null

    /**
     * Preference-backed; 0 means no timestamp has been stored yet, and loadWordData writes it only
     * on the first successful load while it is still 0.
     */
    internal var appLaunchTimes by PreferenceProperty("080", 0L)

    /**
     * Set after the first successful load and never cleared in this class; onResume only touches
     * history and enables the toolbar once it is true.
     */
    private var contentShown = false
    /**
     * Records whether toggleSearchText has been applied, so the observer in initData toggles back
     * only once it has been applied.
     */
    private var searchTextShown = false

    internal var webView: WelderexWebView? = null
    /**
     * Web view scroll offset saved when JS disables vertical scrolling; onScrollChanged snaps back
     * to it while scrolling stays disabled.
     */
    internal var scrollY = 0

    internal var verticalScrollEnabled = true  // Initialize as enabled by default

    override fun getLayoutId(): Int {
        return R.layout.fragment_word_page
    }

    /**
     * Builds the web view in code, then wires the swipe layout and indicator strip. Its steps use
     * requireView, so it has to run while the fragment has a view.
     */
    override fun initView() {
        jsInterface = WordPageJsInterface(viewModel, activity as? BaseActivity)
        // The web view gets the application instance as its context, not the activity, and the JS
        // interface is handed to it when it is built.
        webView = WelderexWebView(BaseApplication.Companion.getInstance(), jsInterface!!, this)
        requireView().findViewById<FrameLayout>(R.id.swipe_target).addView(webView)
        // The cast holds because addView has just given the web view FrameLayout parameters, and
        // they are then widened to fill the swipe target.
        val frameLayout=webView!!.layoutParams as FrameLayout.LayoutParams
        frameLayout.width=ViewGroup.LayoutParams.MATCH_PARENT
        frameLayout.height=ViewGroup.LayoutParams.MATCH_PARENT
        webView!!.layoutParams=frameLayout
        // The JS interface learns the web view only after the view is created and attached.
        jsInterface?.setWebView(webView)

        jsInterface?.onWebViewScrollEnableListener = this
        jsInterface?.onWebDialogShowListener = this
        webView?.apply {
            setVerticalScrollBarEnabled(false)
        }
        requireView().findViewById<TextView>(R.id.tv_reload).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_activate).setOnClickListener(this)

        // Header and footer are looked up inside the swipe layout and kept, so other code can
        // reach them without searching again.
        refreshHeader =
            requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view)
                .findViewById<DetailWebRefreshHeaderView>(R.id.swipe_refresh_header)
        loadMoreFooter =
            requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view)
                .findViewById<ClassicLoadMoreFooterView>(R.id.swipe_load_more_footer)
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setOnRefreshListener(this)
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setOnLoadMoreListener(this)

        // Colours the indicator container from the saved theme before the strip is shown.
        updateIndicatorColor()
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<HorizontalRecycleView>(R.id.recycle_view_word_indicator).layoutManager =
            linearLayoutManager
        requireView().findViewById<HorizontalRecycleView>(R.id.recycle_view_word_indicator).adapter =
            indicatorAdapter
        // The strip is visible only when the history entry has at least one split word; for a
        // plain word it stays hidden.
        requireView().findViewById<HorizontalRecycleView>(R.id.recycle_view_word_indicator).setVisible(
            !translationHistory?.splitWords.isNullOrEmpty()
        )
        if (translationHistory != null) {
            // The first split word flagged as a phrase gets the phrase divider in the adapter;
            // with no phrase, phraseUwid is null and no divider shows.
            indicatorAdapter.phraseUwid = translationHistory?.splitWords?.firstOrNull { it.isPhrases }?.uwid
            indicatorAdapter.setNewData(translationHistory?.splitWords)
            // scroll to the last selected split word
            if (selectedIndex >= 0) {
                // An offset of 0 places the remembered split word at the strip's leading edge, so
                // a history entry reopens on the word last viewed.
                linearLayoutManager.scrollToPositionWithOffset(selectedIndex, 0)
            }
        }
        // Moves the selection mark from the old position to the clicked one, then reloads the page
        // for the clicked word.
        indicatorAdapter.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, data: Any?) {
                val indicatorInfo = data as DictDataRepo.WordIndicatorInfo
                if (indicatorInfo.parentUwid.isNullOrEmpty()) {
                    // The position is stored only for top-level split words, those with no
                    // parentUwid. A missing history entry falls back to id 0.
                    TranslationHistoryDb.updateLastIndex(translationHistory?.tpdid ?: 0, position)
                }
                (indicatorAdapter.data?.get(selectedIndex) as DictDataRepo.WordIndicatorInfo?)?.setSelect(false)
                indicatorAdapter.notifyItemChanged(selectedIndex)
                selectedIndex = position
                (indicatorAdapter.data?.get(position) as DictDataRepo.WordIndicatorInfo?)?.setSelect(true)
                indicatorAdapter.notifyItemChanged(position)
                uwid = indicatorInfo.uwid
                // Runs the full resolution again, parent-word swap included, for the new uwid.
                initData()
            }
        }
    }

    /**
     * Refresh and load-more are always switched together.
     */
    private fun setSwipeEnabled(enable: Boolean) {
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setLoadMoreEnabled(enable)
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setRefreshEnabled(enable)
    }

    /** 控制重新加载数据的时候 显示的提示页面 */
    internal fun showLoading() {
        // Hides the activation and reload panels and clears the loading text before showing the
        // loading overlay.
        requireView().findViewById<NestedScrollView>(R.id.ll_activate).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_reload).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_loading).text = null
        requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.VISIBLE
        val activity = activity

        // The overlay takes the non-green colour only in a WordPagesActivity whose
        // wordMMKVColorSwitch is 0. Any other value, or any other host activity, gets the green
        // variant.
        val activityColor = if (activity is WordPagesActivity) {
            if (activity.wordMMKVColorSwitch == 0) R.color.color_toolbar_wordpage else R.color.color_toolbar_wordpage_green
        } else {
            R.color.color_toolbar_wordpage_green
        }

        val finalColor = resolveColor(activityColor)

        requireView().findViewById<LinearLayout>(R.id.ll_loading).setBackgroundColor(finalColor)

    }


    /**
     * Fetches the dictionary entry for uwid and switches the screen between loading, error,
     * purchase and content states. It returns at once when detached, and all later work runs in a
     * coroutine that is started from this fragment.
     */
    fun loadWordData() {
        if (activity == null) return
        verticalScrollEnabled = true
        // Cleared first so nothing reads the previous word's data while the new request is in
        // flight.
        viewModel.wordData = null
        launch {
            dictWord = viewModel.getDictWordByUwid(uwid)

            WelderexLogApi.error(logTag(), "loadWordData uwid=${uwid} gtype = ${viewModel.gtype}")
            // A missing uwid, an unknown word, or a detached context shows the reload panel
            // instead of requesting anything.
            if (uwid.isNullOrEmpty() || dictWord == null || context == null) {
                WelderexLogApi.eLog("uwid=${uwid} data exception")
                showError()
                return@launch
            }
            // The event fires only when no uwid is marked as loaded and the search source is
            // history or suggest. Within this method loadedUwid is cleared below and set again
            // only on success, so a successful previous load suppresses the event once.
            if (viewModel.loadedUwid.isNullOrEmpty() && listOf(
                    "history",
                    "suggest"
                ).contains(viewModel.searchSource)
            ) {
                // The flags overload of Html.fromHtml exists only from API 24; older devices use
                // the deprecated single-argument form. The rendered text becomes part of the event
                // name after the uwid and an underscore.
                val spanned: Spanned = if (Build.VERSION.SDK_INT >= 24) {
                    Html.fromHtml(
                        ClipTextFilter.filterHtml(
                            dictWord?.word
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(
                        ClipTextFilter.filterHtml(
                            dictWord?.word
                        )
                    )
                }
                EventTracker.getInstance().onEvent(
                    "${dictWord?.uwid}_$spanned",
                    "app_20_"
                )

            }

            viewModel.loadedUwid = null

            // May be null when initData has not stored an entry for this uwid; the gtype is copied
            // onto it only if it exists.
            val wordExtraInfo = viewModel.wordExtraInfoMap[uwid!!]
            wordExtraInfo?.gtype = viewModel.gtype.toString()
            val microLessonIds = JSONArray()
            // Micro-lessons are collected for type 5031 only, or for every configured type when
            // the gtype id is 8221. Each video found for the word is appended to the JSON array
            // sent with the request.
            MicroLessonConfig.types.forEach { type ->
                if (type == "5031" || WelderexAppEnvApi.Companion.getGtypeId() == 8221) {
                    MicrolessonCache.getInstance().getVideosByWordUwid2(type, uwid!!)
                        ?.forEach { microLesson ->
                            microLessonIds.put(microLesson)
                        }
                }
            }
            // The loading overlay appears only after validation passes, so a bad uwid goes
            // straight to the error panel.
            showLoading()
            // The request runs on the IO dispatcher, and awaiting it brings the result back to the
            // coroutine that called loadWordData.
            val deferred = async(Dispatchers.IO) {
                viewModel.requestWordData(
                    wordExtraInfo, microLessonIds
                )
            }
            val requestBean: AppBaseRequestBean = deferred.await()
            // Dispatches on the response state. -16 opens the purchase dialog, -14 reloads the
            // history task and retries, -12 hands off to the account status check, 1 shows
            // content, and anything else shows the reload panel.
            when (requestBean.state) {
                -16 -> {
                    showPurchaseDialog()
                }

                -14 -> {
                    // The retry runs in a new coroutine that calls loadWordData again, so each -14
                    // response starts one more request.
                    this@WordPageFragment.launch { ReloadAfterLogin() }
                }

                -12 -> {
                    WelderexAccountModuleApi.Companion.checkAccountStatus(activity)
                }

                1 -> {
                    // The auto_uwid jump target is dropped once a response with state 1 arrives,
                    // so it is used for one load only.
                    extraInfo?.auto_uwid = null

                    // A state of 1 changes nothing on screen unless the bean is a DictData.
                    if (requestBean is DictData) {
                        viewModel.wordData = requestBean.wordData
                        // Marks this uwid as loaded, which both suppresses the next tracking event
                        // and identifies the data in wordData.
                        viewModel.loadedUwid = uwid

                        requireView().findViewById<TextView>(R.id.tv_reload).visibility = View.GONE
                        requireView().findViewById<NestedScrollView>(R.id.ll_activate).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
                        webView?.visibility = View.VISIBLE
                        // The web view's background follows the same colour rule as the loading
                        // overlay, so the swap from overlay to page does not change colour.
                        val activity = activity   as? WordPagesActivity
                        val activityColor = if (activity != null) {
                            if (activity.wordMMKVColorSwitch == 0) R.color.color_toolbar_wordpage else R.color.color_toolbar_wordpage_green
                        } else {
                            R.color.color_toolbar_wordpage_green
                        }
                        val finalColor = resolveColor(activityColor)
                        // 设置背景颜色
                        webView?.setBackgroundColor(finalColor)


                        // 加载 HTML
                        webView?.loadUrl("https://localhost/index.html")

                        // Clears the mask over the indicator strip, which canVerticalScroll also
                        // checks before it re-enables swiping.
                        onWebDialogShow(false)
                        contentShown = true
                        loadHeaderAndFooterView()
                        appRegistry?.historyWordLiveData?.postValue(
                            hashMapOf(
                                "home_main_activity" to true,
                                "suggestion_activity" to true
                            )
                        )

                        WelderexLogApi.error(
                            logTag(),
                            "dataList showContentView() and addQueryHistory() uwid=${uwid} "
                        )

                        // Only words not opened from a translation history entry are added to the
                        // query history here.
                        if (translationHistory == null) {
                            val queryUwid = uwid
                            if (queryUwid != null) {
                                WordListRequest.addHistory(queryUwid, "", "8027")
                            }
                        }

                        // The free-lookup quota and buy button apply only when the gtype id is
                        // 8221.
                        if (WelderexAppEnvApi.Companion.getGtypeId() == 8221) {
                            val coupon = PromotionHub.getCouponBean(null)

                            val unique = WelderexAppAuthApi.getUserPaymentUnlimitedCert()
                            val freeWordToBuy = requireView().findViewById<TextView>(R.id.free_word_to_buy)


                            // The tag is cleared before any branch runs, so onClick can never act
                            // on a plan left over from an earlier load. An authorized order hides
                            // the button and skips the quota count.
                            val orderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
                            val flag = WelderexAppAuthApi.isAuthorize(orderInfo, false)
                            freeWordToBuy.tag = null
                            if (flag) freeWordToBuy.setVisible(false)
                            if (!flag) {

                                val uid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid()
                                // count the words looked up today
                                var freeCount = 0
                                // Reads at most the 200 newest history rows of the current user
                                // with gtype 8027 and a state other than 3. A database error
                                // leaves the cursor null and the count at 0.
                                val cursor = try {
                                    val db =
                                        DatabaseHolder.getDatabase(false)
                                    db?.rawQuery(
                                        "select * from table_history where uid=? and state!=? and gtype=? order by modify_time " +
                                                "DESC limit 200",
                                        arrayOf(uid, "3","8027")
                                    )
                                } catch (e: Exception) {
                                    WelderexLogApi.exception(HistorySync.getTag(), e)
                                    null
                                }
                                try {
                                    // Counts rows touched since today's local midnight.
                                    if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                                        cursor!!.moveToFirst()
                                        while (!cursor.isAfterLast) {

                                            val columnIndex = cursor.getColumnIndex("uwid")
                                            cursor.getString(columnIndex)

                                            val columnIndex2 = cursor.getColumnIndex("modify_time")
                                            val modifyTime = cursor.getLong(columnIndex2)
                                            val times = System.currentTimeMillis()
                                            val calendar = Calendar.getInstance().apply {
                                                timeInMillis = times
                                                this.set(Calendar.HOUR_OF_DAY, 0)
                                                this.set(Calendar.MINUTE, 0)
                                                this.set(Calendar.SECOND, 0)
                                                this.set(Calendar.MILLISECOND, 0)
                                            }
                                            // modify_time is compared in seconds. For example, if
                                            // midnight is 1,700,000,000 s, a row at 1,700,000,500
                                            // counts and one at 1,699,999,000 does not. The
                                            // midnight value is recomputed for every row.
                                            val startTime = calendar.timeInMillis / 1000
                                            if (modifyTime > startTime) {
                                                freeCount++
                                            }

                                            cursor.moveToNext()
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    WelderexLogApi.exception(HistorySync.getTag(), e)
                                } finally {
                                    // The cursor is closed in finally, whether or not counting
                                    // failed.
                                    WelderexAppDBApi.Companion.closeCursor(cursor)
                                }
                                // Because at most 200 rows are read, freeCount can never exceed
                                // 200. Below the limit the buy button is hidden.
                                if (freeCount >= FreeLimitHub.getFreeLimit(103)) {
                                    // The view model's check decides whether the button is
                                    // offered. When it answers false the button is hidden.
                                    val flag = viewModel.getFreeWordUwid(this@WordPageFragment.activity as? BaseActivity, uwid)
                                    if (flag) {
                                        val grantInfo = WelderexAppEnvApi.Companion.getAppMembershipGrant()

                                        val structure = ModuleInfoRepository.getPriceParser()
                                        val priceInfo = structure.parsePriceInfo(grantInfo, Gson())

                                        // A stored unlimited certificate selects the plan with the
                                        // same certificate. Without one, the first one-time plan
                                        // is taken.
                                        val btnInfo = if (unique.isNotEmpty()) {
                                            priceInfo?.quantity_subs?.find {
                                                it.unlimitedCert == unique
                                            }
                                        } else {
                                            priceInfo?.quantity_subs?.find {
                                                it.payType == "onetime"
                                            }
                                        }
                                        if (btnInfo != null) {
                                            // Both prices are parsed as whole numbers, and
                                            // anything non-numeric counts as 0. For example, a
                                            // price of "30" with a coupon of "5" shows "25", and
                                            // no coupon shows "30".
                                            val priceText =
                                                btnInfo.priceText?.toIntOrNull() ?: 0
                                            val couponPrice =
                                                coupon?.price?.toIntOrNull() ?: 0
                                            val price = (priceText - couponPrice).toString()
                                            freeWordToBuy.text =
                                                when (btnInfo.payType) {
                                                    "upgrade" -> {
                                                        WelderexAppStringApi.Companion.text2Html(
                                                            getString(
                                                                R.string.offer_purchases_v6,
                                                                price
                                                            )
                                                        )
                                                    }

                                                    else -> {
                                                        WelderexAppStringApi.Companion.text2Html(
                                                            getString(
                                                                R.string.buy_directly_v6,
                                                                price
                                                            )
                                                        )
                                                    }
                                                }
                                            // The chosen plan rides on the button's tag, and
                                            // onClick reads it back from there. With no matching
                                            // plan the button keeps its earlier visibility and has
                                            // no tag.
                                            freeWordToBuy.tag = btnInfo
                                            freeWordToBuy.setVisible(true)
                                            freeWordToBuy.setOnClickListener(this@WordPageFragment)
                                        }
                                    } else {
                                        freeWordToBuy.setVisible(false)
                                    }
                                } else {
                                    freeWordToBuy.setVisible(false)
                                }
                            }
                        }
                        // The coupon check runs in its own coroutine, and a failure while starting
                        // it is only logged.
                        try {
                            this@WordPageFragment.launch { CheckPurchaseStatus() }
                        } catch (e: Exception) {
                            WelderexLogApi.exception(logTag(), e)
                        }
                        // Stores the environment timestamp once, the first time a load succeeds
                        // while nothing is stored yet.
                        if (appLaunchTimes == 0L) {
                            appLaunchTimes = WelderexAppEnvApi.Companion.getTs().toLong()
                            WelderexLogApi.info(
                                logTag(),
                                "showMarketDialog --- appLaunchTimes = $appLaunchTimes"
                            )
                        }
                    }
                }

                else -> {
                    showError()
                }
            }

            // Logs the response state for every request that reached the server, whatever branch
            // ran.
            WelderexLogApi.uLog(
                String.format(
                    "%s网络查词返回结果:%s",
                    uwid,
                    requestBean.state
                )
            )
        }
    }

    /**
     * Stops both swipe indicators at once and asks the host activity to open the refresh
     * neighbour. When there is none, the activity gets a null uwid.
     */
    override fun onRefresh() {
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setRefreshing(false)
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setLoadingMore(false)
        (activity as? WordPagesActivity)?.loadWordData(refreshWord?.uwid)
    }

    /**
     * Same as onRefresh but opens the load-more neighbour.
     */
    override fun refresh() {
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setRefreshing(false)
        requireView().findViewById<SwipeToLoadLayout>(R.id.swip_content_view).setLoadingMore(false)
        (activity as? WordPagesActivity)?.loadWordData(loadMoreWord?.uwid)
    }

    /**
     * Resolves the extra info and the final uwid, hooks up the search-text observer, then loads.
     * It needs a non-null uwid, or the uwid!! below throws.
     */
    override fun initData() {
        extraInfo = viewModel.wordExtraInfoMap[uwid!!]
        if (extraInfo == null) {
            extraInfo = WordExtraInfo(uwid)
            viewModel.wordExtraInfoMap[uwid!!] = extraInfo
        }
        // The parent lookup runs only while no auto_uwid jump is pending. The gtype stored on the
        // extra info wins over the app's own.
        if (extraInfo?.auto_uwid.isNullOrEmpty()) {
            viewModel.getDictWordByUwid(
                uwid,
                extraInfo?.gtype?.toInt() ?: WelderexAppEnvApi.Companion.getGtypeId()
            )?.also {
                // A word that has a parent is shown as its parent. auto_uwid keeps the original
                // uwid, word_uwid the parent, and the same extra info is stored under the parent's
                // uwid too.
                if (!it.parentUwid.isNullOrEmpty()) {
                    extraInfo?.auto_uwid = uwid
                    extraInfo?.word_uwid = it.parentUwid
                    uwid = it.parentUwid
                    viewModel.wordExtraInfoMap[uwid!!] = extraInfo
                }
            }
        }

        // Removing the earlier observers first keeps repeated initData calls, such as indicator
        // clicks, from stacking duplicate observers.
        viewModel.searchTextState.removeObservers(viewLifecycleOwner)
        viewModel.searchTextState.observe(viewLifecycleOwner, Observer {
            // State 1 toggles the search text on. State 0 toggles it back only if it was on; any
            // other state just marks it off without calling JS.
            if (it == 1) {
                jsInterface?.toggleSearchText()
                searchTextShown = true
            } else {
                if (searchTextShown && it == 0) {
                    jsInterface?.toggleSearchText()
                }
                searchTextShown = false
            }
        })
        loadWordData()
    }

    /** [updateIndicatorColor] for the word pages screen, after a theme change. */
    fun updateIndicatorBackground() = updateIndicatorColor()

    /**
     * Colours the indicator container from the English theme preference, where 0 selects the
     * non-green colour. Any exception is logged, not thrown.
     */
    private fun updateIndicatorColor() {
        try {
            // Returns early when the fragment is not added, because requireView would throw then.
            if (!isAdded) return

            val englishWordThemeZici by PreferenceProperty("043_02", 0)
            val activityColor = if (englishWordThemeZici == 0) {
                R.color.color_english_toolbar_wordpage
            } else {
                R.color.color_english_toolbar_wordpage_green
            }
            val finalColor = resolveColor(activityColor)

            // 设置背景颜色
            requireView().findViewById<ConstraintLayout>(R.id.container_recycle_view_word_indicator)
                .setBackgroundColor(finalColor)
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        }
    }

    /**
     * Runs for the -14 response. The translate history task must reload before the word is
     * requested again.
     */
    private suspend fun ReloadAfterLogin() {
        viewModel.reloadTranslateHistoryTask()
        loadWordData()
    }

    /**
     * Intercepts the web view's resource requests through the view model. The two callbacks open
     * another word through the host activity on the main thread, and pass a non-empty download URL
     * to DownloadUrlSaver on the IO dispatcher.
     */
    override fun onRequest(url: String): InputStream? {
        val inputStream = viewModel.interceptRequest(url, "",
            { searchUwid ->
                launch(Dispatchers.Main) {
                    (activity as? WordPagesActivity)?.loadWordData(searchUwid)
                }
            }, { downLoadUrl ->
                launch(Dispatchers.IO) {
                    if (downLoadUrl.isNotEmpty()) {
                        DownloadUrlSaver(url, "$downLoadUrl$url").run()
                    }
                }
            })

        // When the view model has no stream, the error panel is shown on the main thread and the
        // page gets an empty stream instead of null.
        if (inputStream == null) {
            launch(Dispatchers.Main) {
                showError()
            }
            return ByteArrayInputStream(ByteArray(0))
        }
        return inputStream
    }

    /**
     * Called from JS. The change runs in a coroutine so it can touch the views, and the flag is
     * what onScrollChanged reads.
     */
    override fun canVerticalScroll(enable: Boolean) {
        WelderexLogApi.error(logTag(), "canVerticalScroll enabled=$enable")

        launch {
            // Store the state of vertical scrolling
            verticalScrollEnabled = enable
            // Swiping is re-enabled only if a neighbour exists and the mask over the indicator is
            // hidden, so an open web dialog keeps swipes off.
            if (refreshWord != null || loadMoreWord != null) {
                setSwipeEnabled(enable && !requireView().findViewById<View>(R.id.mask_recycle_view_word_indicator).isViewVisible())
            }
            // The offset is saved at the moment scrolling is disabled, and that is the position
            // the page is held at.
            if (!enable) scrollY = webView?.scrollY ?: 0

        }

    }

    /**
     * While vertical scrolling is disabled each scroll change snaps back to the saved offset.
     * Every change also keeps parent views from intercepting the gesture.
     */
    override fun onScrollChanged(
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (!verticalScrollEnabled) webView?.scrollTo(0, this.scrollY)
        // 拦截手势事件，防止系统处理
        webView?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onProgressChanged(progress: Int) {}

    override fun onPageStarted(url: String) {}

    /**
     * Runs only in a WordPagesActivity. It shows the word-setting guide dialog once, or otherwise
     * hides the guide layout.
     */
    override fun onPageFinished(url: String) {
        val activity = activity as? WordPagesActivity ?: return
        if (activity.shouldShowWordPageGuideView) {
            val restoreSetting = {
                activity.findViewById<ImageView>(R.id.iv_word_setting).isEnabled = true
            }
            // The setting button stays disabled until the guide dialog is dismissed. The guide
            // flag is cleared even when no host activity was available to show the dialog.
            activity.findViewById<ImageView>(R.id.iv_word_setting).isEnabled = false
            var dialog: AppBaseDialogFragment? = null
            val hostActivity = activity.currentActivity
            if (hostActivity != null) {
                dialog = DialogEnglishWordDetailSetting()
                dialog.show(hostActivity.supportFragmentManager, "DialogEnglishWordDetailSetting")
            }
            dialog?.onDismissListener = { restoreSetting() }
            activity.shouldShowWordPageGuideView = false
        } else {
            activity.findViewById<LinearLayout>(R.id.ll_word_page_guide).visibility = View.GONE
        }
    }

    override fun onScaleChanged(
        oldScaleValue: Float,
        newScaleValue: Float
    ) {
    }

    /**
     * Reads extra_uwid. A numeric value is treated as a translation history id and replaced by the
     * uwid of that entry's last viewed split word.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            uwid = requireArguments().getString("extra_uwid")
            // a numeric id refers to a translation history entry with split words
            if (StringValidator.isNumeric(uwid)) {
                // A value that is numeric but cannot be parsed as an Int falls back to 0.
                translationHistory = TranslationHistoryDb.getTranslationHistory(uwid?.toIntOrNull() ?: 0)
                if (translationHistory != null) {
                    selectedIndex = translationHistory!!.lastIndex
                    // Keeps the numeric uwid if no split word exists at lastIndex.
                    translationHistory!!.splitWords?.get(selectedIndex)?.let {
                        uwid = it.uwid
                    }
                }
            }
        }
    }

    /**
     * Releases the JS interface along with the view. The web view is rebuilt by the next initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        jsInterface?.release()
    }

    /**
     * Web audio and the audio list stop whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        jsInterface?.pauseWebAudioPlay()
        jsInterface?.stopAudioListPlay()
    }

    override fun onResume() {
        super.onResume()
        // Nothing is written and the toolbar stays disabled until a load has succeeded at least
        // once.
        if (contentShown) {
            WelderexLogApi.error(logTag(), "dataList onResume updateQueryHistory() uwid=${uwid}")
            val queryUwid = uwid
            if (queryUwid != null) {
                val uid = WelderexAppAccountApi.Companion.getCurrentLoginUserUid()
                // The history update runs under a lock on HistorySync.Companion, so it cannot
                // interleave with other code that locks the same object. Any database error is
                // logged.
                synchronized(HistorySync.Companion) {
                    try {
                        val db = DatabaseHolder.getDatabase(true)
                        val cursor = db?.rawQuery(
                            "select * from table_history where uid=? and uwid=?;",
                            arrayOf(uid, queryUwid)
                        )
                        // An existing row for this user and uwid is stamped with the current time
                        // and state 2. With no row, nothing is inserted. The cursor is closed
                        // before execSQL in both branches.
                        if (WelderexAppDBApi.Companion.isCursorNotEmpty(cursor)) {
                            WelderexAppDBApi.Companion.closeCursor(cursor)
                            db?.execSQL(
                                "update table_history set dtype=?, gtype=?, modify_time=?, state=? where uid=? and uwid=?;",
                                arrayOf<Any?>("", "8027", WelderexAppEnvApi.Companion.getTs(), 2, uid, queryUwid)
                            )
                        } else {
                            WelderexAppDBApi.Companion.closeCursor(cursor)
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(HistorySync.getTag(), e)
                    }
                }
            }

            (activity as? WordPagesActivity)?.apply {
                setToolbarEnabled(true)
            }

            (activity as? WordPagesActivity)?.jumpAuto_uwid?.let {
                // A pending jump from the activity is copied onto the extra info, and then the
                // activity's three fields are cleared so the jump is used only once.
                if (it.isNotEmpty()) {
                    extraInfo?.senseIndex = (activity as? WordPagesActivity)?.senseIndex
                    extraInfo?.auto_uwid = (activity as? WordPagesActivity)?.auto_uwid
                    (activity as? WordPagesActivity)?.jumpAuto_uwid = null
                    (activity as? WordPagesActivity)?.senseIndex = null
                    (activity as? WordPagesActivity)?.auto_uwid = null
                }
            }

        }else{
            (activity as? WordPagesActivity)?.apply {
                setToolbarEnabled(false)
            }
        }
        // The indicator colour is re-read on every resume, so a theme changed elsewhere shows when
        // the page returns.
        launch { updateIndicatorColor() }
    }

    /**
     * Called from JS, so the change is posted to the UI thread. It does nothing once the view is
     * gone. This mask's visibility also blocks swiping in canVerticalScroll.
     */
    override fun onWebDialogShow(show: Boolean) {
        activity?.runOnUiThread {
            view?.findViewById<View>(R.id.mask_recycle_view_word_indicator)?.setVisible(show)
        }
    }

    /**
     * Lets JS stop parent views from intercepting touches while the page scrolls sideways.
     */
    override fun onWebScrollX(enable: Boolean) {
        activity?.runOnUiThread {
            webView?.requestDisallowInterceptTouchEvent(enable)
        }
    }


    /** Hides the loading overlay that showLoading put up. */
    internal fun hideLoading() {
        requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
    }

    /**
     * Shows the reload panel and hides the loading, activation and mask views. The web view's own
     * visibility is left as it was.
     */
    private fun showError() {
        onWebDialogShow(false)
        // 网络错误提示
        requireView().findViewById<TextView>(R.id.tv_reload).visibility = View.VISIBLE
        requireView().findViewById<NestedScrollView>(R.id.ll_activate).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_loading).visibility = View.GONE
    }

    /**
     * Reload retries only when the network is up and shows the network error dialog otherwise.
     * Activate opens the purchase screen. The buy button pays for the plan held in its tag.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_reload -> {
                if (WelderexAppRequestApi.Companion.isNetworkAvailable(BaseApplication.Companion.getInstance())) loadWordData() else DialogHelper.showNetworkError(
                    context
                )
            }

            R.id.tv_activate -> {
                startActivity(
                    Intent(
                        context,
                        ProductPurchaseActivity::class.java
                    )
                )
            }

            R.id.free_word_to_buy -> {
                WelderexLogApi.nLog(logTag() + "-> action ${requireView().findViewById<TextView>(R.id.free_word_to_buy).text}")
                // A button with no plan in its tag does nothing, which is the case right after
                // each load clears it.
                val bean = requireView().findViewById<TextView>(R.id.free_word_to_buy).tag
                        as? HomeModuleInfo.HomeModulePriceInfo.HomeModulePriceSubInfo
                    ?: return
                // Plans that need login send a logged-out user to login instead of paying.
                if (bean.needLogin && !WelderexAppAccountApi.Companion.isLogin()) {
                    BaseApplication.Companion.getInstance()
                        .startLogin(activity, null, null, null)
                } else {
                    EventTracker.getInstance().onEvent(
                        EventIdFormatter.format(996),
                        "app_11_"
                    )
                    // Unlimited plans pay with the unlimited certificate, and all others with the
                    // upgrade coupon certificate. A successful payment reloads the word through
                    // the activity and sets preference 082 to true.
                    viewModel.startPay(
                        activity as? BaseActivity, bean.quantity
                            .toString(),
                        bean.priceText,
                        WelderexAppEnvApi.Companion.getAppMembershipGrant(),
                        bean.unlimited,
                        if (bean.unlimited == true) bean.unlimitedCert else bean.upcouponCert
                    ) { result ->
                        if (result.payStatus) {
                            (activity as? WordPagesActivity)?.loadWordData(uwid)
                            PreferenceProperty.put("082", true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opened for response state -16. It runs only when the host is a foreground WordPagesActivity
     * that is not finishing.
     */
    internal fun showPurchaseDialog() {
        val activity = activity as? WordPagesActivity ?: return
        if (!activity.isForeground || activity.isFinishing) return
        // Share, menu and toolbar are disabled while the dialog is up. Only the purchase callback
        // turns them back on, while dismissing asks the activity for its coupon dialog.
        activity.findViewById<ImageView>(R.id.iv_word_share).isEnabled = false
        activity.setMenuEnabled(false)
        activity.setToolbarEnabled(false)
        val purchaseDialog = activity.viewModel.showPurchaseDialog(
            activity.currentActivity,
            103
        )
        purchaseDialog?.onPurchaseListener = {
            activity.setMenuEnabled(true)
            activity.setToolbarEnabled(true)
            activity.findViewById<ImageView>(R.id.iv_word_share).isEnabled = true
        }
        purchaseDialog?.onDismissListener = {
            activity.requestCouponPurchaseDialog()
        }
    }

    /** 检测购买状态：价格弹窗展示 */
    private suspend fun CheckPurchaseStatus() {
        // With no coupon nothing is shown. Otherwise the market dialog is opened through the
        // parent fragment manager and kept in marketSupportDialog.
        val couponBean = PromotionHub.getCouponBean(null) ?: return
        marketSupportDialog = DialogMarketSupport.showDialog(
            parentFragmentManager,
            couponBean
        )
    }

    /**
     * Renders split words for the indicator strip. The fragment's selectedIndex marks the selected
     * item and phraseUwid marks the phrase divider.
     */
    inner class WordIndicatorAdapter :
        BaseBindingAdapter<DictDataRepo.WordIndicatorInfo>(ItemWordPageIndicatorBinding::inflate, null) {
        var phraseUwid: String? = null

        override fun convert(
            holder: BindingViewHolder,
            item: DictDataRepo.WordIndicatorInfo
        ) {
            // An item with an empty uwid is shown as a plain label from its showKey, with no
            // selection and no dividers.
            if (item.uwid.isEmpty()) {
                val binding = holder.binding as ItemWordPageIndicatorBinding
                binding.tvIndicator.text =
                    WelderexAppStringApi.Companion.text2Html(item.showKey)
                binding.tvIndicator.isSelected = false
                binding.divider.setVisible(false)
                binding.ivWordPhraseDivider.setVisible(false)
            } else {
                // The label is looked up from the dictionary each time the item is bound and
                // written back into the item's showKey.
                val word = viewModel.getDictWordByUwid(item.uwid)
                item.showKey = word?.word
                val binding = holder.binding as ItemWordPageIndicatorBinding
                binding.tvIndicator.text =
                    WelderexAppStringApi.Companion.text2Html(item.showKey)
                // Selection compares the holder's adapter position with selectedIndex, which is
                // why click handling redraws both the old and the new position.
                binding.tvIndicator.isSelected =
                    selectedIndex == holder.bindingAdapterPosition
                binding.divider.isSelected =
                    binding.tvIndicator.isSelected
                binding.divider.setVisible(true)
                // The divider uses the theme colour when its item is selected and the main font
                // colour otherwise.
                binding.divider.setBackgroundColor(
                    WelderexAppUiApi.Companion.getCompatColor(
                        if (binding.tvIndicator.isSelected) R.color.theme_color else R.color.font_color_main
                    )
                )
                // 设置是否为词组
                binding.ivWordPhraseDivider.setVisible(phraseUwid == item.uwid)

            }
        }
    }

    companion object
}
