/*
 * Runs the home study screen. It wires click handlers on the bound layout, fills a horizontal list
 * of recently looked-up words and a two-column grid of featured lessons, and shows or hides tip
 * banners whose dismissed state is read and written through PreferenceProperty delegates.
 * initViews creates the adapters and starts the first history load. initData subscribes to
 * LessonViewModel and to a shared history-update flag, and that flag triggers further loads
 * through bindWordHistoryData3. Promotion views are bound in initData and again on every
 * configuration change, and onResume counts visible resumes to show a keyboard hint dialog a
 * single time.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentHomeMainStudyBinding
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.module.dict.ui.LookupHistoryActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluCkxxActivity
import cn.telleto.android.digitize.module.home.adapter.HomeCharacteristicColumnAdapter
import cn.telleto.android.digitize.module.home.adapter.HomeHistoryWordAdapter
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.widgets.RecyclerViewAtViewPager2
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import welderex.hub.BannerPostRunnable
import welderex.hub.BindingClickListener
import welderex.hub.CharacteristicItemClickListener
import welderex.hub.ClickLoggingDialogListener
import welderex.hub.DensityConverter
import welderex.hub.DialogFactory
import welderex.hub.EventTracker
import welderex.hub.GridSpacingItemDecoration
import welderex.hub.HistoryItemClickListener
import welderex.hub.HistoryItemLongClickListener
import welderex.hub.HomeHeaderOffsetListener
import welderex.hub.MicrolessonEntryClickHandler
import welderex.hub.ModuleInfoRepository
import welderex.hub.PreferenceProperty
import welderex.hub.PromotionNavigator
import welderex.hub.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Receives the clicks for the collection and lookup-history entries through its own onClick; every
 * other view gets a lambda or a listener object in initViews.
 */
