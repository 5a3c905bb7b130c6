/*
 * Provides the shared base for the app's pages on top of AppBaseActivity, covering page setup,
 * word navigation, broadcast listeners, statistics labels and a floating search button. onCreate
 * reads the page with initPage before super.onCreate, then runs initToolbar, bindListeners and
 * registerSyncListener, attaches a default back handler and a mini-program response handler, sets
 * the statistics label, and may add the floating search button. The word-opening methods branch on
 * MainPadActivity: there a ConsumableValue bundle is posted to PadLeftHomeViewModel, elsewhere a
 * word page activity is started with a WordExtraInfo under "extra_data". The two local broadcast
 * receivers are registered at most once each and unregistered in onDestroy. viewCache, the lazily
 * created viewModelProvider and currentActivity are per-activity state; currentActivity is set in
 * onCreate and cleared in onDestroy.
 */
package cn.telleto.android.digitize.module.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.WindowCompat
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.auth.ui.AppDetailActivity
import cn.telleto.android.digitize.module.dict.ui.WordPageSliceActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.home.ui.HomeModuleIdiomStoryWebActivity
import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.home.ui.MainPadActivity
import cn.telleto.android.digitize.module.init.ui.InitActivity
import cn.telleto.android.digitize.module.init.ui.UserInfoCollectActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.snackbar.Snackbar
import com.welderex.ciku.DaoAppHdb
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppSocketApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHub
import welderex.hub.ClickHandler
import welderex.hub.ConsumableValue
import welderex.hub.FloatingDragView
import welderex.hub.GsonFactory
import welderex.hub.InvokeActionListener
import welderex.hub.ModuleInfoRepository
import welderex.hub.NetworkChangeCallback
import welderex.hub.OpenFloatingSearchAction
import welderex.hub.PadLeftHomeViewModel
import welderex.hub.PluginEventRunnable
import welderex.hub.StudyEventHolder
import welderex.hub.handleFragmentBackPressed
import welderex.hub.setVisible
import welderex.hub.syncUserLabel
import org.json.JSONObject

abstract class BaseActivity : AppBaseActivity() {

    /**
     * True from onResume until the next onPause.
     */
    var resumed = false
    /**
     * Resolved on first access through getViewModel, so it shares viewModelProvider and is scoped
     * to this activity.
     */
    val lazyViewModel: PadLeftHomeViewModel by lazy { getViewModel(PadLeftHomeViewModel::class.java) }

    /**
     * Filled by findCachedView; entries are never removed, so each id keeps returning the first
     * view found for it.
     */
    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()
    /**
     * Created on the first getViewModel call and then reused.
     */
    var viewModelProvider: ViewModelProvider? = null
    /**
     * Set to this in onCreate and cleared in onDestroy; the word-opening methods and the floating
     * search inflater use it as their Context.
     */
    var currentActivity: BaseActivity? = null

    /**
     * Taken from the application's own ViewModelProvider in onCreate, so every page reads the same
     * holder.
     */
    var appState: StudyEventHolder? = null

    /** The label this page reports to statistics; main screens use app_46. */
    private var statisticLabel: String? = null

    /** Another name for the page's statistics label, set by pages that build it from their title. */
    var statisticTitle: String?
        get() = statisticLabel
        set(value) { statisticLabel = value }

    /** The page's tracking tag; another name for pageName. */
    var pageTag: String?
        get() = pageName
        set(value) { pageName = value }

    /** The draggable floating search button, built once per activity. */
    private var floatingSearchView: FloatingDragView? = null

    /**
     * Each receiver is null until its add method registers it, and is set back to null after
     * onDestroy unregisters it.
     */
    var favoriteDataChangeListener: BroadcastReceiver? = null
    var commonDataSyncListener: BroadcastReceiver? = null

    /**
     * Both callbacks do nothing; onCreate registers a new instance with the application for the
     * home pages.
     */
    class NetworkChangeListener : NetworkChangeCallback {
        override fun onNetworkAvailable() {
        }

        override fun onNetworkLost() {
        }

    }

    /** This activity as a Context. */
    val context: Context get() = this
    /** This activity as a Context, under the name some pages use. */
    val mContext: Context get() = this

