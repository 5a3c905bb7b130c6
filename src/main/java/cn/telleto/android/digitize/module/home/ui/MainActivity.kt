/*
 * MainActivity is the root home screen and picks its home fragment from the environment's gtypeId.
 * onCreate sets the orientation and binds the shared home-action and collection callbacks to
 * HomeModelViewModel. initHomeShortcuts registers the camera shortcut and runs observeHomeMode,
 * which may rewrite gtypeId and restart the page. Otherwise checkForcedUpdate either shows the
 * forced-update dialog and stops, or installs the home fragment; the page then routes any
 * extra_auto_page jump. onResume throttles server loads and shows maintenance notices from
 * preferences, onNewIntent handles restart flags and push payloads, and restartApplication2
 * relaunches the page with its own intent.
 */
package cn.telleto.android.digitize.module.home.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.module.home.fragment.HomeMainSplitableFragment
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.pojo.ServerMaintainInfo
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.repo.init.AppInitRepository
import cn.telleto.android.digitize.widgets.dialog.DialogNewFeatureBottom
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.worker.AppLimitedTimeCountDownWorker
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi
import com.welderex.pay.api.WelderexAppPayApi
import welderex.hub.OcrTranslationListenerImpl
import welderex.hub.AiTranslationActions
import welderex.hub.AppCollectionHolder
import cn.telleto.android.digitize.repo.impl.AppCollectionCallbackImpl
import welderex.hub.AppEventTracker
import welderex.hub.ClearMediaAction
import welderex.hub.DbPreference
import welderex.hub.DialogHelper
import welderex.hub.GsonHolder
import welderex.hub.HomeActionsImpl
import welderex.hub.HomeNoticeChecker
import welderex.hub.OcrPhotoListener
import welderex.hub.PreferenceProperty
import welderex.hub.PromotionHub
import welderex.hub.PushManager
import welderex.hub.RectOffsetApplier
import welderex.hub.ServerDataLoader
import welderex.hub.TimeUtil
import welderex.hub.UserConfigStore
import welderex.hub.ViewModelInitializer
import welderex.hub.WordBookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Home content by gtype_id:
 * - 8027 → HomeMainFragmentV5
 * - 8207 → HomeMainFragmentV6
 * - 8221 → HomeMainSplitableFragment
 */
open class MainActivity : BaseActivity() {

    // 记录要跳转到的默认Tab索引
    private var defaultTabIndex: Int = 0

    private var homeFragmentV5: HomeMainFragmentV5? = null
    private var homeFragmentV6: HomeMainFragmentV6? = null
    private var autoPage: String? = null
    /**
     * Holds views by id once they are found; a lookup that returns null is not stored, so a
     * missing id is searched again on each call.
     */
    private val viewCache = mutableMapOf<Int, View>()
    val homeSplitableFragment by lazy { HomeMainSplitableFragment() }
    /**
     * Persisted flag, false by default; when true, the home opens the word search by itself for
     * every gtype except 8027, unless the intent disables auto search.
     */
    private var keyboardDefaultShow: Boolean by PreferenceProperty("144", false)
    /**
     * Built lazily through the ViewModelInitializer factory, so it is created on first use in
     * onCreate, after super.onCreate.
     */
    private val homeModelViewModel: HomeModelViewModel by lazy { ViewModelProvider(this, ViewModelInitializer()).get(HomeModelViewModel::class.java) }

    final override fun isRootPage(): Boolean = true

    /**
     * Cached views are never removed, so each one stays referenced for the life of this activity.
     */
    override fun findCachedView(viewId: Int): View? {
        var rootView: View? = viewCache[viewId]
        if (rootView == null) {
            rootView = findViewById<View>(viewId)
            if (rootView != null) {
                viewCache[viewId] = rootView
            }
        }
        return rootView
    }

