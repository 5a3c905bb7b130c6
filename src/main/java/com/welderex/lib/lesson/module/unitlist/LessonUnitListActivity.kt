/*
 * Hosts one lesson's unit list as a collapsing header above a tabbed ViewPager2, with a
 * bottom-sheet bar for batch download and delete and entry points for purchase, activation and
 * joining study. Intent extras are copied into the LessonDownloadViewModel by handleIntent, which
 * then launches LessonUnitListInitializer. Login changes and purchase callbacks re-check
 * authorization through LessonHub, store the result in viewModel.purchased and refresh the list
 * through pagerAdapter.currentFragment. The app bar's scroll offset drives header alpha, status
 * bar icon style, icon tint and the header margin. Batch mode is entered and left only through
 * setBatchMode, which keeps the bottom sheet, the action buttons and viewModel.batchState in step.
 */
package com.welderex.lib.lesson.module.unitlist

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.lib.lesson.databinding.ActivityLessonUnitListBinding
import com.welderex.lib.lesson.databinding.LayoutLessonMamageMenuBinding
import com.welderex.lib.lesson.pojo.LessonPriceInfo
import com.welderex.lib.lesson.repo.media.LessonPurchaseContentDialog
import com.welderex.log.api.WelderexLogApi
import welderex.hub.FirstIntroducePrefix
import welderex.hub.KvStore
import welderex.hub.LessonDownloadViewModel
import welderex.hub.LessonHub
import com.welderex.lib.lesson.module.unitlist.LessonUnitItemInflater
import welderex.hub.LessonUnitListInitializer
import welderex.hub.LessonWindowInsetsListener
import welderex.hub.ModuleHelper
import welderex.hub.setImageTint
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import java.util.HashSet
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Registers itself as the app bar offset listener in initViews and unregisters in onDestroy, so
 * onOffsetChanged runs only while the activity is alive.
 */
