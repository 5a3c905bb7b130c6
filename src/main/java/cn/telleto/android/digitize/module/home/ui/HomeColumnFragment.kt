/*
 * Shows the home screen's column list in a RecyclerView and keeps its rows in step with several
 * view models. bindViews registers lifecycle-bound observers for word units, daily-study progress,
 * special-study progress and today's image. It also adds four forever observers on viewModelHolder
 * live data, and onDestroyView must remove them. initView builds the adapter, footer and click
 * listeners, then calls loadData, which runs at most one HomeColumnLoader coroutine at a time.
 * Column taps end in openSpecialStudyModule or openDailyStudyModule, which choose and start the
 * target activity from the tapped item's data.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import cn.telleto.android.digitize.module.home.adapter.HomeColumnAdapter
import cn.telleto.android.digitize.module.home.adapter.HomeSpecialColumnsAdapter
import cn.telleto.android.digitize.module.home.column.DailyStudyWebActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.pojo.HomeModuleColumnBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.HomeModuleMemorizeBean
import cn.telleto.android.digitize.pojo.HomeModuleTitleBean
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.animation.AlphaInAnimation
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AddColumnClickListener
import welderex.hub.AppHolder
import welderex.hub.ClickActionListener
import welderex.hub.DailyImageViewModel
import welderex.hub.EventTracker
import welderex.hub.HomeColumnChildViewClickListener
import welderex.hub.HomeColumnItemChildClickListener
import welderex.hub.HomeColumnLoader
import welderex.hub.HomeColumnObserver
import welderex.hub.HomeDataUpdateObserver
import welderex.hub.HomeImageUpdateObserver
import welderex.hub.HomeSpecialStudyObserver
import welderex.hub.ItemClickWrapper
import welderex.hub.MemorizeViewModel
import welderex.hub.SpecialColumnClickListener
import welderex.hub.StudyColumnClickListener
import welderex.hub.ValueRef
import kotlinx.android.synthetic.main.fragment_home_column_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeColumnFragment : BaseFragment() {
    /**
     * Scoped to the hosting activity, so this fragment and anything else in the same activity get
     * the same MemorizeViewModel instance.
     */
    val activityViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(MemorizeViewModel::class.java)
    }
    val homeModelViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(HomeModelViewModel::class.java)
    }
    /**
     * Scoped to the fragment itself, unlike the two view models above, so its todayInfo lives and
     * dies with this fragment.
     */
    val studyViewModel by lazy { ViewModelProvider(this).get(DailyImageViewModel::class.java) }

    private val lessonViewModel by lazy { getActivityViewModel(LessonViewModel::class.java) }

    /**
     * Created in initView; every observer reaches it through ?. and does nothing while it is still
     * null.
     */
    var adapter: HomeColumnAdapter? = null
    var lastUpdateTime: Long = 0
    /**
     * These four are assigned in bindViews and read in onDestroyView, so bindViews must have run
     * before the view is destroyed or the lateinit access throws.
     */
    lateinit var homeMemorizeDataObserver: HomeDataUpdateObserver
    lateinit var homeDailyStudyDataObserver: HomeColumnObserver
    lateinit var homeSpecialStudyDataObserver: HomeSpecialStudyObserver
    lateinit var homeImageObserver: HomeImageUpdateObserver

    var introInfo: HomeModuleInfo.HomeModuleIntroInfo? = null
    /**
     * Runs each time the user starts dragging the list; when null, dragging triggers nothing.
     */
    var loadMoreCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.fragment_home_column_layout

    override fun bindViews() {
        // 监听每日学习需要聚合的词信息
        activityViewModel.unitInfoMap.observe(viewLifecycleOwner, Observer { data ->
            val item = adapter?.data?.filterIsInstance<HomeModuleColumnBean>()
                ?.find { it.category?.toInt() == 3 }
            // The unit infos of every book in the map are stored as one list on the first column
            // bean whose category is 3. No row changes when no such bean exists.
            item?.memorizeBean = HomeModuleMemorizeBean().also {
                it.unitInfos = data.values.toList()
            }
            adapter?.data?.indexOf(item)?.let { index ->
                rv_home_column.itemAnimator = null
                adapter?.notifyItemChanged(index)
            }
        })

        // 监听每日学习学习进度信息
        homeModelViewModel.dailyStudyStatus.observe(viewLifecycleOwner, Observer {
            val scheduleMap = it
            val item = adapter?.data?.filterIsInstance<HomeModuleTitleBean>()?.find {
                it.category?.toInt() == 1
            }
            adapter?.data?.indexOf(item)?.let { index ->
                rv_home_column.itemAnimator = null
                // A null schedule map leaves the progress value and both adapters untouched.
                if (scheduleMap != null) adapter?.run {
                    var completeNum = 0
                    scheduleMap.forEach {
                        if (it.value) {
                            completeNum++
                        }
                    }
                    // The percentage of finished entries in the schedule map. For example, 3 true
                    // values out of 4 entries gives 75.0; an empty map gives 0.
                    dailyStudyColumnItemProgress =
                        if (scheduleMap.isEmpty()) 0f else (completeNum.toFloat() / scheduleMap.size * 100)
                    notifyItemChanged(index)
                    studyColumnsAdapter?.run {
                        // The old map is emptied only when a different instance arrives; clearing
                        // when the same map is delivered again would wipe the data just stored.
                        if (studyStatusMap !== scheduleMap) studyStatusMap?.clear()
                        studyStatusMap = scheduleMap
                        notifyDataSetChanged()
                    }
                }
            }
        })

        // 监听特色学习信息
        homeModelViewModel.specialStudyStatus.observe(viewLifecycleOwner, Observer {
            rv_home_column.itemAnimator = null
            if (it != null) adapter?.run {
                specialColumnsAdapter?.run {
                    progressMap = it
                    notifyDataSetChanged()
                }
            }
        })

        // 监听景绘行图信息
        studyViewModel.todayInfo.observe(viewLifecycleOwner, Observer {
            rv_home_column.itemAnimator = null
            adapter?.run {
                specialColumnsAdapter?.run {
                    discriminationInfo = it
                    notifyDataSetChanged()
                }
            }
        })

        homeMemorizeDataObserver = HomeDataUpdateObserver(this)

        // observeForever ignores the view lifecycle, so this observer keeps firing while the view
        // is gone until onDestroyView removes it; without that removal, each new view would add
        // another one.
        viewModelHolder?.memorizeLiveData?.observeForever(homeMemorizeDataObserver)

        viewModelHolder?.lessonLiveData?.observe(viewLifecycleOwner, Observer<Boolean> { changed ->
            // A true reloads the column once; false is the reset written here.
            if (changed) {
                loadData()
                // Writing false back means one true triggers one reload; if loadData is already
                // running, that request is dropped by its guard rather than repeated.
                viewModelHolder?.lessonLiveData?.value = false
            }
        })


        homeDailyStudyDataObserver = HomeColumnObserver(this)

        viewModelHolder?.dailyStudyLiveData?.observeForever(homeDailyStudyDataObserver)

        homeSpecialStudyDataObserver = HomeSpecialStudyObserver(this)

        viewModelHolder?.specialStudyLiveData?.observeForever(homeSpecialStudyDataObserver)

        homeImageObserver = HomeImageUpdateObserver(this)
        // The same live data as above feeds a second observer, and both are removed separately in
        // onDestroyView.
        viewModelHolder?.specialStudyLiveData?.observeForever(homeImageObserver)
    }

    override fun initView() {
        adapter = HomeColumnAdapter()
        adapter?.openLoadAnimation(AlphaInAnimation())
        rv_home_column.adapter = adapter
        rv_home_column.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Only the start of a drag calls loadMoreCallback; settling or idle states are ignored.
        rv_home_column.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadMoreCallback?.invoke()
                }
            }

        })
        // add footer
        val footerView = LayoutInflater.from(context).inflate(
            R.layout.fragment_home_more_learn_layout,
            rv_home_column,
            false
        )
        adapter?.setFooterView(footerView)

        adapter?.specialItemChildClickListener =
            SpecialColumnClickListener(ItemClickWrapper(ValueRef(), this, ::openSpecialStudyModule))
        adapter?.studyItemClickListener =
            StudyColumnClickListener(ItemClickWrapper(ValueRef(), this, ::openDailyStudyModule), 0)
        adapter?.itemClickListener = itemClickHandler
        adapter?.setOnItemChildClickListener(HomeColumnChildViewClickListener(this))

        val addColumnBtn = footerView.findViewById<RelativeLayout>(R.id.rl_add_more_column)
        addColumnBtn.setOnClickListener(AddColumnClickListener(this, 2))

        // The first load starts as soon as the adapter and listeners are in place.
        loadData()
    }

    /**
     * Property initializers run at construction, so this handler already exists when initView
     * assigns it, even though it is declared further down.
     */
    private val itemClickHandler = HomeColumnItemChildClickListener(this)
    override fun loadData() {
        // A call made while an earlier load coroutine is still active is logged and dropped, not
        // queued.
        if (assembleLessonDataJob?.isActive == true) {
            WelderexLogApi.nLog("loadData() assembleLessonDataJob?.isActive=${assembleLessonDataJob?.isActive}")
            return
        }
        // The job is kept so the next call can check it; running on Main lets the loader touch the
        // adapter directly.
        assembleLessonDataJob =
            launch(Dispatchers.Main, block = HomeColumnLoader(this))
    }

    private var assembleLessonDataJob: Job? = null

    private fun openSpecialStudyModule(
        item: View, pos: Int, adapter: BaseQuickAdapter<*, *>
    ) {
        // Clip-reveal options taken from the tapped view's center and size; for a 200x100 view the
        // start point is (100, 50). Only the non-103 branch passes them to startActivity.
        val bundle = ActivityOptionsCompat.makeClipRevealAnimation(
            item,
            item.measuredWidth / 2,
            item.measuredHeight / 2,
            item.measuredWidth,
            item.measuredHeight
        )
        when (item.id) {
            R.id.fl_column_item -> {
                if (adapter is HomeSpecialColumnsAdapter) {
                    // Taps on anything that is not an intro info return without tracking or
                    // navigation.
                    val introInfo = adapter.getItem(pos) as? HomeModuleInfo.HomeModuleIntroInfo ?: return
                    introInfo.title?.let { EventTracker.track(AppHolder.context, it, "app_010_") }
                    if (introInfo.dtype == "103") {
                        val options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(),
                                item.findViewById<ImageView>(R.id.iv_graphic_word),
                                "scene_image_name"
                            )
                        // Uses the cached todayInfo loaded in onResume; when there is no image or
                        // no compPic yet, the return below makes the tap do nothing.
                        val studyInfo = studyViewModel.todayInfo.value
                        val word = studyInfo?.uwid
                        val image = studyInfo?.img
                        val compPic = image?.compPic ?: return
                        val intent =
                            Intent(context, SceneImageShowActivity::class.java)
                        intent.putExtra(
                            "extra_file_name",
                            compPic
                        )
                        intent.putExtra("extra_word_uwid", word)
                        startActivity(intent)
                    } else {
                        val fuluIntent =
                            Intent(context, FuluStudyActivity::class.java)
                        fuluIntent.putExtra(
                            "extra_fulu_key",
                            introInfo.dtype
                        )
                        // The item's dtype is handed on as the fulu key, so FuluStudyActivity
                        // decides what to show from it.
                        startActivity(fuluIntent, bundle.toBundle())
                    }
                }
            }
            // The add button opens the scene image list directly, with no tracking and no
            // transition options.
            R.id.btn_add_column -> {
                val sceneIntent =
                    Intent(context, SceneImageActivity::class.java)
                startActivity(sceneIntent)
            }
        }
    }


    private fun openDailyStudyModule(
        item: View, pos: Int, adapter: BaseQuickAdapter<*, *>
    ) {
        // A missing or differently typed item still starts the activity, with null extras and no
        // tracking event.
        val introInfo = adapter.getItem(pos) as? HomeModuleInfo.HomeModuleIntroInfo
        introInfo?.title?.let {
            EventTracker.track(AppHolder.context, it, "app_010_")
        }
        val intent = Intent(activity, DailyStudyWebActivity::class.java)
        intent.putExtra("extra_dtype", introInfo?.dtype)
        intent.putExtra("extra_key", introInfo?.key)
        intent.putExtra(
            "extra_parent_dtype", introInfo?.parent
        )
        // Started for a result with a fixed request code, so any result handling must match that
        // same code.
        startActivityForResult(intent, 17186)
    }

    override fun onDestroyView() {
        // Observers added with observeForever must be removed by hand; all four are removed before
        // super so none outlives the view.
        viewModelHolder?.memorizeLiveData?.removeObserver(homeMemorizeDataObserver)
        viewModelHolder?.dailyStudyLiveData?.removeObserver(homeDailyStudyDataObserver)
        viewModelHolder?.specialStudyLiveData?.removeObserver(homeSpecialStudyDataObserver)
        viewModelHolder?.specialStudyLiveData?.removeObserver(homeImageObserver)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so today's image is fetched again, and the todayInfo observer then
        // pushes it into the special columns adapter.
        studyViewModel.loadTodayShowImageInfo()
    }
}
