/*
 * Drives the home screen: the collapsing header, the search, camera, voice, VIP, settings and help
 * entry points, and a horizontal word-history list. initViews starts loading tab data, memorize
 * units and user tags. initData observes the activity-scoped view models to fill the pending count
 * and role label, and to rebind promotion views. initListeners wires the clicks and the scroll
 * container, and must run after the binding exists. bindWordHistoryData2 refreshes word history,
 * tags, tab data and the VIP icon together, on every resume and whenever the switch-tips source
 * posts, while three preference-backed values gate the camera guide and the switch tips.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.databinding.FragmentHomeMainEvolveBinding
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.home.adapter.HomeHistoryWordAdapter
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppModuleHub
import welderex.hub.DensityConverter
import welderex.hub.DomainConfigStore
import welderex.hub.bindWordHistoryData
import welderex.hub.LessonHub
import welderex.hub.ModuleInfoRepository
import welderex.hub.MemorizeUnitViewModel
import welderex.hub.PreferenceProperty
import welderex.hub.PromotionNavigator
import welderex.hub.ScrollChangeHandler
import welderex.hub.HomeUserTagLoader
import welderex.hub.ViewPagerUtils
import welderex.hub.ViewVisibilityHelper
import welderex.hub.OcrLanguage
import welderex.hub.OcrPhotoListener
import welderex.hub.EventTracker
import welderex.hub.OpenWordItemClickListener
import welderex.hub.HistoryItemLongClickListener
import welderex.hub.ToolbarOffsetListener
import welderex.hub.PadPaneToggleListener
import welderex.hub.ViewPostRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The generic view model type is only BaseViewModel; the state this screen uses lives in the
 * activity-scoped homeModel and memorizeUnitViewModel declared further down.
 */
class HomeDacapoFragment : BaseVmDbFragment<BaseViewModel, FragmentHomeMainEvolveBinding>() {


    /**
     * Created in initListeners and null before it, so other code reaches it through safe calls.
     */
    var historyAdapter: HomeHistoryWordAdapter? = null

    /** The switch tips' source: a value posted to [refreshState] reloads the word history. */
    class SwitchTipsSource {
        // Nothing in the tree posts it yet.
        val refreshState = androidx.lifecycle.MutableLiveData<Boolean>()
    }

    /**
     * Typed nullable but always given an instance, so the safe-call observation in initData does
     * register.
     */
    val switchTipsSource: SwitchTipsSource? = SwitchTipsSource()

    /**
     * Keeps the last word-history coroutine so bindWordHistoryData2 can skip launching a second
     * one while this one is still active.
     */
    private var wordHistoryJob: kotlinx.coroutines.Job? = null

    /**
     * Found through the child fragment manager in initListeners; stays null if that container id
     * holds no ScrollableContainerFragment.
     */
    var scrollableContainer: ScrollableContainerFragment? = null

    var pendingCount = 0
    /**
     * Inflated from its ViewStub in initListeners and handed to the scrollable container through a
     * provider lambda, so the container reads it only when needed.
     */
    private var stickyTabContainer: LinearLayout? = null