    /** True on a page at the root of the app (the home page). */
    open fun isRootPage(): Boolean = false

    /** Sets up the home shortcuts and the home-mode observers; runs in [initData]. */
    open fun initHomeShortcuts() {}

    /**
     * Home shortcuts are set up before the intent is read, so readIntentAndShow can rely on them.
     */
    override fun initData() {
        initHomeShortcuts()
        readIntentAndShow()
    }

    /** Reads the launch intent and shows the page's content; runs in [initData]. */
    open fun readIntentAndShow() {}

    /** The page layout, for pages that give it under this name. */
    open fun getLayoutRes(): Int = 0

    /**
     * The default getLayoutRes returns 0, and onCreate only wires the default back button when
     * this or getLayoutId() is positive.
     */
    override fun getLayoutResId(): Int = getLayoutRes()

    fun tag(): String = logTag()

    /** Checks the server's forced-update and notice settings; the home page implements it. */
    open fun checkForcedUpdate() {}

    /** This page, under the name some pages use. */
    val mActivity: BaseActivity get() = this

    /** Adds [fragment] to [containerId] on top of what it holds; a null fragment is ignored. */
    fun addChildFragment(containerId: Int, fragment: Fragment?) {
        // A finishing page commits nothing; commitAllowingStateLoss avoids the exception thrown
        // after state is saved, but that transaction may then be lost on restore.
        if (fragment == null || isFinishing) return
        supportFragmentManager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    /** Shows [fragment] in [containerId] in place of what it held; a null fragment is ignored. */
    fun replaceFragment(containerId: Int, fragment: Fragment?) {
        if (fragment == null || isFinishing) return
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    /**
     * First call for an id goes through findViewById and stores a non-null result; later calls
     * come from viewCache. A missing id is not stored, so it is searched again on every call.
     */
    open fun findCachedView(id: Int): View? {//提升系统view获取效率
        return viewCache[id] ?: findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    /** Reads the launch intent, before the content view is set. */
    open fun initPage() {}

    /** Sets up the page's toolbar once the views exist. */
    open fun initToolbar() {}

    /** Sets the page's listeners once the views exist. */
    open fun bindListeners() {}

    /** Registers the page's data-sync listeners (addCommonDataSyncCompleteListener), once in onCreate. */
    open fun registerSyncListener() {}

    /** Reports the page to the statistics on every resume. */
    open fun trackPageView() {
        // A subclass that overrides trackPageView without calling super skips reportPageExposure.
        reportPageExposure()
    }

    /** The page's exposure report, under the name some pages use (run by the default [trackPageView]). */
    open fun reportPageExposure() {}

    /** The cached view lookup under the name some subclasses override. */
    open fun getViewById(i: Int): View? = findCachedView(i)

    /** The title text of the page's toolbar layout. */
    val toolbarTitle: TextView get() = findViewById(R.id.tv_toolbar_title)

    /** The back button and the right-hand buttons and texts of the page's toolbar layout. */
    val backButton: ImageView get() = findViewById(R.id.iv_back)
    /**
     * These getters call findViewById on every read and their types are non-null, so read them
     * only on pages whose layout holds these ids.
     */
    val toolbarRightButton1: ImageView get() = findViewById(R.id.iv_toolbar_right1)
    val toolbarRightButton2: ImageView get() = findViewById(R.id.iv_toolbar_right2)
    val toolbarRightText1: TextView get() = findViewById(R.id.tv_toolbar_right1)
    val toolbarRightText2: TextView get() = findViewById(R.id.tv_toolbar_right2)
    val toolbarRightText4: TextView get() = findViewById(R.id.tv_toolbar_right4)

    /** The page's toolbar layout (include_toolbar_layout), or null on pages without it. */
    val actionBarView: View? get() = findViewById(R.id.include_toolbar_layout)

    /** Set to true to draw the page behind a transparent status bar. */
    var immersiveStatusBar = false

    /**
     * Set by pages that show a web page as their content (in initViews); such pages get no
     * floating search button over the page.
     */
    var isWebPage = false

    /** Set by pages that choose their own screen orientation (requestedOrientation) in initView. */
    var landscapeLocked = false

    /** The home screens' application-wide events, as BaseFragment.studyEventHolder gives them. */
    val studyEventHolder: welderex.hub.HomeEventHolder?
        get() = (applicationContext as? BaseApplication)?.getAppViewModelProvider()?.get(welderex.hub.HomeEventHolder::class.java)

    /** Set by pages that show the shared top view (toolbar layout) rather than their own. */
    var useDefaultTopView = false
    /**
     * Setting true draws the content behind the system bars with a transparent status bar; setting
     * false only stores the flag and restores nothing, and with no window yet only the flag is
     * stored.
     */
    var useToolbar = false
        set(value) {
            field = value
            val w = window ?: return
            if (value) {
                WindowCompat.setDecorFitsSystemWindows(w, false)
                w.statusBarColor = Color.TRANSPARENT
            }
        }

    /**
     * Registers once per activity: later calls are ignored, so the first callback stays in use.
     * The common-data action calls back with true, the start action with false; a null callback
     * leaves a registered receiver that does nothing.
     */
    fun addCommonDataSyncCompleteListener(callback: ((Boolean) -> Unit)?) {
        if (commonDataSyncListener == null) {
            commonDataSyncListener = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    intent?.run {
                        when (action) {
                            "cn.dict.android.digitize.8027.sync.common.data.receiver" -> {
                                callback?.run {
                                    invoke(true)
                                }
                            }
                            "cn.dict.android.digitize.8027.sync.start.data.receiver" -> {
                                callback?.run {
                                    invoke(false)
                                }
                            }
                        }
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("cn.dict.android.digitize.8027.sync.common.data.receiver")
            intentFilter.addAction("cn.dict.android.digitize.8027.sync.start.data.receiver")
            // LocalBroadcastManager delivers only broadcasts sent inside this process.
            LocalBroadcastManager.getInstance(this).registerReceiver(commonDataSyncListener!!, intentFilter)
        }
    }

    /** Another name for [addFavoriteDataChangeListener]. */
    fun registerFavoriteDataChangeListener(callback: ((Int?, Int?) -> Unit)?) = addFavoriteDataChangeListener(callback)

    /**
     * Registers once, so only the first callback is kept. Missing extras become null: fid defaults
     * to 0 and type to -1, so a broadcast carrying fid 12 and no type calls back with (12, null),
     * and one with fid 0 gives null as well.
     */
    fun addFavoriteDataChangeListener(callback: ((Int?, Int?) -> Unit)?) {
        if (favoriteDataChangeListener == null) {
            favoriteDataChangeListener = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    intent?.run {
                        when (action) {
                            "cn.dict.android.digitize.8027.favorite.data.receiver" -> {
                                callback?.run {
                                    val fidValue = intent.getIntExtra("favorite_fid_event", 0)
                                    val favoriteType = intent.getIntExtra("favorite_type_event", -1)
                                    invoke(if (fidValue == 0) null else fidValue, if (favoriteType == -1) null else favoriteType)
                                }
                            }
                        }
                    }
                }
            }
            val intentFilter = IntentFilter()
            intentFilter.addAction("cn.dict.android.digitize.8027.favorite.data.receiver")
            LocalBroadcastManager.getInstance(this).registerReceiver(favoriteDataChangeListener!!, intentFilter)
        }
    }

    /** Opens the word page of [uwid]. */
    fun openWordDetail(uwid: String) = openWordDetail(WordExtraInfo(uwid))

    /**
     * On MainPadActivity no activity starts; the bundle goes to lazyViewModel.f when e holds a
     * value whose value is true, otherwise to b.
     */
    fun openWordDetail(extraInfo: WordExtraInfo) {
        when (this) {
            is MainPadActivity -> {
                val modeBookValue = lazyViewModel.e.value
                (if (modeBookValue != null && modeBookValue.value) {
                    this.lazyViewModel.f
                } else {
                    this.lazyViewModel.b
                }).postValue(
                        ConsumableValue(
                                bundleOf(
                                        "extra_uwid" to extraInfo.word_uwid,
                                        "auto_uwid" to extraInfo.auto_uwid,
                                        "extra_uwid_location" to extraInfo.uwidIndex,
                                )
                        )
                )
            }
            else -> {
                // WordPageSliceActivity is used only when both the free educational-device check
                // and the loaded check hold; every other case opens WordPagesActivity.
                val intent = if (WelderexAppEnvApi.isEducationalDevicesFreeApp() && DaoAppHdb.isHdbLoaded()) {
                    Intent(currentActivity, WordPageSliceActivity::class.java)
                } else {
                    Intent(currentActivity, WordPagesActivity::class.java)
                }
                intent.putExtra("extra_data", extraInfo)
                startActivity(intent)
            }
        }
    }

    /**
     * A null uwid does nothing. On MainPadActivity, when atypeId is not 8027, the bundle goes to f
     * if showPlay is true and to b if not; the extraInfo built above is used only in the other
     * branch.
     */
    fun openWordByUwid(uwid: String?, showPlay: Boolean) {
        if (uwid == null) {
            return
        }
        val extraInfo = WordExtraInfo(uwid)
        extraInfo.auto_uwid = null
        extraInfo.uwidIndex = 0
        // gtype carries gtypeId as a string.
        extraInfo.gtype = WelderexAppEnvApi.gtypeId.toString()
        val isOld = (WelderexAppEnvApi.atypeId == 8027)
        when {
            this is MainPadActivity && !isOld -> {
                if (showPlay) {
                    lazyViewModel.f.postValue(ConsumableValue(bundleOf("extra_uwid" to uwid, "auto_uwid" to null, "extra_uwid_location" to 0)))
                } else {
                    lazyViewModel.b.postValue(ConsumableValue(bundleOf("extra_uwid" to uwid, "auto_uwid" to null, "extra_uwid_location" to 0)))
                }
            }
            else -> {
                // Puts the uwid at the head of the shared queue before the page starts; an equal
                // entry already in the queue is not removed.
                WelderexAppResApi.getUwidQueue().add(0, uwid)
                val intent = if (WelderexAppEnvApi.isEducationalDevicesFreeApp() && DaoAppHdb.isHdbLoaded()) {
                    Intent(currentActivity, WordPageSliceActivity::class.java)
                } else {
                    Intent(currentActivity, WordPagesActivity::class.java)
                }
                intent.putExtra("extra_data", extraInfo)
                startActivity(intent)
            }
        }

    }

    /**
     * Unlike openWordDetail, the pad bundle has no "extra_uwid_location" key and activeDtype is
     * not passed along. Other pages always open WordPagesActivity, with tabs off ("0") and
     * auto_uwid equal to uwid.
     */
    fun openWordExtra(uwid: String?, activeDtype: String) {
        when (this) {
            is MainPadActivity -> {
                lazyViewModel.b.postValue(ConsumableValue(bundleOf("extra_uwid" to uwid, "auto_uwid" to uwid)))
            }
            else -> {
                val extraInfo = WordExtraInfo(uwid)
                extraInfo.auto_uwid = uwid
                extraInfo.needActives = null
                extraInfo.activeDtype = activeDtype
                extraInfo.uwidIndex = 0
                extraInfo.hasTabs = "0"
                val intent = Intent(currentActivity, WordPagesActivity::class.java)
                intent.putExtra("extra_data", extraInfo)
                startActivity(intent)
            }
        }
    }

    /**
     * Builds a JSON event with the page key, the uwid-jump key, the uwid and auto; a null auto is
     * sent as an empty string. The event is logged, then handed to PluginEventRunnable with code 1
     * on the UI thread.
     */
    fun sendUwidJumpEvent(uwid: String, auto: String?) {
        val jsonObj = JSONObject()
        jsonObj.put("welderex_event_key_page", "welderex_event_update_page")
        jsonObj.put("welderex_event_key_env_changed", "welderex_event_key_uwid_jump")
        jsonObj.put("uwid", uwid)
        jsonObj.put("auto", auto ?: "")
        val jsonString = jsonObj.toString()
        WelderexLogApi.error("iu1", "getPluginEventSink:eventData:${jsonString}")

        this.runOnUiThread(PluginEventRunnable(1, jsonString, this))
    }

    /**
     * Scoped to this activity, so the same class returns the same instance on every call and
     * across configuration changes.
     */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider?.get(modelClass)!!
    }

    /**
     * The label is chosen by the runtime class's simple name, so renaming a page class changes its
     * label. For example WordSearchActivity gives "app_43" and ReviewStudyActivity gives "app_41_"
     * plus the memorize title; any unlisted name gives "" rather than null.
     */
    open fun getStatisticLabel(): String? {
        WelderexLogApi.info(":AppStatisticLabelHelper:", javaClass.simpleName)
        when (javaClass.simpleName) {
            "MemorizeSelectionActivity", "WordExamActivity", "ReviewStudyActivity" -> {
                return "app_41_${getString(R.string.home_memorize_title)}"
            }
            "SceneImageWebActivity", "SceneImageActivity", "SceneImageListFragment" -> {
                return "app_41_${getString(R.string.title_daily_image)}"
            }
            "FuluCkxxActivity" -> {
                return "app_41_${getString(R.string.title_fulu_ckxx)}"
            }
            "RobotChatActivity" -> {
                return "app_41_${getString(R.string.robot_title)}"
            }
            "IndexActivity" -> {
                return "app_41_${getString(R.string.shortcut_index)}"
            }
            "WordSearchActivity" -> {
                return "app_43"
            }
            "WordIndexV5Activity" -> {
                return "app_41_${getString(R.string.title_classify)}"
            }
            "ExamResultShareActivity" -> {
                return "app_41_${getString(R.string.home_memorize_title)}"
            }
            "SceneImageShowActivity" -> {
                return "app_41_${getString(R.string.title_daily_image)}"
            }
            "WordPagesActivity" -> {
                return "app_44"
            }
            else -> {
                return ""
            }
        }
    }

    /**
     * An empty or null dtype returns null and opens nothing. With needIntent false the chosen page
     * is started and null returned; with needIntent true the intent is returned unstarted.
     * Category "7" opens nothing, "4" opens purchase, "1" opens a web module page, and any other
     * category or a missing entry falls through to purchase.
     */
    fun openHomeModule2(dtype: String?, pageType: String? = null, contentId: String? = null, needIntent: Boolean = false): Intent? {
        if (dtype.isNullOrEmpty()) {
            return null
        }
        val remoteHomeModuleEntity = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(dtype)
        remoteHomeModuleEntity?.run {
            when (category) {
                "7" -> {
                    return null
                }
                "4" -> {
                    val intentBrowser = Intent(this@BaseActivity, ProductPurchaseActivity::class.java)
                    if (!needIntent) {
                        startActivity(intentBrowser)
                        return null
                    }
                    return intentBrowser
                }
                "1" -> {
                    val gson = GsonFactory.create()
                    // The entry is read again with a Gson instance to find its parent. With no
                    // parent, the entry's own dtype and id stand in; otherwise the parent's id is
                    // loaded.
                    val mdInfo = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(this.dtype, gson)

                    var newParentDtype = mdInfo?.parent
                    val newParentId: String?
                    if (newParentDtype.isNullOrEmpty()) {
                        newParentDtype = this.dtype
                        newParentId = this.id
                    } else {
                        newParentId = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo(newParentDtype, gson)?.id
                    }

                    // Parent dtypes 5017 and 5018 open HomeModuleWanXianChuActivity with the
                    // entry's own dtype and id rather than the parent's.
                    if (newParentDtype == "5017" || newParentDtype == "5018") {
                        val webIntent = Intent(this@BaseActivity, HomeModuleWanXianChuActivity::class.java)
                        webIntent.putExtra("extra_dtype", this.dtype)
                        webIntent.putExtra("extra_id", this.id)
                        if (!needIntent) {
                            startActivity(webIntent)
                            return null
                        }
                        return webIntent
                    } else {
                        val webIntent = Intent(this@BaseActivity, HomeModuleIdiomStoryWebActivity::class.java)
                        webIntent.putExtra("extra_data", this.dtype)
                        webIntent.putExtra("extra_id", newParentId)
                        // pageType "1" opens the detail page with contentId and recommend_path;
                        // any other value opens the list page with list_path.
                        if (pageType == "1") {
                            webIntent.putExtra("extra_content_id", contentId)
                            webIntent.putExtra("extra_html", recommend_path)
                            webIntent.putExtra("extra_page", "go_to_detail_page")
                        } else {
                            webIntent.putExtra("extra_page", "go_to_list_page")
                            webIntent.putExtra("extra_html", list_path)
                        }
                        if (!needIntent) {
                            startActivity(webIntent)
                            return null
                        }
                        return webIntent
                    }
                }
                else -> {
                }
            }
        }
        // Reached for a missing entry or an unhandled category; it logs the dtype and category,
        // then opens purchase like category "4".
        val intentBrowser = Intent(this@BaseActivity, ProductPurchaseActivity::class.java)
        WelderexLogApi.nLog("openHomeModule() dtype=" + remoteHomeModuleEntity?.dtype + " category=" + remoteHomeModuleEntity?.category + " not support！")
        if (!needIntent) {
            startActivity(intentBrowser)
            return null
        }
        return intentBrowser
    }

    /**
     * Empty or null text shows nothing, and any exception from Snackbar is logged rather than
     * thrown.
     */
    fun showSnackbar(
        text: String?,
    ) {
        try {
            if (text.isNullOrEmpty()) {
                return
            }
            Snackbar.make(window.decorView, text, Snackbar.LENGTH_SHORT).show()
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        }

    }

    fun showToastResId(resId: Int) {
        WelderexAppUiApi.showToast(resId)
    }


    /** Closes this page, as closePage does. */
    fun closeActivity() = closePage()

    /** Closes this page through finishPage, so a subclass's own finish() may call it. */
    fun finishActivity() = finishPage()

    /** The loading dialog under the names some pages use. */
    fun showLoadingDialog(messageId: Int, cancelable: Boolean) = showLoading(messageId, cancelable)

    /**
     * Closes the loading dialog opened by showLoadingDialog.
     */
    fun hideLoadingDialog() = hideLoading()

    /** The transition of a page just opened from this one: it fades in over this one. */
    fun applyEnterTransition() = overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

    /**
     * Call right after starting a page so the fade transition applies to that start.
     */
    fun afterStartActivity() = applyEnterTransition()

    fun showToast(text: String?) {
        WelderexAppUiApi.showToast(text)
    }

    fun showToast(resId: Int) {
        WelderexAppUiApi.showToast(resId)
    }

    /**
     * Every finish() call on a page, including the system's, goes through finishPage.
     */
    override fun finish() {
        finishPage()
    }

    /** The back button of the page's own toolbar: handled as the system back press. */
    open fun goBack() {
        // The toolbar back button then follows the same fragment-first path as the system back
        // key.
        onBackPressed()
    }

    /** The back key ahead of its default handling: closes the loading dialog if one shows. */
    open fun handleBackKey() {
        hideLoading()
    }

    override fun onBackPressed() {
        // Fragments in supportFragmentManager get the back press first; the activity handles it
        // only when none consumed it.
        if (!handleFragmentBackPressed(supportFragmentManager)) {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Order matters: initPage runs before super.onCreate so the intent is read before the content
     * view is set, and the toolbar, listeners and back button are set up after it, once the views
     * exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            intent.flags
        }
        currentActivity = this

        // The cast requires the application to be a BaseApplication; any other application class
        // throws here.
        appState = (applicationContext as BaseApplication).viewModelProvider[StudyEventHolder::class.java]
        if (WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
            if ("_yyb".contains("kyd")) {
                if (resources.displayMetrics.widthPixels == 720) { //固定720宽屏幕的显示参数
                    val newDm = DisplayMetrics()
                    val defaultDisplay = windowManager.defaultDisplay
                    defaultDisplay.getMetrics(newDm)
                    val width = 720
                    val height = 1280
                    newDm.density = height / 800f
                    val dpi = 220
                    newDm.densityDpi = dpi
                    newDm.heightPixels = height
                    newDm.widthPixels = width
                    newDm.scaledDensity = height / 800f

                    resources.displayMetrics.setTo(newDm)
                }
            }
        }

        initPage()
        super.onCreate(savedInstanceState)
        // The page's toolbar and listeners, once its views are set up and its data requested.
        initToolbar()
        bindListeners()
        registerSyncListener()
        // The default back handler is attached only if the page has not set one already, for
        // example in bindListeners.
        if (getLayoutId() > 0 || getLayoutResId() > 0) {

            findCachedView(R.id.iv_back)?.run {
                if (!hasOnClickListeners()) {
                    findCachedView(R.id.iv_back)?.setOnClickListener(ClickHandler(this@BaseActivity, 0))
                }
            }
        }

        // Opens a word when a mini-program response is JSON with type "dict", without the play
        // view. Malformed JSON is swallowed by runCatching, and a missing uwid reaches
        // openWordByUwid as an empty string, not null.
        addMiniProRespListener { response ->
            runCatching {
                val jsonObject = JSONObject(response)
                if (jsonObject.optString("type") == "dict") {
                    val uwidVal = jsonObject.optString("uwid")
                    openWordByUwid(uwidVal, false)
                }
            }
        }

        // Only the two home pages start the socket connection, register the network listener and
        // take the label "app_46".
        when (this) {
            is MainActivity, is MainPadActivity -> {

                WelderexAppSocketApi.startConnecting()
                BaseApplication.getInstance().registerNetChangeReceiver(NetworkChangeListener())
                statisticLabel = "app_46"
            }//主页
        }
        val customStatisticLabel = getStatisticLabel()
        // The class-based label is used only when no home label was set. Since the default
        // getStatisticLabel returns "" for unknown pages, those pages end up with an empty label.
        if (customStatisticLabel != null && (statisticLabel.isNullOrEmpty())) {
            statisticLabel = customStatisticLabel
        }

        // When gtypeId equals 8027 the method logs and returns, so no floating search button is
        // built.
        if (WelderexAppEnvApi.gtypeId == 8027) {
            WelderexLogApi.debug(logTag(), "old version not support floating search!")
            return
        }
        // If any flag is true, the page gets no button. isWebPage is read here, after
        // super.onCreate, so a page must set it before this point.
        val unSupportPages = arrayOf(this is InitActivity, this is AppDetailActivity, this is UserInfoCollectActivity, this is WordSearchActivity, this.javaClass.simpleName.contains("FloatingSearchActivity"), isWebPage)
        if (unSupportPages.find { it } == true) {
            WelderexLogApi.debug(logTag(), "this pages not support floating search!")
        } else if (this !is MainActivity && this !is MainPadActivity && this !is WordSearchActivity) {
            // Inflated with no parent; its size comes from the 60 dp square given to
            // FloatingDragView below.
            val view: View = LayoutInflater.from(currentActivity).inflate(R.layout.layout_floating_search_view_collosed, null, false)
            val width = WelderexAppUiApi.dip2px(60f, this)
            val height = WelderexAppUiApi.dip2px(60f, this)

            val actionListener = OpenFloatingSearchAction(this)
            // Built once per activity and reused. Its content view and position are reset on each
            // pass, and it is then added to the window's decor view.
            if (floatingSearchView == null) {
                floatingSearchView = FloatingDragView(this, width, height, InvokeActionListener(actionListener))
            }

            floatingSearchView?.setContentView(view)
            floatingSearchView?.resetPosition()
            val parent = window.decorView
            if (parent is ViewGroup) {
                parent.addView(floatingSearchView)
            }
            floatingSearchView?.setVisible(true)
        } else {
            WelderexLogApi.debug(logTag(), "this pages not support floating search!")
        }
    }

    /**
     * Receivers are unregistered before super.onDestroy and their fields reset, so a later add
     * call would register afresh.
     */
    override fun onDestroy() {
        favoriteDataChangeListener?.run {
            LocalBroadcastManager.getInstance(this@BaseActivity).unregisterReceiver(this)
            favoriteDataChangeListener = null
        }
        commonDataSyncListener?.run {
            LocalBroadcastManager.getInstance(this@BaseActivity).unregisterReceiver(this)
            commonDataSyncListener = null
        }
        currentActivity = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()

        resumed = true
        // Runs on every resume, not only the first. The home pages also pass syncUserLabel a
        // lambda that prefixes its argument with "app_00_".
        trackPageView()
        when (this) {
            is MainActivity, is MainPadActivity -> {
                syncUserLabel { "app_00_$it" }
            }//主页
        }
    }

    /**
     * Final, so every single-argument start from any page goes through the two-argument overload
     * with an empty options bundle, and subclasses cannot override it.
     */
    final override fun startActivity(intent: Intent?) {
        startActivity(intent, bundleOf())
    }

}
