/*
 * Shows one calligraphy course module: a lesson list with a header, a banner, an intro web page, a
 * share action and a payment panel. initViews reads the dtype and id extras, loads module and
 * lesson data on the IO dispatcher, then builds the list, the header, the web view and the payment
 * fragment on the main thread. calligraphyInfo, homeModuleInfo and itemAccessMap are shared state.
 * Any later access change (purchase callback, data sync) rebuilds itemAccessMap and rebinds the
 * list. playVideo either opens a purchase flow or starts the player with request code 2020, and
 * that result triggers a reload of the lesson data.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.adapter.CalligraphyAdapter
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.CourseContentDataInfo
import cn.telleto.android.digitize.pojo.HomeModuleCalligraphyInfo
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.VideoPlayExtraData
import cn.telleto.android.digitize.repo.web.js.LessonJsInterface
import cn.telleto.android.digitize.widgets.dialog.DialogReadPurchase
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.web.listener.OnWelderexWebLoadListener
import com.welderex.web.view.WelderexWebView
import welderex.hub.DialogHelper
import welderex.hub.HomeDataViewModel
import welderex.hub.ModuleInfoRepository
import welderex.hub.PreferenceDelegate
import welderex.hub.ReflectiveViewModelFactory
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.reflect.TypeToken

/**
 * 字帖
 */