class LessonUnitListActivity : AppBaseViewBindingActivity<ActivityLessonUnitListBinding>(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Scoped to this activity by ViewModelProvider, so it outlives configuration changes. It
     * carries dtype, grant, the purchase flag, batch state and the download limit that the methods
     * below read and write.
     */
    val viewModel: LessonDownloadViewModel by lazy { ViewModelProvider(this).get(LessonDownloadViewModel::class.java) }

    /**
     * The callback fires only after LessonHub reports the lesson authorized; refreshPurchaseState
     * then re-reads the grant instead of trusting the callback.
     */
    fun requestPurchase(isButtonFromClick: Boolean) {
        LessonHub.checkAuthorize(true, null, isButtonFromClick, onAuthorized = { refreshPurchaseState() })
    }

    /**
     * Asks checkAuthorize(false) again and keeps the answer in viewModel.purchased. Only a granted
     * result hides the pay bar and rebuilds the current list; a negative result leaves the pay bar
     * as it is.
     */
    private fun refreshPurchaseState() {
        viewModel.purchased = LessonHub.checkAuthorize(false)
        if (viewModel.purchased) {
            binding.includePay.root.visibility = View.GONE
            pagerAdapter.currentFragment?.refreshAdapter()
        }
    }

    /**
     * True only when a lesson config exists, the lesson is not free and it is not yet purchased;
     * with no config it returns false. The download and delete buttons hand this to the fragment
     * as a gate.
     */
    private fun needsPurchase(): Boolean {
        val config = LessonHub.lessonConfig
        return config != null && !config.isFree && !viewModel.purchased
    }

    /**
     * Builds the grants to sell, maps each one to its price info and opens the purchase dialog on
     * the entry for grantId. For a non-permanent member with no sequences loaded yet, it returns
     * before any dialog is shown.
     */
    fun showPurchaseDialog(grantId: String?) {

        val isPermanentMember = LessonHub.isPermanentMember()
        val modulePriceInfoList = mutableListOf<LessonPriceInfo>()
        val grants = mutableListOf<String>()
        if (!isPermanentMember) { // 非永久会员：加入未授权的课时权益
            val cs = viewModel.sequences.value ?: return
            // Units with a null grant are dropped, so only units that can be bought on their own
            // are offered.
            grants.addAll(cs.map { c -> c.grant }.filterNotNull().toMutableList())
            // Grants the user already holds are removed, leaving only the unpurchased unit grants.
            grants.removeAll { WelderexAppAuthApi.isAuthorize(it) }
        }
        val grant2 = viewModel.grant // 主课ID
        if (grant2 != null) {
            grants.add(grant2)
        }
        // Grants with no price entry add nothing to modulePriceInfoList.
        for (grant in grants) {
            val priceInfo = getAppModulesPriceInfoByGrant(
                grant
            )
            if (priceInfo != null) {
                modulePriceInfoList.add(priceInfo)
            }
        }

        // The start page is grantId's index among the grants, or 0 when it is null or absent. For
        // example, with grants [a, b, main] and grantId b, the dialog opens at 1.
        val offsetIdx = grants.indexOf(grantId)
        val lessonPurchaseContentDialog = LessonPurchaseContentDialog(
            modulePriceInfoList,
            if (offsetIdx < 0) 0 else offsetIdx,
            isPermanentMember,
            viewModel.coverUrl
        )
        // When the user picks an item, its grant goes to LessonHub.purchaseCallback with
        // refreshPurchaseState as the completion. If no callback is set, the pick does nothing.
        lessonPurchaseContentDialog.m = {
            LessonHub.purchaseCallback?.invoke(
                it?.grant,
                null,
                false,
                true,
                { refreshPurchaseState() }
            )
        }
        lessonPurchaseContentDialog.show(
            supportFragmentManager,
            "LessonPurchaseContentDialog"
        )
    }

    /**
     * Loads the price JSON once into ModuleHelper's caches, then reads this grant's entry from
     * "purchasable_items" and parses it with Gson. Every exception is caught and logged, and the
     * method then returns null.
     */
    private fun getAppModulesPriceInfoByGrant(
        grant: String
    ): LessonPriceInfo? {
        runCatching {
            // The cache is filled again whenever either field is null. A price JSON with no
            // "purchasable_items" object therefore leaves cachedPurchasableItems null, and the
            // read repeats on the next call.
            if (ModuleHelper.cachedPriceDetails == null || ModuleHelper.cachedPurchasableItems == null) {
                val domain = ModuleHelper.domain()
                val priceDetailByteArray: ByteArray? = KvStore.read(
                    domain,
                    "price_detail"
                )
                // Stored price data under the module domain comes first. When it is missing or
                // empty, the bundled json/price_detail.json asset is used instead.
                var priceDetail: String? =
                    if (priceDetailByteArray != null) WelderexAppStringApi.getSafeString(priceDetailByteArray) else null
                if (priceDetail.isNullOrEmpty()) {
                    priceDetail = WelderexAppFileApi.getAssetFileText("json/price_detail.json")
                }
                val priceDetails = if (priceDetail.isNullOrEmpty()) null else JSONObject(priceDetail)
                ModuleHelper.cachedPriceDetails = priceDetails
                ModuleHelper.cachedPurchasableItems =
                    priceDetails?.optJSONObject("purchasable_items")
            }
            // org.json's optString gives an empty string for a missing key, so an unknown grant
            // falls through to the null return.
            val modulePriceData = ModuleHelper.cachedPurchasableItems?.optString(grant)
            if (!modulePriceData.isNullOrEmpty()) {
                WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$modulePriceData")
                // runCatching takes an inline lambda, so this return leaves
                // getAppModulesPriceInfoByGrant itself.
                return Gson().fromJson(modulePriceData, LessonPriceInfo::class.java)
            }
        }.exceptionOrNull()?.let { throwable ->
            WelderexLogApi.exception(ModuleHelper.tag(), throwable)
        }
        WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
        return null
    }

    /**
     * Created in initViews and kept hidden until setBatchMode expands it.
     */
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * The collapse distance, 200dp converted to pixels, that onOffsetChanged uses to scale the
     * header alpha.
     */
    private val scrollRangePx by lazy { WelderexAppUiApi.dip2px(200f) }

    val pagerAdapter by lazy { LessonPagerAdapter() }

    /**
     * Used only to switch the status bar between light and dark icons as the header fades.
     */
    private val insetsController by lazy {
        WindowInsetsControllerCompat(
            window,
            window.decorView
        )
    }

    /**
     * Loads from the current intent, then reacts to login. A logout (false) is ignored; a login
     * re-reads the purchase state, redraws the header on the UI thread and reloads the view model
     * and current list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        handleIntent(intent)

        observeLoginState {
            if (it) {
                viewModel.purchased = LessonHub.checkAuthorize(false)
                runOnUiThread { updateHeader() }
                viewModel.refresh()
                pagerAdapter.currentFragment?.refreshAdapter()
            }
        }
    }

    override fun initViews() {
        // Up to three pages on each side of the current one stay created, so switching tabs does
        // not recreate the list fragments.
        binding.vpLesson.offscreenPageLimit = 3
        binding.vpLesson.adapter = pagerAdapter
        // Reads ViewPager2's private RecyclerView by reflection and multiplies its touch slop by
        // 6. A drag must then travel six times farther before the pager takes it as a page swipe,
        // which leaves shorter moves to the content inside the page.
        val recyclerView = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerView.isAccessible = true
        val tmpRecyclerView = recyclerView.get(binding.vpLesson) as RecyclerView
        //根据具体的需求字节修改mTouchSlop变量的数值
        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        val mTouchSlop: Int = touchSlop.get(tmpRecyclerView) as Int
        touchSlop[tmpRecyclerView] = mTouchSlop * 6

        // Keeps the selected tab bold and every other tab normal each time the page changes.
        binding.vpLesson.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (index in 0 until binding.tabLayout.tabCount) {
                    val tab = binding.tabLayout.getTabAt(index)
                    if (index == position) {
                        setTabStyle(
                            tab,
                            Typeface.BOLD
                        )
                    } else
                        setTabStyle(
                            tab,
                            Typeface.NORMAL
                        )
                }
            }
        })

        TabLayoutMediator(
            binding.tabLayout,
            binding.vpLesson,
            LessonTabConfigurator(this@LessonUnitListActivity)
        ).attach()
        binding.ivActionBack.setThrottledClickListener(300L) {
            finish()
        }
        // With downloads turned off, the settings menu is hidden and the join-study icon gets 20dp
        // of right padding.
        if (!viewModel.downloadEnabled) {
            binding.tvActionSetting.visibility = View.GONE
            binding.ivActionJoinStudy.setPadding(
                0,
                0,
                WelderexAppUiApi.dip2px(20f),
                0
            )
        }

        // Opens the manage menu only when no purchase check intervenes and the current list
        // fragment exists and is attached. The popup is 80dp wide and dropped from the end of the
        // anchor, shifted 21dp. Batch download enters setBatchMode(true, false) and batch delete
        // enters setBatchMode(false, true).
        binding.tvActionSetting.setThrottledClickListener(300L) {
            if (viewModel.needsPurchaseCheck(this))
                return@setThrottledClickListener
            if (pagerAdapter.currentFragment == null)
                return@setThrottledClickListener
            if (pagerAdapter.currentFragment?.isAdded == false)
                return@setThrottledClickListener
            val binding = LayoutLessonMamageMenuBinding.inflate(LayoutInflater.from(this), null, false)
            val tmpPopupWindow =
                PopupWindow(binding.root, WelderexAppUiApi.dip2px(80f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            tmpPopupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            tmpPopupWindow.setOutsideTouchable(true)
            val xoff = -WelderexAppUiApi.dip2px(21f)
            tmpPopupWindow.showAsDropDown(it, xoff, 0, Gravity.END)
            binding.tvMenuBatchDownload.setThrottledClickListener(300L) {
                tmpPopupWindow.dismiss()
                setBatchMode(isBatchMode = true, isCheck = false)
            }
            binding.tvMenuBatchDelete.setThrottledClickListener(300L) {
                tmpPopupWindow.dismiss()
                setBatchMode(isBatchMode = false, isCheck = true)
            }
        }
        binding.tvActionCancel.setThrottledClickListener(300L) {
            setBatchMode(false, false)
        }
        // The icon forwards to the text's click, so both share one select-all toggle.
        binding.ivActionSelectAll.setThrottledClickListener(200L) {
            binding.tvActionSelectAll.callOnClick()
        }
        // The toggled state drives both views, then selects all or clears the selection in the
        // current list.
        binding.tvActionSelectAll.setThrottledClickListener(200L) {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                binding.ivActionSelectAll.isSelected = true
                pagerAdapter.currentFragment?.selectAll()
            } else {
                binding.ivActionSelectAll.isSelected = false
                pagerAdapter.currentFragment?.clearSelection()
            }

        }
        binding.tvActionDownload.setVisible(downloadEnabled)
        // needsPurchase is passed as a lambda, so the fragment checks purchase state when it acts,
        // not when the listener is set.
        binding.tvActionDownload.setThrottledClickListener(300L) {
            pagerAdapter.currentFragment?.downloadSelected {
                needsPurchase()
            }
        }
        binding.tvActionDelete.setThrottledClickListener(300L) {
            pagerAdapter.currentFragment?.confirmDeleteDownloaded {
                needsPurchase()
            }
        }

        // The sheet starts hidden; it holds the batch actions.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        binding.includeActivate.btnActive.setThrottledClickListener(300L) {
            viewModel.activate(this@LessonUnitListActivity)
        }
        // The activate bar shows for a lesson that is unlocked by activation and not yet granted.
        binding.includeActivate.btnActive.setVisible(LessonHub.lessonConfig?.isNeedActivate == true && !LessonHub.checkAuthorize(false))
        // The join runs on lifecycleScope, so it is cancelled when the activity is destroyed. With
        // no module listener, the tap does nothing.
        binding.ivActionJoinStudy.setThrottledClickListener(300L) {
            LessonHub.moduleListener
                ?.let { listener ->
                    lifecycleScope.launch {
                        listener.joinToStudy(this@LessonUnitListActivity)
                    }
                }
        }
        binding.appBar.addOnOffsetChangedListener(this)


        // Hands control back to the module listener by asking it to dismiss.
        binding.includePay.tvGoLogin.setThrottledClickListener(300L) {
            LessonHub.moduleListener
                ?.dismiss()
        }
        // Opens VIP purchase for this dtype and refreshes purchase state when it completes.
        binding.includePay.tvVipBuy.setThrottledClickListener(300L) {
            LessonHub.showVipPurchase(viewModel.dtype, true, null, { refreshPurchaseState() })
        }
        // Only app type 8027 together with dtype "5116" opens the itemized purchase dialog; every
        // other case goes through requestPurchase.
        binding.includePay.tvBuyNow.setThrottledClickListener(300L) {
            if (WelderexAppEnvApi.getAtypeId() == 8027) {
                if (viewModel.dtype == "5116") {
                    showPurchaseDialog(null)
                } else {
                    requestPurchase(true)
                }
            } else {
                requestPurchase(true)
            }
        }
        // Starts the first free lesson in the current unit list.
        binding.includePay.tvFreeTrialStudy.setThrottledClickListener(300L) {
            pagerAdapter.currentFragment?.playFirstFreeLesson()
        }

    }

    /**
     * Read from the view model once, on first use; later changes to viewModel.downloadEnabled do
     * not reach the batch download button.
     */
    private val downloadEnabled by lazy { viewModel.downloadEnabled }
    /**
     * A relaunch that reuses this instance reloads its data through the same path as loadData.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Makes sure the AppMediaClient singleton exists with double-checked locking, then clears its
     * player listener. It also detaches the offset listener before the base teardown.
     */
    override fun onDestroy() {
        if (AppMediaClient.instance == null) {
            synchronized(AppMediaClient::class.java) {
                if (AppMediaClient.instance == null) {
                    AppMediaClient.instance = AppMediaClient()
                }
            }
        }
        AppMediaClient.instance!!.playerListener = null
        binding.appBar.removeOnOffsetChangedListener(this)
        super.onDestroy()
    }

    /**
     * Fades the banner side in step with the collapse and fades the compact title in. For example,
     * with scrollRangePx = 600, an offset of -150 gives 450/600 = 0.75 and -300 gives 0.5. Any
     * offset past -300 gives 0, so the fade jumps from 0.5 to 0 at half the range.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val currentOffsetPx: Float = kotlin.math.abs(verticalOffset).toFloat()
        val alpha: Float = if (currentOffsetPx > scrollRangePx / 2) {
            0f
        } else {
            (scrollRangePx + verticalOffset).toFloat() / scrollRangePx.toFloat()
        }
        binding.ivBanner.alpha = alpha
        binding.tvTitle.alpha = binding.ivBanner.alpha
        binding.tvSubtitle.alpha = binding.ivBanner.alpha
        binding.llTitle.alpha = 1 - binding.ivBanner.alpha
        binding.ivCover.alpha = binding.ivBanner.alpha
        // Dark status bar icons are used once the banner is mostly faded (alpha 0.9 or less);
        // white icons are used over the full banner.
        insetsController.isAppearanceLightStatusBars = binding.ivBanner.alpha <= 0.9
        val showSetting = binding.llTabContainer.isVisible
        // (1 - llTitle.alpha) equals the banner alpha, so the header moves up by 25dp times that
        // alpha. That is -25dp when the banner is fully shown and 0 when it is hidden. The header
        // is laid out again only when its margin changes: each layout calls this listener again.
        val headerTopMargin = WelderexAppUiApi.dip2px((1 - binding.llTitle.alpha) * -25)
        if (!WelderexAppUiApi.isTabletDevice() && (binding.llHeader.layoutParams as CoordinatorLayout.LayoutParams).topMargin != headerTopMargin) {
            binding.llHeader.layoutParams = binding.llHeader.layoutParams.apply {
                (this as CoordinatorLayout.LayoutParams).run {
                    topMargin = headerTopMargin
                }
            }
        }
        // The join-study icon appears only when the config asks for it and the banner is almost
        // fully shown (alpha above 0.9). It also needs app type 8205 or a visible settings menu.
        LessonHub.lessonConfig?.run {
            binding.ivActionJoinStudy.setVisible(
                (WelderexAppEnvApi.getAtypeId() == 8205 || binding.tvActionSetting.isVisible)
                        && isNeedJoinToStudy
                        && binding.ivBanner.alpha > 0.9
            )
        }
        // On phones, the back icon and settings text are white over the banner and the main font
        // color once it fades. Tablets, and app type 8027 with dtype 5116, 5243 or 5215, keep
        // their colors.
        if (!WelderexAppUiApi.isTabletDevice() && !(WelderexAppEnvApi.getAtypeId() == 8027
                    && (viewModel.dtype == "5116" || viewModel.dtype == "5243" || viewModel.dtype == "5215"))
        ) {
            val color = ContextCompat.getColor(
                this,
                R.color.font_color_main
            )
            binding.ivActionBack.setImageTint(if (binding.ivBanner.alpha > 0.9) Color.WHITE else color)
            binding.tvActionSetting.setTextColor(if (binding.ivBanner.alpha > 0.9) Color.WHITE else color)
        }
    }

    /**
     * Always loads the cover with a default placeholder. It shows the banner image when a URL
     * exists and otherwise the text title and subtitle. With no subtitle, the title moves down to
     * a 94dp top margin. It runs on resume, on configuration change and after login.
     */
    fun updateHeader() {
        WelderexAppUiApi.loadNetImage(
            binding.ivCover,
            viewModel.coverUrl,
            R.drawable.cover_module_default,
        )
        if (!viewModel.bannerUrl.isNullOrEmpty()) {
            WelderexAppUiApi.loadNetImage(
                binding.ivBanner,
                viewModel.bannerUrl,
                0,
            )
        } else {
            binding.tvTitle.text = viewModel.title ?: ""
            binding.tvSubtitle.text = viewModel.subtitle ?: ""
            if ((viewModel.subtitle ?: "").isEmpty()) {
                binding.tvTitle.layoutParams = (binding.tvTitle.layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = WelderexAppUiApi.dip2px(94f)
                }
            }
        }
    }

    /**
     * Rebuilds the tab text as a SpannableString with one StyleSpan over its whole length. A null
     * tab or a tab with no text is left unchanged.
     */
    private fun setTabStyle(
        tab: TabLayout.Tab?,
        typeface: Int
    ) {
        if (tab != null && tab.text != null) {
            tab.text = SpannableString(tab.text.toString()).apply {
                setSpan(
                    StyleSpan(typeface),
                    0,
                    length,
                    0
                )
            }
        }
    }

    /**
     * A null intent is ignored. Otherwise the dtype and grant extras, then goodIds and cdb from
     * the lesson config, are copied into the view model before LessonUnitListInitializer is
     * launched.
     */
    private fun handleIntent(intent: Intent?) {
        intent ?: return

        viewModel.dtype = intent.getStringExtra("extra_key_dtype")
        viewModel.grant = intent.getStringExtra("extra_key_grant")
        WelderexLogApi.dLog("${logTag()} intent() dtype=${viewModel.dtype} grant=${viewModel.grant}")
        LessonHub.lessonConfig?.run {
            viewModel.goodIds = goodIds
            viewModel.cdb = cdb
        }
        launch(
            block = LessonUnitListInitializer(this@LessonUnitListActivity)
        )
    }

    /**
     * Batch download is (true, false), batch delete is (false, true) and (false, false) leaves
     * batch mode. The limit is 96 only for a non-VIP user in batch download when the config is a
     * VIP grant, and 55 in every other case. For example, a VIP user in batch download gets 55.
     * The pair in batchState tells observers which mode is active.
     */
    fun setBatchMode(isBatchMode: Boolean, isCheck: Boolean) {
        if (isBatchMode || isCheck) {
            viewModel.limit.value =
                if (!viewModel.isVip && isBatchMode) {
                    if (LessonHub.lessonConfig?.isVipGrant == true) {
                        96
                    } else 55
                } else 55
            binding.tvOfflinePlayLimit.setVisible(!viewModel.isVip && isBatchMode
                    && LessonHub.lessonConfig?.isVipGrant == true
            )
            binding.tvActionDownload.setVisible(downloadEnabled && isBatchMode)
            binding.tvActionDelete.setVisible(isCheck)
            binding.tvActionSetting.setVisible(false)
            binding.ivActionJoinStudy.setVisible(false)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            viewModel.batchState.value = isBatchMode to isCheck
        } else {
            // On leaving batch mode, the select-all state and the list selection are reset so the
            // next batch starts empty.
            binding.ivActionSelectAll.isSelected = false
            pagerAdapter.currentFragment?.clearSelection()
            binding.tvActionSelectAll.isSelected = false
            binding.tvActionSetting.setVisible(true)
            LessonHub.lessonConfig?.run {
                binding.ivActionJoinStudy.setVisible(
                    isNeedJoinToStudy && binding.ivBanner.alpha > 0.9
                )
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.batchState.value = false to false
        }
    }

    /**
     * On the last tab with the batch sheet open, Back leaves batch mode instead of closing the
     * activity.
     */
    override fun onBackPressed() {
        if (binding.vpLesson.currentItem == binding.tabLayout.tabCount - 1
            && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
        ) {
            setBatchMode(false, false)
            return
        }
        super.onBackPressed()
    }

    /**
     * Reloads the header so the images and title margin suit the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateHeader()
    }

    /**
     * Draws edge to edge: the decor no longer fits system windows, and LessonWindowInsetsListener
     * takes the insets. Light status bar appearance is off, so the icons start white to suit the
     * banner.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityStyle = AppBaseActivity.Style.STYLE_COMPOSE
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.decorView.setOnApplyWindowInsetsListener(
            LessonWindowInsetsListener(
                this
            )
        )
        insetsController.isAppearanceLightStatusBars = false
    }

    /**
     * Reloads the header images and text each time the activity comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        runOnUiThread { updateHeader() }
    }
    val first_introdce = FirstIntroducePrefix(0)

    /**
     * Reads the preference with the getter that matches the runtime type of the default value,
     * then converts the result to Int. A default of an unlisted type throws
     * IllegalArgumentException. A String, Boolean or Set result fails the Number cast.
     */
    fun getFirstIntro(): Int {
        val sharedPreference = FirstIntroducePrefix.sharedPreference
        val defaultValue = first_introdce.defaultValue
        val key = first_introdce.key
        val result = when (defaultValue) {
            is Long -> sharedPreference.getLong(key, defaultValue)
            is String -> sharedPreference.getString(key, defaultValue)
            is Int -> sharedPreference.getInt(key, defaultValue)
            is Boolean -> sharedPreference.getBoolean(
                key,
                defaultValue
            )
            is Float -> sharedPreference.getFloat(
                key,
                defaultValue
            )
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                sharedPreference.getStringSet(
                    key,
                    defaultValue as Set<String>
                )
            }
            else -> throw IllegalArgumentException("SharedPreferences can't be get this type")
        }
        WelderexLogApi.info(FirstIntroducePrefix.tag, "getSharedPreferences(key=$key, value=$result)")
        return (result as Number).toInt()
    }

    /**
     * Pages are counted by tabCount, which starts at 0, so the pager is empty until tabCount is
     * set. Item ids equal positions, and every id handed out is kept in itemIds so containsItem
     * recognizes it.
     */
    inner class LessonPagerAdapter : FragmentStateAdapter(
        this@LessonUnitListActivity
    ) {

        /**
         * Points at the most recently created unit list fragment, set in createFragment rather
         * than on page selection.
         */
        var currentFragment: LessonUnitListFragment? = null
        var menuMode: Boolean = false
        var tabCount = 0
        override fun getItemCount(): Int {
            return tabCount
        }

        val itemIds = HashSet<Long>()
        override fun containsItem(itemId: Long): Boolean {
            return itemIds.contains(itemId)
        }

        override fun getItemId(position: Int): Long {
            itemIds.add(position.toLong())
            return position.toLong()
        }

        /**
         * Position 0 is the introduction when there are exactly two tabs and the unit list
         * otherwise. Position 1 is the menu in menuMode and the unit list otherwise. For example,
         * tabCount 2 with menuMode false gives [introduction, unit list]. Positions above
         * tabCount, and positions past 1, get an empty Fragment.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position > tabCount) {
                Fragment()
            } else when (position) {
                0 -> {
                    if (tabCount == 2) {
                        LessonIntroduceFragment()
                    } else {
                        LessonUnitListFragment().apply {
                            currentFragment = this
                        }
                    }
                }
                1 -> {
                    if (menuMode) {
                        LessonMenuFragment()
                    } else {
                        LessonUnitListFragment().apply {
                            currentFragment = this
                        }
                    }
                }
                else -> {
                    Fragment()
                }
            }
        }
    }
}