    /**
     * Edge-to-edge and orientation are set before super.onCreate runs: tablets follow the sensor
     * and phones are locked to portrait.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (WelderexAppUiApi.isTabletDevice) {
            enableEdgeToEdge()
        }
        val app = BaseApplication.instance
        if (WelderexAppUiApi.isTabletDevice) {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            requestedOrientation = android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        WelderexLogApi.nLog(PushManager.tag + "->initPushModule()->getToken() context=" + this)
        // A single HomeActionsImpl bound to this page's view model becomes both the shared scale
        // and the shared offset of RectOffsetApplier.
        HomeActionsImpl(homeModelViewModel).let {
            RectOffsetApplier.sharedScale = it
            RectOffsetApplier.sharedOffset = it
        }
        // The global collection callback is replaced on every onCreate, so the newest
        // MainActivity's view model receives collection events.
        AppCollectionHolder.instance = AppCollectionCallbackImpl(homeModelViewModel)
    }

    final override fun getLayoutResId(): Int {
        return R.layout.activity_home_main_layout
    }

    final override fun initHomeShortcuts() {
        // The explicit component plus NEW_TASK and CLEAR_TASK make the shortcut clear the existing
        // task before it opens InitActivity with extra_page_type=camera.
        val shortcutIntent = Intent("android.intent.action.VIEW")
        shortcutIntent.setClassName(
            "cn.telleto.android.digitize.wys_lwddgjyycd_8027",
            "cn.telleto.android.digitize.module.init.ui.InitActivity"
        )
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        shortcutIntent.action = "android.intent.action.VIEW"
        shortcutIntent.putExtra("extra_page_type", "camera")
        // Reusing the id shortcut_camera means addDynamicShortcuts replaces the existing entry
        // instead of adding a second one.
        val shortcut = ShortcutInfoCompat.Builder(applicationContext, "shortcut_camera")
            .setShortLabel(getString(R.string.shortcut_camera))
            .setIntent(shortcutIntent)
            .setIcon(IconCompat.createWithResource(this, R.drawable.ic_camera))
            .setCategories(setOf("android.shortcut.conversation"))
            .build()
        ShortcutManagerCompat.addDynamicShortcuts(this, listOf(shortcut))
        // The block runs synchronously. ready is true only for 8027 and 8207, and that path only
        // launches initData before the common tail.
        observeHomeMode { ready ->
            if (ready) {
                launch(Dispatchers.Main) {
                    PmmUpdateFromHomePage.initData()
                }
            } else {
                // Any gtype other than 8221 is rewritten to 8221 and the page restarts; the return
                // skips modeChecked and refreshData. Example: gtype 8000 becomes 8221 and
                // restarts, and the next creation reaches the guide and home posts below.
                if (WelderexAppEnvApi.gtypeId != 8221) {
                    WelderexAppEnvApi.setGtypeId(8221)
                    restartApplication2()
                    return@observeHomeMode
                }
                val guideMap = HashMap<String, Boolean>()
                guideMap["home_main_activity"] = true
                appState?.needShowAppTGuide?.postValue(guideMap)
                appState?.homeShown?.postValue(true)
                appState?.refreshTab?.postValue("all")
                // Double-checked locking creates the shared media client once, even if two callers
                // race, before preload is called on it.
                if (AppMediaClient.instance == null) {
                    synchronized(AppMediaClient::class.java) {
                        if (AppMediaClient.instance == null) {
                            AppMediaClient.instance = AppMediaClient()
                        }
                    }
                }
                AppMediaClient.instance!!.preload()
            }
            // Reached by both the ready path and the 8221 path, so modeChecked and refreshData run
            // for every gtype that did not trigger a restart.
            appState?.modeChecked?.postValue(true)
            launch(Dispatchers.Main) {
                PmmUpdateFromHomePage.refreshData()
            }
        }
        // For a camera auto page nothing is posted here; otherwise homeShown is posted only if it
        // is not already true, and the guide and tab refresh follow.
        observeSearchMode { isTextSearch ->
            if (!isTextSearch) return@observeSearchMode
            if (appState?.homeShown?.value != true) {
                appState?.homeShown?.postValue(true)
            }
            val guideMap = HashMap<String, Boolean>()
            guideMap["home_main_activity"] = true
            appState?.needShowAppTGuide?.postValue(guideMap)
            appState?.refreshTab?.postValue("all")
        }
        // observeSearchMode reads this same extra above, so it must run before the extra is
        // removed; the removal stops a later relaunch of this intent from repeating the jump.
        autoPage = intent.getStringExtra("extra_auto_page")
        if (!autoPage.isNullOrEmpty()) {
            intent.removeExtra("extra_auto_page")
            // camera opens the photo editor directly and needs no intent; search uses the V5
            // screen only for 8027; index opens tab 1 of the word search; review falls back to
            // plan selection when there are no review plans; unknown values start nothing.
            val nextIntent: Intent? = when (autoPage) {
                "camera" -> {
                    WelderexOcrPpModule.openPhotoEditor(this)
                    null
                }

                "search" -> {
                    if (WelderexAppEnvApi.gtypeId == 8027)
                        Intent(context, WordSearchV5Activity::class.java)
                    else
                        Intent(context, WordSearchActivity::class.java)
                }

                "index" -> {
                    Intent(context, WordSearchActivity::class.java).apply {
                        putExtra("extra_default_tab", 1)
                    }
                }

                "review" -> {
                    if (StudyPlanApi.getUserReviewPlanList().isNullOrEmpty()) {
                        Intent(context, MemorizeSelectionActivity::class.java)
                    } else {
                        Intent(context, UserReviewIndexActivity::class.java)
                    }
                }
                else -> null

            }
            nextIntent?.let { startActivity(it) }

            autoPage = null
        } else {
            // The extra defaults to true. restartApplication2 sets it to false, so a restarted
            // page does not reopen the search.
            val autoSearchEnable = intent.getBooleanExtra("extra_auto_search_enable", true)
            if (keyboardDefaultShow &&
                autoSearchEnable &&
                WelderexAppEnvApi.gtypeId != 8027
            ) {
                startActivity(Intent(context, WordSearchActivity::class.java))
            }
        }

        // The OCR listeners are set again on each creation; the translation and AI callbacks hold
        // this activity and its view models.
        WelderexOcrPpModule.setPhotoTextSearchListener(OcrPhotoListener())

        WelderexOcrPpModule.setTranslationListener(OcrTranslationListenerImpl(this, homeModelViewModel))

        WelderexOcrPpModule.setAiHomeCallback(AiTranslationActions(this, aiHomeViewModel))
    }
    /**
     * The delegate is lazy, so initHomeShortcuts can read it through the callback above even
     * though it is declared later.
     */
    val aiHomeViewModel by viewModels<WordBookViewModel>()
    /**
     * The pay service starts first. The five force-update texts come from database preferences,
     * and the title and button labels default to string resources.
     */
    final override fun checkForcedUpdate() {
        WelderexAppPayApi.startPayService(this)
        var limitAppVersion by DbPreference("version_force_update", "")
        var contentForceUpdate by DbPreference("content_force_update", "")
        var titleForceUpdate by DbPreference(
            "title_force_update",
            BaseApplication.instance.getString(R.string.update_dialog_title)
        )
        var negativeForceUpdate by DbPreference(
            "negative_force_update",
            BaseApplication.instance.getString(R.string.exit_app)
        )
        var positiveForceUpdate by DbPreference(
            "positive_force_update",
            BaseApplication.instance.getString(R.string.upgrade_sure)
        )

        WelderexLogApi.info(AppInitRepository.tag, "hasUnDoneForcedUpgradeAppTask() limitAppVersion=$limitAppVersion version=${WelderexAppEnvApi.version}")
        // The dialog is shown only when a limit version is stored and compareVersion of the limit
        // against the running version is positive; the return then skips the login guide and the
        // fragment install.
        if (limitAppVersion.isNullOrEmpty().not() && WelderexAppEnvApi.compareVersion(limitAppVersion,
                WelderexAppEnvApi.version
            ) > 0
        ) {
            launch {
                DialogHelper.showForceUpdateDialog(
                    this@MainActivity,
                    titleForceUpdate,
                    contentForceUpdate,
                    positiveForceUpdate,
                    negativeForceUpdate
                )
            }
            return
        } else {
            // When the stored limit does not exceed the running version, all five stored texts are
            // blanked.
            limitAppVersion = ""
            contentForceUpdate = ""
            titleForceUpdate = ""
            negativeForceUpdate = ""
            positiveForceUpdate = ""
        }

        // The login guide is shown to users who have order grants but are not logged in.
        val orders = WelderexAppAuthApi.getUserOrderGrants(false)
        if (!WelderexAppAccountApi.isLogin() && orders.isNotEmpty()) {
            DialogHelper.showLoginGuide(context, null)
        }

        //没弹就继续
        when (WelderexAppEnvApi.gtypeId) {
            // Both older home pages lock the screen to portrait, overriding the tablet sensor
            // setting from onCreate, and report app_00_old.
            8027 -> {
                WelderexAppUiApi.setStatusBarColor(this, WelderexAppUiApi.getCompatColor(R.color.theme_toolbar_color_v5))
                homeFragmentV5 = HomeMainFragmentV5()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //回传是非新版
                AppEventTracker.instance.report("app_00_old")
                replaceFragment(R.id.fl_home_content, homeFragmentV5)
            }

            8207 -> {
                WelderexAppUiApi.setStatusBarColor(this, WelderexAppUiApi.getCompatColor(R.color.theme_toolbar_color))
                homeFragmentV6 = HomeMainFragmentV6()
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                //回传是非新版
                AppEventTracker.instance.report("app_00_old")
                replaceFragment(R.id.fl_home_content, homeFragmentV6)
            }

            // The splitable home keeps the orientation chosen in onCreate. An unmatched gtype
            // installs no fragment at all.
            8221 -> {
                AppEventTracker.instance.report("app_00_new")
                replaceFragment(R.id.fl_home_content, homeSplitableFragment)
            }
        }
        // After 300 ms the new-feature sheet appears only when a previous version code is recorded
        // and differs from the current one. Example: lastVersionCode 0 shows nothing, while 41
        // against 42 cancels the countdown worker and shows the sheet.
        launch {
            delay(300)
            if (WelderexAppEnvApi.lastVersionCode > 0 && WelderexAppEnvApi.versionCode != WelderexAppEnvApi.lastVersionCode
            ) {
                WelderexAppThreadApi.cancelDelayUniqueTask(AppLimitedTimeCountDownWorker::class.java)
                DialogNewFeatureBottom().show(supportFragmentManager, "DialogNewFeatureBottom") // 弹出bottom窗口
            }
        }
    }