class HomeModuleWanXianChuActivity : BaseActivity(),
    RadioGroup.OnCheckedChangeListener, View.OnClickListener, OnWelderexWebLoadListener {

    /**
     * Read from the "extra_dtype" intent extra. It keys the repositories, the share link, the JS
     * interface and the recommended-lesson preference; the value "5017" also switches the player's
     * showInfo to "2".
     */
    var dtype: String? = null
    /**
     * Read from the "extra_id" intent extra and passed alongside dtype to the lesson and share
     * calls.
     */
    private var moduleId: String? = null
    private var adapter: CalligraphyAdapter? = null
    private var calligraphyInfo: HomeModuleCalligraphyInfo? = null
    private var homeModuleInfo: HomeModuleInfo? = null

    /**
     * Lesson ids mapped to true when the lesson is unlocked, built by updateItemAccessMap. The
     * play-all search treats an id that is absent as locked.
     */
    private var itemAccessMap: Map<String?, Boolean?>? = null

    private var webView: WelderexWebView? = null
    private var lessonJsInterface: LessonJsInterface? = null

    /**
     * The recommended lesson for this dtype, read from preferences in initViews. playVideo lets
     * this one lesson play without authorization.
     */
    private var recommendLessonId: String? = null

    companion object {
        const val INIT_TOKEN = 0
        const val ZERO_VALUE = 0

        /**
         * A null or empty grant counts as not authorized without calling the auth API. Every other
         * grant goes to WelderexAppAuthApi with true as the second argument.
         */
        fun isAuthorize(grant: String?): Boolean? {
            if (grant != null && grant.isNotEmpty()) {
                return WelderexAppAuthApi.isAuthorize(grant, true)
            }
            return false
        }
    }

    override fun getLayoutId() = R.layout.activity_module_calligraphy

    /**
     * This view model and vipViewModel are scoped to this activity and created on first use
     * through the reflective factory.
     */
    private val homeModelViewModel: HomeModelViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(HomeModelViewModel::class.java)
    }

    private val vipViewModel: HomeDataViewModel by lazy {
        ViewModelProvider(this, ReflectiveViewModelFactory()).get(HomeDataViewModel::class.java)
    }

    private val lessonViewModel: LessonViewModel by lazy {
        // Scoped to currentActivity rather than this, so the first access needs currentActivity to
        // be non-null or the !! throws.
        ViewModelProvider(currentActivity!!, ReflectiveViewModelFactory()).get(LessonViewModel::class.java)
    }
    /**
     * Set only when the lesson index carries a grant; the sync listener tells it to refresh its
     * VIP state.
     */
    private var vipPaymentFragment: StudyVipPaymentFragment? = null

    //刷新item ，刷新展示
    private var pendingNotifyPosition = -1

    /**
     * Shares this module (the goods on sale here) through the share dialog: its title, subtitle,
     * cover and the app's share link to the module's page.
     */
    private fun shareGoodsInfo(dtype: String?, title: CharSequence?) {
        val intro = homeModuleInfo?.introInfo
        // A null or empty activity title falls back to the intro title; the link is built from
        // dtype and moduleId.
        DialogHelper.DialogFactory.showShare(
            this,
            title?.toString()?.takeIf { it.isNotEmpty() } ?: intro?.title,
            intro?.subtitle,
            welderex.hub.ShareLinks.buildShareUrlForPage(dtype, moduleId),
            intro?.cover
        )
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_banner).setOnClickListener(this)

        findViewById<ImageView>(R.id.iv_toolbar_right2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right2).setImageResource(R.drawable.ic_tab_share)
        findViewById<ImageView>(R.id.iv_toolbar_right2).setOnClickListener {
            shareGoodsInfo(dtype, title)
        }

        // The whole setup runs in one main-thread coroutine: the loads happen first inside
        // withContext(IO), and every view step below runs only after they finish, so
        // calligraphyInfo and homeModuleInfo are already set when the views read them.
        intent?.let {
            launch(Dispatchers.Main) {
                dtype = intent.getStringExtra("extra_dtype")
                moduleId = intent.getStringExtra("extra_id")
                withContext(Dispatchers.IO) {
                    // The lesson data is initialised before the index JSON is requested for the
                    // same dtype and moduleId. A null or empty JSON leaves calligraphyInfo null,
                    // so the title, count and list later show nothing from it.
                    lessonViewModel.initLessonData2(dtype, moduleId)
                    homeModuleInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleInfo(
                        dtype, vipViewModel.getGson()
                    )
                    val lessonIndexJsonStr = lessonViewModel.getLessonIndexJson2(dtype, moduleId, null)
                    WelderexLogApi.info(
                        BaseViewModel.TAG, "getHomeCalligraphyInfoByJson() dataJson=" + lessonIndexJsonStr
                    )
                    calligraphyInfo = if (lessonIndexJsonStr?.isNotEmpty() == true)
                        lessonViewModel.getGson().fromJson(
                            lessonIndexJsonStr,
                            object : TypeToken<HomeModuleCalligraphyInfo>() {}.type
                        )
                    else null
                }
                // Property delegate over preferences with key "recommend_lesson_id_" plus dtype;
                // for dtype "12" the key is "recommend_lesson_id_12".
                val recommendId: String by PreferenceDelegate("recommend_lesson_id_$dtype", "")
                recommendLessonId = recommendId
                findViewById<TextView>(R.id.tv_toolbar_title).text = calligraphyInfo?.title
                // The statistics label is the index title prefixed with "app_41_".
                statisticTitle = "app_41_" + calligraphyInfo?.title
                findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
                    LinearLayoutManager(this@HomeModuleWanXianChuActivity)
                adapter = CalligraphyAdapter()
                findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

                // Runs loadLessonData in a separate coroutine. It reassigns calligraphyInfo and
                // homeModuleInfo on IO while this block goes on building views.
                this@HomeModuleWanXianChuActivity.launch(Dispatchers.Main) {
                    loadLessonData()
                }
                // Inflated with the recycler view as parent but not attached, so its layout params
                // fit a RecyclerView; addHeaderView then puts it ahead of the lessons.
                val headerItem: View = LayoutInflater.from(currentActivity).inflate(
                    R.layout.course_chapter_header_item,
                    findViewById<RecyclerView>(R.id.recycler_view),
                    false,
                )
                headerItem.findViewById<TextView>(R.id.tv_all_chapter).text =
                    getString(R.string.all_course_num, calligraphyInfo?.content_count.toString())
                headerItem.findViewById<TextView>(R.id.btn_chapter_sort).visibility = View.VISIBLE
                // The label doubles as the sort state. While it reads reverse_order the list is in
                // its loaded order, and playVideo and onClick both compare the label against this
                // string.
                headerItem.findViewById<TextView>(R.id.btn_chapter_sort).text =
                    getString(R.string.reverse_order)
                headerItem.findViewById<TextView>(R.id.btn_chapter_sort).setOnClickListener(this@HomeModuleWanXianChuActivity)
                // The play-all button is hidden but still wired to onClick.
                headerItem.findViewById<TextView>(R.id.btn_chapter_play).visibility = View.GONE
                headerItem.findViewById<TextView>(R.id.btn_chapter_play).setOnClickListener(this@HomeModuleWanXianChuActivity)
                adapter?.addHeaderView(headerItem)
                // The access map is built before the data is set, so unlockedStates is ready when
                // the items first bind.
                updateItemAccessMap()
                adapter?.setNewData(calligraphyInfo?.content as List<Any>?)
                // Tapping a lesson plays it without continuous play. getOrNull and the safe cast
                // turn an out-of-range or non-lesson entry into a null lesson id.
                adapter?.setOnItemClickListener { _, view, position ->
                    playVideo((adapter?.data?.getOrNull(position) as? CourseContentDataInfo)?.id, false)
                }
                adapter?.setOnItemChildClickListener { adapter, view, position ->

                }
                adapter?.headerLayout?.findViewById<TextView>(R.id.tv_broadcast)?.text =
                    homeModuleInfo?.introInfo?.broadcastText
                // The broadcast line shows only for non-blank text. Its size defaults to 12 and
                // its color to "#E4504F"; a server color must be in a form Color.parseColor
                // accepts, such as #RRGGBB or #AARRGGBB.
                adapter?.headerLayout?.findViewById<TextView>(R.id.tv_broadcast)?.let {
                    it.visibility = if (!homeModuleInfo?.introInfo?.broadcastText.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                adapter?.headerLayout?.findViewById<TextView>(R.id.tv_broadcast)?.textSize =
                    homeModuleInfo?.introInfo?.broadcastFontSize?.toFloat() ?: 12f
                adapter?.headerLayout?.findViewById<TextView>(R.id.tv_broadcast)?.setTextColor(
                    Color.parseColor(
                        homeModuleInfo?.introInfo?.broadcastColor ?: "#E4504F"
                    )
                )
                adapter?.headerLayout?.findViewById<TextView>(R.id.tv_broadcast)?.typeface =
                    when (homeModuleInfo?.introInfo?.broadcastFontStyle) {
                        "bold" -> {
                            Typeface.defaultFromStyle(Typeface.BOLD)//加粗
                        }

                        "italic" -> {
                            Typeface.defaultFromStyle(Typeface.ITALIC)//斜体
                        }

                        else -> {
                            Typeface.defaultFromStyle(Typeface.NORMAL)//常规
                        }
                    }
                WelderexLogApi.info(logTag(), "banner = ${homeModuleInfo?.introInfo?.banner}")
                WelderexAppUiApi.loadNetImage(
                    findViewById<ImageView>(R.id.iv_banner),
                    homeModuleInfo?.introInfo?.banner,
                    R.drawable.cover_module_banner_default
                )

                // The JS interface gets the view model, the web view, dtype and moduleId. The
                // activity is the web view's load listener, so the intro page's URL requests reach
                // onRequest.
                lessonJsInterface = LessonJsInterface(currentActivity)
                lessonJsInterface?.setBaseViewModel(homeModelViewModel)
                webView = WelderexWebView(BaseApplication.getInstance(), lessonJsInterface, this@HomeModuleWanXianChuActivity)
                findViewById<FrameLayout>(R.id.fl_intro).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_intro).addView(webView)
                // addView has just given the web view FrameLayout params, so the cast holds; they
                // are widened to fill the container.
                val lp = webView?.layoutParams as FrameLayout.LayoutParams
                lp.width = FrameLayout.LayoutParams.MATCH_PARENT
                lp.height = FrameLayout.LayoutParams.MATCH_PARENT
                webView!!.layoutParams = lp
                lessonJsInterface?.setWebView(webView)
                lessonJsInterface?.setDtype(dtype)
                lessonJsInterface?.setDtypeName(moduleId)
                webView?.loadUrl("https://localhost/html/intro.html")

                // The listener is set before check, so checking rb_index runs onCheckedChanged and
                // starts on the lesson list with the intro hidden.
                findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener(this@HomeModuleWanXianChuActivity)
                findViewById<RadioGroup>(R.id.rg_tab).check(R.id.rb_index)

                updateVipPaymentVisibility()

                // A payment fragment is added only when the index has a grant. Watching plays the
                // first lesson in content, as continuous play only when it is already bought;
                // buying does nothing here.
                calligraphyInfo?.grant?.let {
                    val fragment = StudyVipPaymentFragment()
                    val bundle = Bundle()
                    bundle.putString("bundle_grant", it)
                    bundle.putInt("trial_text", R.string.try_watch)
                    bundle.putInt("trial_img", R.drawable.kc_play)
                    bundle.putInt("purchased_text", R.string.watch_video)
                    bundle.putString("vip_price", homeModuleInfo?.priceInfo?.vip_price)
                    bundle.putString("normal_price", homeModuleInfo?.priceInfo?.price)
                    bundle.putBoolean("purchased_show_view", false)
                    fragment.arguments = bundle
                    vipPaymentFragment = fragment
                    replaceFragment(R.id.fl_payment_content, fragment)
                    vipPaymentFragment?.paymentListener = object : StudyVipPaymentFragment.PaymentListener {
                        override fun onWatchClick(isBuyed: Boolean) {
                            if (isBuyed) {
                                playVideo(calligraphyInfo?.content?.get(0)?.id, true)
                            } else {
                                playVideo(calligraphyInfo?.content?.get(0)?.id, false)
                            }
                        }

                        override fun onBuyClick() {
                        }
                    }
                }
            }
        }

    }

    private fun updateVipPaymentVisibility() {
        // Hides the payment area once the grant is authorized; this call passes false as the
        // second argument, unlike the companion isAuthorize.
        if (WelderexAppAuthApi.isAuthorize(calligraphyInfo?.grant, false)) {
            findViewById<FrameLayout>(R.id.fl_payment_content).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.fl_payment_content).visibility = View.VISIBLE
        }
    }

    /**
     * With no network it shows an error and stops. Next it checks access, then collects the
     * current list into player extras and starts the player.
     */
    fun playVideo(lessonId: String?, continuousPlay: Boolean?) {
        if (!WelderexAppRequestApi.isNetworkAvailable(BaseApplication.getInstance())) {
            DialogHelper.showNetworkError(this)
            return
        }
        WelderexLogApi.info(
            logTag(),
            "todayRecommend = $recommendLessonId" + "  lessonId = $lessonId" + "  continuousPlay = $continuousPlay"
        )
        // Only the recommended lesson or an authorized grant passes. With recommendLessonId "a1",
        // lesson "a1" plays even without access, while lesson "b2" without access goes to the
        // purchase flow.
        if (recommendLessonId != lessonId &&
            !(isAuthorize(calligraphyInfo?.grant) != null && isAuthorize(calligraphyInfo?.grant)!!)
        ) {
            // Without a grant the purchase flow cannot start, so the tap does nothing.
            val grant = calligraphyInfo?.grant ?: return
            val moduleInfo =
                ModuleInfoRepository.loadLocalModuleInfo(grant, homeModelViewModel.getGson())
            // With no confirm text the purchase dialog opens directly; otherwise a broadcast
            // dialog shows the text first and opens the purchase dialog from its callback. A
            // successful payment rebuilds the access map and rebinds the whole list.
            if (moduleInfo?.introInfo?.buyConfirmText.isNullOrEmpty()) {
                val purchase: DialogReadPurchase =
                    DialogHelper.showReadPurchase(currentActivity, grant, 101) ?: return
                purchase.purchaseCallback = { result ->
                    if (result.payStatus) {
                        updateItemAccessMap()
                        adapter?.notifyDataSetChanged()
                    }
                }
                return
            } else {
                val buyConfirmText = moduleInfo?.introInfo?.buyConfirmText ?: ""
                DialogHelper.showBroadcast(this, buyConfirmText) {
                    DialogHelper.showReadPurchase(currentActivity, grant, 101)?.purchaseCallback =
                        { result ->
                            if (result.payStatus) {
                                updateItemAccessMap()
                                adapter?.notifyDataSetChanged()
                            }
                        }
                }
                return
            }
        }
        // Walks the lessons in the adapter's current order, so a reversed list gives a reversed
        // videoIdList. The map is keyed by video id, so a repeated video id keeps the later
        // lesson. videoId stays null if no lesson has this id.
        val itemIdHash: MutableMap<String?, CourseContentDataInfo?> = HashMap()
        val mutableListOf: MutableList<String?> = ArrayList()
        var videoId: String? = null
        adapter?.data?.filterIsInstance<CourseContentDataInfo>()?.forEach {
            itemIdHash[it.videoid] = it
            if (it.id == lessonId) {
                videoId = it.videoid
            }
            mutableListOf.add(it.videoid)
        }
        val extraData = VideoPlayExtraData(videoId)
        extraData.dtype = calligraphyInfo?.dtype
        extraData.grant = calligraphyInfo?.grant
        extraData.lessonId = lessonId
        // A null continuousPlay counts as "0".
        extraData.continuousPlay = if (continuousPlay == true) "1" else "0" //是否是连续播放的
        extraData.itemIdHash = itemIdHash
        extraData.videoIdList = mutableListOf
        extraData.moduleId = moduleId
        extraData.lesson = "1"
        extraData.subscription = "1"
        extraData.showInfo = if (dtype == "5017") "2" else "1"
        // The label still reading reverse_order means the list is unreversed, giving "0". After
        // one tap on the sort button it reads positive_order, giving "1".
        extraData.reverse =
            if (adapter?.headerLayout?.findViewById<TextView>(R.id.btn_chapter_sort)?.text == getString(
                    R.string.reverse_order
                )
            ) "0" else "1"
        val intent = Intent(this, VideoPlayerActivity1::class.java)
        intent.putExtra("extra_data", extraData)
        // 2020 is the request code onActivityResult checks to reload the lessons.
        startActivityForResult(intent, 2020)
    }

    private fun updateItemAccessMap() {
        // When the grant is authorized, every lesson with a non-null id is unlocked. Otherwise
        // only the ids in the intro's free list are unlocked. The same map instance goes to the
        // adapter and to the field.
        val itemAccessMap: MutableMap<String?, Boolean?> = LinkedHashMap()

        if (isAuthorize(calligraphyInfo?.grant) != null && isAuthorize(calligraphyInfo?.grant)!!) {
            calligraphyInfo?.content?.forEach {
                if (it.id != null) itemAccessMap[it.id] = true
            }
        } else {
            homeModuleInfo?.introInfo?.free?.forEach {
                itemAccessMap[it] = true
            }
        }
        adapter?.unlockedStates = itemAccessMap as Map<String, Boolean>
        this.itemAccessMap = itemAccessMap
    }


    @Suppress("EXPERIMENTAL_API_USAGE")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any return from the player reloads the lesson data, whatever the result code.
        if (requestCode == 2020) {
            launch(Dispatchers.Main) {
                loadLessonData()
            }
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The two tabs swap between the intro web page and the lesson list, so only one is visible
        // at a time.
        when (checkedId) {
            R.id.rb_index -> {
                findViewById<FrameLayout>(R.id.fl_intro).visibility = View.GONE
                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
            }

            R.id.rb_intro -> {
                findViewById<FrameLayout>(R.id.fl_intro).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
            }

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> goBack()

            // Each tap flips the label and reverses the adapter's current data, so two taps
            // restore the loaded order.
            R.id.btn_chapter_sort -> {
                if (adapter?.headerLayout?.findViewById<TextView>(R.id.btn_chapter_sort)?.text == getString(
                        R.string.reverse_order
                    )
                ) {
                    adapter?.headerLayout?.findViewById<TextView>(R.id.btn_chapter_sort)?.text =
                        getString(R.string.positive_order)
                } else {
                    adapter?.headerLayout?.findViewById<TextView>(R.id.btn_chapter_sort)?.text =
                        getString(R.string.reverse_order)
                }
                val data = adapter?.data
                adapter?.setNewData(data?.reversed())
            }

            R.id.btn_chapter_play -> {
                // Scans content from the end for the last unlocked lesson and plays the one after
                // it. It wraps to the first lesson when that one is last, and plays the first when
                // none is unlocked. With five lessons and indices 0 and 1 unlocked, index 2 plays.
                // It uses content order, not the displayed order.
                calligraphyInfo?.content?.let {
                    for (i in it.indices.reversed()) {
                        if (itemAccessMap?.get(it[i].id.toString()) != null && itemAccessMap?.get(
                                it[i].id.toString()
                            )!!
                        ) {
                            //lessonId,continuousPlay
                            if (i < it.size - 1) {
                                playVideo(it[i + 1]?.id, true)
                            } else {
                                playVideo(it[0]?.id, true)
                            }
                            return
                        }
                    }
                    playVideo(it[0]?.id, true)
                }
            }

        }
    }

    /**
     * None of the web load callbacks besides onRequest do anything here.
     */
    override fun onPageStarted(url: String?) {

    }

    override fun onPageFinished(url: String?) {

    }

    override fun onProgressChanged(newProgress: Int) {
    }

    override fun onScaleChanged(oldScale: Float, newScale: Float) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {

    }

    override fun onRequest(url: String?): InputStream? {
        // The intro page's requests are answered by the lesson view model for this screen's lesson
        // data.
        return lessonViewModel.handleLessonUrlRequest(url, null)
    }

    override fun onResume() {
        super.onResume()
        // itemCount includes the header, and the +1 offset maps a lesson position to its row.
        if (pendingNotifyPosition >= 0 && pendingNotifyPosition < (adapter?.itemCount ?: -1)) {
            adapter?.notifyItemChanged(pendingNotifyPosition + 1)
            pendingNotifyPosition = -1
        }
        // Rechecked on every resume so that an authorization gained on another screen hides the
        // payment area.
        updateVipPaymentVisibility()
    }

    override fun onDestroy() {
        // Releases the JS interface before the activity is torn down.
        lessonJsInterface?.release()
        super.onDestroy()
    }

    override fun registerSyncListener() {
        // Logs at error level for every sync result. Only a successful sync refreshes the payment
        // area and fragment, rebuilds the access map and rebinds the list.
        addCommonDataSyncCompleteListener {
            WelderexLogApi.error(logTag(), "addCommonDataSyncCompleteListener Sync=$it")
            if (it) {
                updateVipPaymentVisibility()
                vipPaymentFragment?.notifyVipEntityUpdate()
                updateItemAccessMap()
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private suspend fun loadLessonData() {
        // Repeats initViews' load steps and only reassigns homeModuleInfo and calligraphyInfo. It
        // leaves the adapter untouched, so new data appears only where later code reads these
        // fields.
        withContext(Dispatchers.IO) {
            lessonViewModel.initLessonData2(dtype, moduleId)
            homeModuleInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleInfo(
                dtype, vipViewModel.getGson()
            )
            val lessonIndexJsonStr = lessonViewModel.getLessonIndexJson2(dtype, moduleId, null)
            WelderexLogApi.info(
                BaseViewModel.TAG, "getHomeCalligraphyInfoByJson() dataJson=" + lessonIndexJsonStr
            )
            calligraphyInfo = if (lessonIndexJsonStr?.isNotEmpty() == true)
                lessonViewModel.getGson().fromJson(
                    lessonIndexJsonStr,
                    object : TypeToken<HomeModuleCalligraphyInfo>() {}.type
                )
            else null
        }
    }

}