class HomeMainStudyFragment : BaseVmDbFragment<BaseViewModel, FragmentHomeMainStudyBinding>(),
    View.OnClickListener  {


    /**
     * Created and attached as a child fragment in initViews, so it is null until then.
     */
    var homeColumnFragment: HomeColumnFragment? = null
    /**
     * Scoped to the host activity's ViewModelStore, so this fragment shares one HomeModelViewModel
     * instance with anything else in the same activity that asks for it the same way.
     */
    private val homeModelViewModel by lazy { requireActivity().let { ViewModelProvider(it, it.defaultViewModelProviderFactory) }.get(HomeModelViewModel::class.java) }
    private val lessonViewModel by lazy { getActivityViewModel(LessonViewModel::class.java) }

    var historyWordAdapter: HomeHistoryWordAdapter? = null

    private var characteristicColumnAdapter: HomeCharacteristicColumnAdapter? = null

    /**
     * Each tip flag is a delegated property: reading or assigning the plain var goes through its
     * store with the given key, and the second argument is the value used when nothing has been
     * saved yet.
     */
    private val videoTipShowStore = PreferenceProperty("140", true)
    private var videoTipShow by videoTipShowStore

    private val collectTipShowStore = PreferenceProperty("141", true)
    private var collectTipShow by collectTipShowStore

    private val upgradeTipShowStore = PreferenceProperty("142_1", true)
    private var upgradeTipShow by upgradeTipShowStore

    private val homeQuickSearchSettingAlertStore = PreferenceProperty("146", false)
    var homeQuickSearchSettingAlert by homeQuickSearchSettingAlertStore


    /**
     * Holds the most recent history-load coroutine, so bindWordHistoryData3 can tell whether a
     * load is still running.
     */
    private var wordHistoryJob: Job? = null

    override fun getLayoutId() = R.layout.fragment_home_main_study

    /**
     *监听viewmodel数据变化
     */
    fun observeViewModel() {
        // The adapter is reached with a safe call, so a list that arrives before initViews has
        // created the adapter is ignored rather than failing.
        lessonViewModel.contentListLiveData.observe(viewLifecycleOwner, Observer {
            characteristicColumnAdapter?.setNewData(it)
        })
        lessonViewModel.idStateLiveData.observe(viewLifecycleOwner, Observer {
            characteristicColumnAdapter?.run {
                // Replacing selectedStates can change how any cell looks, so the whole grid is
                // redrawn instead of single items.
                selectedStates = it
                notifyDataSetChanged()
            }
        })
    }

    fun bindWordHistoryData3() {
        // Skips the call while an earlier load is still active, so two loads never race to set the
        // adapter's data. A finished or cancelled job counts as inactive and lets a new load
        // start.
        if (wordHistoryJob != null && wordHistoryJob?.isActive == true) {
            WelderexLogApi.info(logTag, "bindWordHistoryData()= 正在运行")
            return
        }
        wordHistoryJob = launch(Dispatchers.Main) {
            // Runs on the main dispatcher because it touches the adapter. loadHistoryWords is
            // awaited inside the coroutine before setNewData receives its result.
            historyWordAdapter?.setNewData(homeModelViewModel.loadHistoryWords())
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        observeViewModel()

        //监听查词历史是否有插入数据库更新
        appRegistry?.historyWordLiveData?.observe(viewLifecycleOwner, Observer {
            WelderexLogApi.info(logTag, "getSharedViewModel historyWordUpdate $it")
            // The shared value is a map of flags, and this screen reacts only to its own
            // "home_main_activity" entry.
            if (it["home_main_activity"] == true) {
                bindWordHistoryData3()
                // The flag is cleared before the map is posted back. postValue notifies this same
                // observer again, and without the reset each post would start another reload and
                // another post without end.
                it["home_main_activity"] = false
                appRegistry?.historyWordLiveData?.postValue(it)
            }
        })
        // Promotion views are bound only when hosted by a BaseActivity; under any other host the
        // float, banner and notice views stay unbound.
        if (activity is BaseActivity) {
            bindPromotionViews(
                null,
                floatContainer = binding.ivHomeFloatContainer,
                bottomContainer = binding.includeReferenceBookBd.includeHomeBanner.flHomeBanner,
                promotionView = binding.ivHomeNoticesAlert,
                promotionExtraView = binding.includeReferenceBookBd.includeHomeBanner.ivCloseHomeBanner
            )
        }
    }

    override fun initViews() {

        //收藏
        binding.includeReferenceBookBd.llHomeCollection.run {
            setOnClickListener(this@HomeMainStudyFragment)
        }
        //查词历史
        binding.includeReferenceBookBd.llHomeHistory.run {
            setOnClickListener(this@HomeMainStudyFragment)
        }

        binding.includeReferenceBookBd.llHomeRead.setClickListener {
            startActivity(Intent(context, ReadFlutterModuleActivity::class.java))
        }
        //点击意见反馈的关闭按钮
        binding.includeReferenceBookBd.includeSuggest.ivCloseSuggestionItem.setClickListener {
            // Hides the suggestion card only on the current view instance. Nothing is saved, so it
            // shows again when the view is recreated, unlike the upgrade banner below.
            val suggestionItem = view?.findViewById<ConstraintLayout>(R.id.cl_suggestion_item)
            suggestionItem?.visibility = View.GONE
        }
        //点击意见反馈
        binding.includeReferenceBookBd.includeSuggest.clSuggestionItem.setClickListener {
            WelderexUserPolicyApi.showFeedbackPage(activity)
        }
        binding.includeReferenceBookBd.includeSuggest.suggestHint.text = WelderexAppStringApi.text2Html(getString(R.string.app_suggest_hint))

        binding.includeReferenceBookBd.fabEnglishHistory.setClickListener {
            startActivity(Intent(context, LookupHistoryActivity::class.java))
        }
        //课程内容加载
        homeColumnFragment = HomeColumnFragment()
        // The child fragment gets no load-more callback, so it is not given a way to ask this
        // screen for more items.
        homeColumnFragment!!.loadMoreCallback = null
        addChildFragment(R.id.ll_content, homeColumnFragment!!)
        //查词历史
        historyWordAdapter = HomeHistoryWordAdapter(homeModelViewModel)
        // Both lookups resolve the same RecyclerView; it receives the adapter and a horizontal,
        // non-reversed linear layout.
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.home_history_recycleview).adapter = historyWordAdapter
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerViewAtViewPager2>(R.id.home_history_recycleview).layoutManager = layoutManager
        historyWordAdapter?.onItemClickListener = HistoryItemClickListener(this)
        historyWordAdapter?.onItemLongClickListener = HistoryItemLongClickListener(this)
        // Starts the first history load as soon as the adapter is attached. Later loads come from
        // the history-update observer in initData.
        bindWordHistoryData3()
        //收藏
        binding.includeReferenceBookBd.tvFeatureTip.text = getString(R.string.feature_tip_collect)
        // The collection tip stays visible until onClick clears collectTipShow after a logged-in
        // user opens the collection.
        binding.includeReferenceBookBd.cvCollectionFeatureTip.visibility = if (collectTipShow) View.VISIBLE else View.GONE

        binding.appbarLayout.addOnOffsetChangedListener(HomeHeaderOffsetListener(binding));
        binding.includeTitleInput.root.setClickListener {
            // 区域点击
            EventTracker.instance.trackEvent("app_013")
            val toolbarSearch = binding.includeTitleInput.root
            // The reveal starts at the centre of the search bar, measuredWidth / 2 and
            // measuredHeight / 2, from an initial 500 by 500 pixel clip. The view is already
            // measured by the time it can be clicked.
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                toolbarSearch,
                toolbarSearch.measuredWidth / 2,
                toolbarSearch.measuredHeight / 2,
                500,
                500
            )
            startActivity(
                Intent(context, WordSearchActivity::class.java),
                options.toBundle()
            )
        }
        binding.icHomeMenu.setClickListener {
            val bubbleMenu = binding.icHomeMenu
            // This reveal starts at the menu icon's bottom-right corner, its measured width and
            // height, with a square initial clip whose sides both equal the icon's width.
            val options = ActivityOptionsCompat.makeClipRevealAnimation(
                bubbleMenu, bubbleMenu.measuredWidth, bubbleMenu.measuredHeight,
                bubbleMenu.measuredWidth, bubbleMenu.measuredWidth
            )
            ContextCompat.startActivity(
                requireContext(),
                Intent(context, UserMineInfoActivity::class.java),
                options.toBundle()
            )
        }
        //详情跳转
        binding.ivDetail.setClickListener {
            val intent = Intent(context, AppDetailActivity::class.java)
            intent.putExtra("extra_page", "detail_page_v6")
            startActivity(intent)
        }
        //消息跳转
        binding.icHomeNotices.setClickListener {
            // The cast fails with ClassCastException if the host activity is not an
            // AppDispatcherActivity.
            PromotionNavigator.Launcher.openPromotionList(requireActivity() as AppDispatcherActivity)
        }
        //显示升级banner
        binding.includeReferenceBookBd.includeUpgradeBanner.nodeUpgradeBanner.visibility = if (upgradeTipShow) View.VISIBLE else View.GONE
        //点击关闭升级banner
        binding.includeReferenceBookBd.includeUpgradeBanner.ivCloseHomeBanner.setClickListener {
            upgradeTipShow = false
            binding.includeReferenceBookBd.includeUpgradeBanner.nodeUpgradeBanner.visibility = View.GONE
        }
        //升级 进入详情页面
        binding.includeReferenceBookBd.includeUpgradeBanner.flUpgradeBanner.setClickListener {
            startActivity(Intent(context, AppDetailActivity::class.java))
        }

        binding.icHomeEnglishName.setClickListener {
            // Writes a new id through WelderexAppEnvApi before MainActivity is opened with the
            // "extra_restart" flag, so MainActivity starts after the change has been made.
            WelderexAppEnvApi.setGtypeId(8221)
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("extra_restart", true)
            startActivity(intent)

        }

        binding.includeReferenceBookBd.includeVideoItem.run {
            // Builds the video column from default intro info fetched with the key "5031" and the
            // view model's Gson. It is wrapped in a one-element list so the get(0) reads below can
            // use it, and the safe calls leave the texts null if that entry is null.
            val defaultColumnList = ModuleInfoRepository.getDefaultIntroInfo("5031", homeModelViewModel.gson)
            val defaultHomeModuleColumnBean = HomeModuleColumnBean()
            defaultHomeModuleColumnBean.info = listOf(defaultColumnList)
            columnItemTitle.text = defaultHomeModuleColumnBean.info?.get(0)?.title
            columnItemUpdateNum.text = defaultHomeModuleColumnBean.info?.get(0)?.subtitle
            columnIntroduction.text = defaultHomeModuleColumnBean.info?.get(0)?.introduction
            // Stored in the bean that the item click listener receives, so the listener sees the
            // tip state as it was when the view was built.
            defaultHomeModuleColumnBean.showTip = videoTipShow
            // Created only once per view, so the grid layout and the item decoration
            // are never attached twice.
            if (videoCourseContent.adapter == null) {
                characteristicColumnAdapter = HomeCharacteristicColumnAdapter()
                videoCourseContent.adapter = characteristicColumnAdapter
                videoCourseContent.layoutManager = GridLayoutManager(context, 2)
                videoCourseContent.addItemDecoration(
                    GridSpacingItemDecoration(
                        DensityConverter.dpToPx(context, 5f), DensityConverter.dpToPx(context, 5f)
                    )
                )
            }
            // The listener is set again on each pass so it holds the bean built just above.
            characteristicColumnAdapter?.setOnItemClickListener(CharacteristicItemClickListener(this@HomeMainStudyFragment, defaultHomeModuleColumnBean))
            btnPastPeriod.setClickListener(MicrolessonEntryClickHandler(this@HomeMainStudyFragment))
            cvMicrolessonEntry.setOnClickListener(BindingClickListener(this@HomeMainStudyFragment, 2))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //收藏
            R.id.ll_home_collection -> {
                // Opening the collection needs a logged-in account. Otherwise the account module
                // opens, the tip stays and no event is tracked.
                if (WelderexAppAccountApi.isLogin()) {
                    // Saving false keeps the tip hidden on later view creations as well as hiding
                    // it now.
                    collectTipShow = false
                    requireView().findViewById<CardView>(R.id.cv_collection_feature_tip).visibility = View.GONE
                    EventTracker.instance.trackTitleEvent(getString(R.string.study_my_collecton), "app_010_")
                    startActivity(Intent(context, CollectionActivity::class.java))
                } else {
                    BaseApplication.openAccountModule(activity, null, null, null)
                }
            }
            //查词历史
            R.id.ll_home_history -> {
                EventTracker.instance.trackTitleEvent(
                    getString(R.string.title_fulu_ckxx),
                    "app_010_"
                )
                startActivity(Intent(context, FuluCkxxActivity::class.java))
            }
        }
    }


    /**
     * 配置变化时重新绑定宣传单位视图
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // A configuration change can alter the layout, so the promotion views are bound again with
        // the same containers used in initData.
        super.onConfigurationChanged(newConfig)
        if (activity is BaseActivity) {
            bindPromotionViews(
                null,
                floatContainer = binding.ivHomeFloatContainer,
                bottomContainer = binding.includeReferenceBookBd.includeHomeBanner.flHomeBanner,
                promotionView = binding.ivHomeNoticesAlert,
                promotionExtraView = binding.includeReferenceBookBd.includeHomeBanner.ivCloseHomeBanner
            )
            binding.includeReferenceBookBd?.includeHomeBanner?.flHomeBanner?.let {
                // Posting queues the runnable on the banner's message queue, so it runs after the
                // work already queued there rather than during this callback.
                it.post(BannerPostRunnable(it, 3))
            }
        }
    }
    /**
     * Counts resumes that happened while the fragment was visible; it starts at 0 when nothing has
     * been saved.
     */
    private val keyboardHintStore = PreferenceProperty("145", 0)
    private var keyboardHint: Int by keyboardHintStore

    override fun onResume() {
        super.onResume()
        //登陆后
        //收藏目录
        val subscribeCollectList = ArrayList<FavoriteCategory>()
        // Favourite categories load only for a logged-in user, and they are added to a list local
        // to this call once the suspending load returns.
        launch(Dispatchers.Main) {
            if (WelderexAppAccountApi.isLogin()) {
                subscribeCollectList.addAll(homeModelViewModel.loadFavoriteCategories())
            }
        }
        // 键盘的提醒
        if (isVisible) {
            // The dialog appears only on the resume that brings the count to exactly 2. Starting
            // from 0, the first visible resume stores 1, the second stores 2 and shows it, and
            // later resumes store 3, 4 and so on and never show it again.
            keyboardHint++
            if (keyboardHint == 2) {
                DialogFactory.showCommonDialogWithCallback(
                    requireContext(), getString(R.string.home_keyboard_default_title),
                    getString(R.string.home_keyboard_default_content), getString(R.string.dialog_sure),
                    ClickLoggingDialogListener
                )
            }
        }
    }
}