    /**
     * The extras are written onto the activity's own intent, so the relaunched copy carries auto
     * search off and the current tab index.
     */
    fun restartApplication2() {
        //不直接进词典
        intent.putExtra("extra_auto_search_enable", false)
        intent.putExtra("extra_home_default_tab_index", defaultTabIndex)
        val app = BaseApplication.instance
        try {
            WelderexLogApi.nLog("restartApplication() activity=${this.javaClass.simpleName}")

            // getIntent returns the same intent object that was edited above. finish comes before
            // startActivity, and ClearMediaAction is queued in finally even if the relaunch
            // throws.
            val intent = getIntent()
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            startActivity(intent)
        } catch (e: Exception) {
            WelderexLogApi.exception(app.tag, e)
        } finally {
            WelderexAppThreadApi.executeUiTask(ClearMediaAction(this))
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        // For the one distribution channel tested here, destroying the home page exits the whole
        // application.
        if (WelderexAppEnvApi.channel == "miui") {
            BaseApplication.instance.exitApplication()
        }
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 获取新的跳转参数
        defaultTabIndex = intent?.getIntExtra("extra_home_default_tab_index", 0) ?: 0
        WelderexLogApi.iLog(tag() + " defaultTabIndex=$defaultTabIndex")

        //处理重启标记"extra_restart"
        if (intent?.getBooleanExtra("extra_restart", false) == true) {
            // A blank extra_auto_page counts as empty, so the relaunched page takes the
            // auto-search branch and no auto jump runs.
            this.intent.putExtra("extra_auto_page", "")
            restartApplication2()
        }

        val data = intent?.getStringExtra("extra_data")

        // The push payload is handled after 1 s in the view model's scope, not in the activity's
        // own scope.
        if (!data.isNullOrEmpty()) {
            homeModelViewModel.viewModelScope.launch {
                delay(1000)
                handlePushData(data, "")
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        val viewModel = homeModelViewModel
        // The stored need_restart_main_page flag is reset to false before the restart.
        val onUpdate: (Boolean) -> Unit = { needRestart ->
            if (needRestart) {
                UserConfigStore.put("0", "wys_lwddgjyycd_8027", "need_restart_main_page", false.toString())
                restartApplication2()
            }
        }
        val onForceError: () -> Unit = {
            WelderexAccountModuleApi.checkAccountStatus(context)
            appState?.accountChecked?.postValue(true)
        }
        // 按间隔请求服务器数据
        val currentTimeMillis = System.currentTimeMillis()
        WelderexLogApi.error(
            HomeModelViewModel.tag,
            "initServerData() request gap=${currentTimeMillis - viewModel.lastServerRequestTime} sgap=${viewModel.serverRequestGap * 1000}"
        )
        // serverRequestGap is in seconds. Example: gap 600 with the last request 300 s ago gives
        // 300000 < 600000, so no load. The timestamp is updated before the IO load starts.
        if (currentTimeMillis - viewModel.lastServerRequestTime >= viewModel.serverRequestGap * 1000) {
            viewModel.lastServerRequestTime = currentTimeMillis
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ServerDataLoader.load(this@MainActivity, onUpdate, onForceError)
            }
        }
        // 检查服务器维护公告
        launch(Dispatchers.Main) {
            delay(300)
            val activity = this@MainActivity
            // These preferences hold the last one-time warning text shown, the day a daily warning
            // was last shown, and the cached maintenance notice JSON.
            var isSentFourthCourse by PreferenceProperty("104_", "")
            var remindPage by PreferenceProperty("update_maintain_shown_ts", 0L)
            var adJson by PreferenceProperty("update_maintain_json", "")
            if (adJson.isNotEmpty()) {
                val notice = GsonHolder.gson.fromJson(
                    adJson,
                    ServerMaintainInfo::class.java
                )
                if (notice != null) {
                    // Server time in ms is turned into seconds and compared with start and end,
                    // where null counts as 0. Example: start 1000, end 2000, servertime 1500000
                    // gives 1500, inside the window, so a dialog is shown, and action exit picks
                    // the exit dialog.
                    val gap = WelderexAppEnvApi.servertime / 1000
                    val start = notice.start ?: 0L
                    if (gap <= (notice.end ?: 0L) && start <= gap) {
                        if (notice.action == "exit") {
                            activity.launch {
                                DialogHelper.showMaintainExitDialog(activity, notice)
                            }
                        } else {
                            activity.launch {
                                DialogHelper.showMaintainDialog(activity, notice)
                            }
                        }
                    } else {
                        // Outside the window, a one-time warning is skipped if its text was
                        // already shown; any other warning is shown at most once per day.
                        // remindPage is updated after either kind is shown.
                        val warning = notice.warningContent
                        if (warning.isNullOrEmpty().not()) {
                            val isPopUpOnce = notice.warningOneTime
                            if (isPopUpOnce == true) {
                                if (isSentFourthCourse == notice.warningContent) return@launch
                                isSentFourthCourse = notice.warningContent.toString()
                            } else {
                                if (remindPage == TimeUtil.saveToday()) return@launch
                            }
                            DialogHelper.showNoticeFlashLastPageDialog(
                                activity,
                                notice.title,
                                notice.warningContent,
                                notice.button,
                                { },
                                null,
                                null
                            )
                            remindPage = TimeUtil.saveToday()
                        }
                    }
                }
            }
        }

        // The home notice check runs on every resume.
        launch {
            HomeNoticeChecker.check(this@MainActivity)
        }
    }

    /**
     * Checks the home mode once the page is set up: 8027 and 8207 have their own home pages
     * (ready), any other gtype is served by the splitable home of 8221. When [block] has not
     * restarted the page, the forced-update check runs, which installs the home fragment.
     */
    private fun observeHomeMode(block: (ready: Boolean) -> Unit) {
        // The block runs before the update check. If it restarted the page, finish has set
        // isFinishing, so no update check or fragment install follows.
        val gtype = WelderexAppEnvApi.gtypeId
        block(gtype == 8027 || gtype == 8207)
        if (!isFinishing) {
            checkForcedUpdate()
        }
    }

    /**
     * The search mode the home opens in: a text search unless the page was opened for the camera
     * (photo search) through extra_auto_page.
     */
    private fun observeSearchMode(block: (isTextSearch: Boolean) -> Unit) {
        // This reads the live intent, so it sees extra_auto_page only before initHomeShortcuts
        // removes it.
        block(intent.getStringExtra("extra_auto_page") != "camera")
    }

    /**
     * A push payload is a JSON object with a promotion's keys (clickType, nid, ...): its non-empty
     * values are dispatched as a promotion click from this page.
     */
    private fun handlePushData(data: String, from: String) {
        WelderexLogApi.nLog(PushManager.tag + "->handlePushData() from=" + from + " data=" + data)
        // Malformed JSON is logged and dropped without dispatching anything.
        try {
            val json = JSONObject(data)
            val params = HashMap<String, String>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.optString(key)
                // Entries with empty values are dropped, and optString renders non-string values
                // as text. Example: {"clickType":"1","nid":""} gives only clickType=1.
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    params[key] = value
                }
            }
            PromotionHub.logic.dispatchPromotionEvents2(this, params)
        } catch (e: Exception) {
            WelderexLogApi.exception(PushManager.tag, e)
        }
    }

}