    /**
     * Id-to-view lookups for findCachedView, emptied in onDestroyView so no entry points into a
     * destroyed layout.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId(): Int = R.layout.fragment_home_main_evolve

    override fun initViews() {
        val ac = AccelerateInterpolator()
        // The listener gets this fragment and the interpolator and reacts to every app bar offset
        // change; per the note above the lazies, it reads those lazy sizes and colours, so the
        // fragment must be attached by then.
        val listener = ToolbarOffsetListener(this, ac)
        binding.appbarLayout.addOnOffsetChangedListener(listener)

        homeModel.assembleHomeTabData()
        memorizeUnitViewModel.loadMemorizeUnits()

        // Tag loading runs on the default dispatcher in the view model's scope, so it is not
        // cancelled with this fragment's view; bindWordHistoryData2 starts the same load again.
        homeModel.viewModelScope.launch(Dispatchers.Default) {
            HomeUserTagLoader(homeModel).load()
        }

        // Promotion views are bound only when the host is a BaseActivity; onConfigurationChanged
        // repeats this same call.
        if (activity is BaseActivity) {
            bindPromotionViews(null, floatContainer = binding.ivHomeFloatContainer, bottomContainer = binding.includeHomeBanner?.flHomeBanner, promotionView = null, promotionExtraView = null)
        }
    }

    override fun initData() {

        // Sums todayRemainCount over all units, e.g. units with 3 and 5 remaining post 8, and an
        // empty list posts 0. postValue delivers asynchronously on the main thread.
        memorizeUnitViewModel.memorizeUnits.observe(viewLifecycleOwner, Observer { list ->
            var sum = 0
            for (u in list) sum += u.todayRemainCount
            homeModel.pendingCountLiveData.postValue(sum)
        })

        homeModel.userLabelInfo.observe(viewLifecycleOwner, Observer { info ->
            val role = info.userShowingName
            // An empty display name falls back to the prompt string asking the user to choose a
            // grade.
            if (role.isEmpty()) {
                binding.tvPlanRole.text = getString(R.string.please_choice_user_grade)
            } else {
                binding.tvPlanRole.text = role
            }
        })

        //读取 dailyStudyLoaded
        homeModel.dailyStudyLoaded.observe(
            viewLifecycleOwner,
            Observer {
                // Calling onConfigurationChanged with the current configuration reuses its
                // promotion rebinding and banner post once daily study data has loaded.
                onConfigurationChanged(resources.configuration)
            }
        )

        switchTipsSource?.refreshState?.observe(
            viewLifecycleOwner,
            Observer {
                bindWordHistoryData2()
            }
        )
    }

    override fun initListeners() {
        // A local copy that the click lambdas below capture.
        val binding = this.binding

        ViewPagerUtils.setClickListener(binding.ivHomeSetting) {
            // The clip reveal starts at the icon's bottom-right corner (measured width, measured
            // height) and opens a square as wide as the icon; unmeasured views give zeros.
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                binding.ivHomeSetting,
                binding.ivHomeSetting.measuredWidth,
                binding.ivHomeSetting.measuredHeight,
                binding.ivHomeSetting.measuredWidth, binding.ivHomeSetting.measuredWidth
            )
            ContextCompat.startActivity(
                requireContext(),
                Intent(
                    context,
                    UserMineInfoActivity::class.java
                ),
                options.toBundle()
            )
        }

        //消息
        binding.icHomeNotices?.let {
            ViewPagerUtils.setClickListener(it) {
                // The host activity is cast to AppDispatcherActivity, so a different host throws
                // ClassCastException on click.
                PromotionNavigator.Launcher.openPromotionList(requireActivity() as AppDispatcherActivity)
            }
        }

        ViewPagerUtils.setClickListener(binding.ivHomeVip) {
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                binding.ivHomeVip,
                binding.ivHomeVip.measuredWidth,
                binding.ivHomeVip.measuredHeight,
                binding.ivHomeVip.measuredWidth, binding.ivHomeVip.measuredWidth
            )
            ContextCompat.startActivity(
                requireContext(), Intent(
                    context,
                    ProductPurchaseActivity::class.java
                ), options.toBundle()
            )
        }

        //用户选择身份
        binding.llPlanRole.let {
            ViewPagerUtils.setClickListener(it) {
                val intent = Intent(context, UserInfoCollectActivity::class.java)
                intent.putExtra("extra_page_from", 1)
                startActivity(intent)
            }
        }
        binding.ivAppDetail.let {
            ViewPagerUtils.setClickListener(it) {
                startActivity(
                    Intent(
                        context,
                        AppDetailActivity::class.java
                    )
                )
            }
        }

        //进入单词搜索页面
        ViewPagerUtils.setClickListener(binding.rvHomeMainSearch) {
            // Each search entry increments the persisted searchAiHint counter through its
            // preference delegate.
            searchAiHint += 1

            EventTracker.track("app_013")
            startActivity(Intent(requireContext(), WordSearchActivity::class.java))
        }
        //app操作帮助
        binding.ivAppHelp?.let {
            ViewPagerUtils.setClickListener(it) {
                // module intro info is stored under key "5243" of the current gtype's domain
                val info = runCatching {
                    val gtypeId = WelderexAppEnvApi.getGtypeId().toString()
                    val domain = AppModuleHub.getDomain(gtypeId)
                    val json = DomainConfigStore.read(domain, "5243")?.let { bytes ->
                        WelderexAppStringApi.getSafeString(bytes)
                    }
                    WelderexLogApi.debug(AppModuleHub.tag, "getAppModuleInfo() gtypeId=$gtypeId 5243->$json")
                    if (json.isNullOrEmpty()) {
                        null
                    } else {
                        Gson().fromJson(json, HomeModuleInfo.HomeModuleIntroInfo::class.java)
                    }
                }.onFailure { e ->
                    WelderexLogApi.exception(AppModuleHub.tag, e)
                }.getOrNull() ?: return@setClickListener
                // Builds the lesson options from the parsed intro info before handing them to
                // LessonHub.openModule with the module's dtype, name and grant.
                val config = LessonConfig().apply {
                    val isAuthorize = WelderexAppAuthApi.isAuthorize(info.grant)
                    // An isActivate of 0 marks the module as activatable; needActivate is set only
                    // when that holds and the grant is not already authorized.
                    val isActive = info.isActivate == 0
                    // The price is queried only for a non-blank grant; otherwise price, vipPrice
                    // and the non-VIP realGrant all stay null.
                    val price = if (info.grant.isNullOrEmpty()) null else ModuleInfoRepository.queryPrice(info.grant!!, Gson())
                    needJoinToStudy = false
                    needActivate = isActive && !isAuthorize
                    supportDownload = false
                    goodIds = info.goodsid
                    cdb = info.cdb
                    isFree = info.isFree == 1
                    isVipGrant = info.isVipGrant == 1
                    this.price = price?.price
                    vipPrice = price?.vip_price
                    // VIP-granted modules use the same fixed grant string that
                    // bindWordHistoryData2 checks for the VIP icon; others take the queried
                    // price's grant.
                    realGrant = if (isVipGrant) {
                        "2054914"
                    } else {
                        price?.grant
                    }
                    // The cast to ArrayList throws if info.free holds another non-null list type.
                    free = info.free as ArrayList?
                }
                LessonHub.openModule(requireActivity(), info.dtype, info.dtypeName, info.grant, config, LessonHub.moduleListener)
            }
        }

        //单词拍摄搜索
        ViewPagerUtils.setClickListener(binding.ivBtnCamera) {
            searchAiHint += 1
            // Opens the OCR photo editor for English text; results go to OcrPhotoListener.
            WelderexOcrPpModule.openPhotoEditor(requireContext(), OcrPhotoListener(), OcrLanguage.ENGLISH)
        }


        ViewPagerUtils.setClickListener(binding.ivBtnMic) {
            searchAiHint += 1

            // Reveal starts at 30% of screen width and the button's height, with size half the
            // button width by 30% of screen height; on a 1080x2400 screen that is startX 324 and
            // height 720.
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                it,
                (requireContext().resources.displayMetrics.widthPixels * 0.3).toInt(),
                it.measuredHeight,
                it.measuredWidth / 2,
                (requireContext().resources.displayMetrics.heightPixels * 0.3).toInt()
            )

            val intent = Intent(context, WordSearchActivity::class.java)
            intent.putExtra("extra_search_type", 999)

            ContextCompat.startActivity(requireContext(), intent, options.toBundle())
        }


        binding.ivPadExpand?.setOnClickListener(PadPaneToggleListener(this))

        //关闭 切换提示
        ViewPagerUtils.setClickListener(binding.flSwitchTips) {
            // Closing the tips raises versionSwitchAlert, so from then on onResume keeps them
            // hidden.
            versionSwitchAlert += 1
            binding.flSwitchTips.visibility = View.GONE
        }

        // The guide flag is read once here: when false the cover is hidden at once, otherwise it
        // hides on its first tap.
        if (showCameraGuide) {
            ViewPagerUtils.setClickListener(binding.flGuideCover) {
                binding.flGuideCover.visibility = View.GONE
            }
        } else {
            binding.flGuideCover.visibility = View.GONE
        }

        scrollableContainer = childFragmentManager.findFragmentById(R.id.fragment_scrollable_container)
                as? ScrollableContainerFragment

        scrollableContainer?.apply {
            nestedScrollViewProvider = { binding.nsvHomeContentScroller }
            // Selecting a tab scrolls the outer scroller to the top offset the container reports.
            onTabSelectedListener = { top -> binding.nsvHomeContentScroller.smoothScrollTo(0, top) }
        }

        // A ViewStub leaves the hierarchy after inflate, so this lookup works only the first time
        // initListeners runs for a view.
        stickyTabContainer =
            binding.root.findViewById<ViewStub>(R.id.stickyNavStub).inflate() as LinearLayout
        scrollableContainer?.stickyTabContainerProvider = { stickyTabContainer }

        // ScrollChangeHandler receives this fragment and handles every scroll of the main content.
        binding.nsvHomeContentScroller.setOnScrollChangeListener(ScrollChangeHandler(this))

        // The adapter is built with homeModel and laid out horizontally; tap and long press on
        // history words go to the listeners below.
        historyAdapter = HomeHistoryWordAdapter(homeModel)
        binding.homeHistoryRecycleview.adapter = historyAdapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.homeHistoryRecycleview.layoutManager = layoutManager
        historyAdapter?.setOnItemClickListener(OpenWordItemClickListener(this, 0))
        historyAdapter?.setOnItemLongClickListener(HistoryItemLongClickListener(this))

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (activity is BaseActivity) {
            bindPromotionViews(null, floatContainer = binding.ivHomeFloatContainer, bottomContainer = binding.includeHomeBanner?.flHomeBanner, promotionView = null, promotionExtraView = null)
            // Despite its name this is the banner frame; posting the runnable defers it until
            // after the next layout pass, when sizes are known.
            val viewPagerHeight = binding.includeHomeBanner.flHomeBanner
            viewPagerHeight.post(ViewPostRunnable(viewPagerHeight, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on the main thread; the lock only orders this block against other code
        // synchronizing on the fragment.
        synchronized(this) {
            if (versionSwitchAlert >= 1) {
                binding.flSwitchTips.visibility = View.GONE
            } else {
                ViewVisibilityHelper.show(binding.flSwitchTips)
            }
        }

        // History is rebound on every resume so words added on other screens appear when
        // returning.
        bindWordHistoryData2()
    }


    fun bindWordHistoryData2() {
        // A still-active job means a bind is in progress, so this call only logs and still
        // refreshes tags, tabs and the VIP icon.
        if (wordHistoryJob?.isActive == true) {
            WelderexLogApi.info(logTag, "bindWordHistoryData()= 正在运行")
        } else {
            // Launched in lifecycleScope on Main, so the bind is cancelled with the fragment and
            // may touch views directly.
            wordHistoryJob = lifecycleScope.launch(Dispatchers.Main) {
                bindWordHistoryData(this@HomeDacapoFragment)
            }
        }
        homeModel.viewModelScope.launch(Dispatchers.Default) {
            HomeUserTagLoader(homeModel).load()
        }
        homeModel.assembleHomeTabData()


        // The VIP icon is in colour when that grant is authorized and grey otherwise, checked
        // again on each call.
        binding.ivHomeVip.setImageResource(
            if (WelderexAppAuthApi.isAuthorize("2054914", true))
                R.drawable.ic_home_vip else R.drawable.ic_vip_grey
        )
    }


    /**
     * These lazy values call requireContext on first use, so they must first be read while the
     * fragment is attached.
     */
    // The header sizes and colours as the lazies ToolbarOffsetListener reads (it takes .value).
    val iconSizePx = lazy { DensityConverter.dpToPx(requireContext(), 60f) }
    val smallMarginPx = lazy { DensityConverter.dpToPx(requireContext(), 10f) }
    val largeMarginPx = lazy { DensityConverter.dpToPx(requireContext(), 22f) }
    val colorGrey = lazy { ContextCompat.getColor(requireContext(), R.color.color_C5C5C5) }
    val fontColorMain = lazy { ContextCompat.getColor(requireContext(), R.color.font_color_main) }
    private val itemSize by iconSizePx
    private val minLetterSize by smallMarginPx
    private val maxLetterSize by largeMarginPx
    private val colorBlack by fontColorMain

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; the
     * first read needs an attached fragment because of requireActivity.
     */
    val homeModel by lazy {
        requireActivity().let { ViewModelProvider(it, it.defaultViewModelProviderFactory) }
            .get(HomeModelViewModel::class.java)
    }
    private val memorizeUnitViewModel: MemorizeUnitViewModel by activityViewModels()
    /**
     * These three values go through PreferenceProperty under the given keys, with false or 0 as
     * defaults.
     */
    var showCameraGuide by PreferenceProperty("150", false)
    private var versionSwitchAlert by PreferenceProperty("161_2054914", 0)
    private var searchAiHint by PreferenceProperty("148", 0)

    override fun findCachedView(viewId: Int): View? {
        // getOrPut with a non-local return: when the view is gone or the id is missing it returns
        // null without caching, so a later call tries again.
        return viewCache.getOrPut(viewId) { view?.findViewById(viewId) ?: return null }
    }

    override fun onDestroyView() {
        // The cache is cleared before super so no entry survives past the view it came from.
        viewCache.clear()
        super.onDestroyView()
    }


}
