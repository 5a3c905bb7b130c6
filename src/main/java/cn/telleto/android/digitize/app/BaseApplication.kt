/*
 * Serves as the Android application object. In onCreate it registers itself as the single
 * process-wide instance and creates an application-scoped ViewModelStore, from which one
 * StudyEventHolder is built lazily. It reacts to framework lifecycle callbacks and to pushed
 * configuration maps, which either route a custom-scheme redirect through MainActivity or send
 * feedback for one event combination. initFlutterEngine starts a cached Flutter engine and binds
 * its event and method channels to native handlers. The companion exposes the instance, database
 * access and account-module opening under many aliases, and the instance accessors throw while the
 * holder is still empty.
 */
package cn.telleto.android.digitize.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHelper
import welderex.hub.FlutterEnvMethodCallHandler
import welderex.hub.DbHelper
import welderex.hub.FlutterEngineHelper
import welderex.hub.WelderexMethodCallHandler
import welderex.hub.LessonMethodCallHandler
import welderex.hub.LessonSearchHandler
import welderex.hub.LogMethodCallHandler
import welderex.hub.MethodCallDispatcher
import welderex.hub.PageEventStreamHandler
import welderex.hub.PluginMethodHandler
import welderex.hub.SchemeShareHelper
import welderex.hub.StudyEventHolder
import welderex.hub.ValueHolder
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import org.sqlite.database.sqlite.SQLiteDatabase
import welderex.hub.NetworkChangeCallback

/**
 * 应用基础类
 */
class BaseApplication : AppBaseApplication(), ViewModelStoreOwner {
    val tagLazy = lazy { "BaseApplication" }

    /**
     * Created in onCreate. viewModelStore force-unwraps it, so reading the store before onCreate
     * throws a NullPointerException.
     */
    private var appViewModelStore: ViewModelStore? = null
    /**
     * Built on the first getViewModelProvider call and reused after that, so every provider shares
     * one factory.
     */
    private var viewModelFactory: ViewModelProvider.AndroidViewModelFactory? = null
    /**
     * Set by initFlutterEngine and null until that has run. A second call replaces it with a
     * helper for the new engine.
     */
    var flutterEngineHelper: FlutterEngineHelper? = null
    /**
     * Resolves the StudyEventHolder from the application store on first read. Later reads return
     * the same object, so the four aliases below share one instance.
     */
    val viewModelProviderLazy = lazy {
        getViewModelProvider().get(StudyEventHolder::class.java)
    }

    /**
     * The AppHelper is created on the first read of value, not when the application is
     * constructed.
     */
    val helperLazy = lazy {
        AppHelper()
    }

    /** The application-scoped event holder, under the names callers use. */
    val studyEventHolder: StudyEventHolder get() = viewModelProviderLazy.value
    val reviewEvents: StudyEventHolder get() = viewModelProviderLazy.value
    val eventViewModel: StudyEventHolder get() = viewModelProviderLazy.value
    fun sharedViewModel(): StudyEventHolder = viewModelProviderLazy.value

    override fun onCreate() {
        super.onCreate()
        // Guards against a second registration: if the holder already has a value, onCreate throws
        // rather than replacing it.
        if (instanceHolder.value != null) throw IllegalStateException("application already initialized")
        instanceHolder.value = this
        // This must be set before anything calls getViewModelProvider or reads
        // viewModelProviderLazy, since a ViewModelProvider reads viewModelStore.
        appViewModelStore = ViewModelStore()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MultiDex.install runs here, before onCreate, so classes from secondary dex files can be
        // loaded during onCreate.
        MultiDex.install(this)
    }

    /**
     * Exposes the one store owned by the application, so ViewModels obtained through
     * getViewModelProvider live as long as the process.
     */
    override val viewModelStore: ViewModelStore get() {
        return appViewModelStore!!
    }

    override fun onAppBackground() {
        super.onAppBackground()
        //如果已经登录，启动数据同步
        WelderexAppThreadApi.executeTask {
            // The sync runs as a task on WelderexAppThreadApi, not on the calling thread. A null
            // writable database skips the sync without any log.
            if (getDatabase(true) != null) {
                NetworkRepository.syncAllData()
            }
        }
    }

    override fun onAppForeground() {
        super.onAppForeground()
    }

    override fun onAppStart() {
    }

    override fun onAppInitialized() {
    }

    /**
     * The framework's handling runs first. The home module is then opened only when the dispatcher
     * is a BaseActivity; otherwise nothing more happens.
     */
    override fun openAppLessonModule(activity: AppDispatcherActivity, params: String?) {
        super.openAppLessonModule(activity, params)
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null)
            baseActivity.openHomeModule2(params)
    }

    /**
     * Opens the account module with no route, no arguments and no intent.
     */
    override fun openWelderexAccountModule(activity: AppDispatcherActivity?) {
        openAccountModule(activity, null, null, null)
    }

    fun onApplicationClose() {
    }

    /**
     * Reads string keys from configs. A non-empty entry under "7" that begins with the app's
     * scheme prefix and has text after it is treated as a redirect and ends the method. Otherwise
     * the entries under "3" to "6" are logged, and one exact combination triggers feedback.
     */
    override fun onConfigReady(configs: HashMap<String, String>) {
        val scheme = configs["7"]
        //处理重定向
        WelderexLogApi.dLog(
            "${tagLazy.value}->addOnWebSocketStatusChangeListerner() scheme=$scheme"
        )
        if (!scheme.isNullOrEmpty()) {
            // Builds the prefix by removing underscores from the literal and inserting the result
            // between the fixed start and "://".
            val schemeCompare = "hd%s://".format("wys_lwddgjyycd".replace("_", ""))
            // The text after the prefix becomes eventScheme. Example: the prefix followed by
            // "home" gives "home". A scheme that equals the prefix alone, or starts with anything
            // else, gives null.
            val eventScheme = if (scheme.isNotEmpty() && scheme.startsWith(schemeCompare) && scheme != schemeCompare) {
                scheme.replace(schemeCompare, "")
            } else {
                null
            }
            if (!eventScheme.isNullOrEmpty()) {
                // Redirects are handled only through MainActivity as found in activityStack by
                // class name. If it is absent or is not a BaseActivity, the redirect is dropped.
                val activity = activityStack[MainActivity::class.java.name] as? BaseActivity
                if (activity != null) {
                    val intent = SchemeShareHelper.instance.getSchemeIntent(activity, eventScheme)
                    if (intent != null) {
                        startActivity(intent)
                    }
                }
                // This return happens whenever eventScheme is non-empty, even if no activity or
                // intent was found, so the event keys below are never examined for a redirect.
                return
            }
        }
        val eventId = configs["3"]
        val eventScenceAction = configs["4"]
        val eventOperation = configs["5"]
        val eventData = configs["6"]
        WelderexLogApi.dLog("onAppWebSocketEvent() eventScenceAction=$eventScenceAction eventOperation=$eventOperation eventData=$eventData isMainThread=${WelderexAppThreadApi.isMainThread}")
        // Feedback is sent only when keys "3", "4" and "5" hold exactly "4", "13" and "3". Any
        // other combination is only logged.
        if (eventId == "4" && eventScenceAction == "13" && eventOperation == "3") {
            //记录网络链接错误
            WelderexAppRequestApi.feedback()
        }
    }

    /**
     * Each call creates a new engine and runs the default Dart entrypoint. It then caches the
     * engine under a fixed id, binds the channels, and calls onEngineInitialized synchronously on
     * the caller's thread.
     */
    fun initFlutterEngine(
        isDarkTheme: Boolean,
        onEngineInitialized: (() -> Unit)
    ) {
        val flutterLoader = FlutterInjector.instance().flutterLoader()
        val flutterJNI = FlutterJNI()
        val flutterEngine = FlutterEngine(this, flutterLoader, flutterJNI)
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        // FlutterEngineCache keeps one engine per id, so a later call replaces the engine cached
        // here. Flutter screens can look this engine up by id instead of starting their own.
        FlutterEngineCache.getInstance().put("welderex_flutter_engine_id_default", flutterEngine)

        //当前页面埋点事件
        EventChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_event_page_plugin"
        ).setStreamHandler(PageEventStreamHandler())

        //flutter日志
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_log_plugin"
        ).setMethodCallHandler(
            LogMethodCallHandler()
        )
        //环境
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_env_plugin"
        ).setMethodCallHandler(
            FlutterEnvMethodCallHandler()
        )
        //本地词典
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_localdict_plugin"
        ).setMethodCallHandler(
            LessonSearchHandler()
        )
        //请求
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_request_plugin"
        ).setMethodCallHandler(
            PluginMethodHandler()
        )
        //用户认证
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_user_auth_plugin"
        ).setMethodCallHandler(
            WelderexMethodCallHandler()
        )
        // The helper must exist before the lesson and reading handlers below, because both take
        // it. It is also what packedMethodChannel returns.
        flutterEngineHelper = FlutterEngineHelper(flutterEngine)
        //课程
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_lesson_plugin"
        ).setMethodCallHandler(
            LessonMethodCallHandler(flutterEngineHelper!!, 0)
        )
        //阅读
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "welderex_reading_plugin"
        ).setMethodCallHandler(
            MethodCallDispatcher(isDarkTheme, flutterEngineHelper!!)
        )
        // This runs only after every channel has a handler, so the callback can rely on the engine
        // being fully wired.
        onEngineInitialized()
    }

    /**
     * Returns the DbHelper object itself, the same value as the companion's dbHelper.
     */
    fun getDbHelper(): DbHelper = DbHelper

    /** The reading channel's helper: the page set as its callback answers the channel's calls. */
    val packedMethodChannel: FlutterEngineHelper? get() = flutterEngineHelper

    /** The application-scoped provider under the names activities and fragments use. */
    fun getAppViewModelProvider(): ViewModelProvider = getViewModelProvider()
    /**
     * JvmName renames this getter so it does not clash on the JVM with the getViewModelProvider()
     * function.
     */
    @get:JvmName("viewModelProviderValue")
    val viewModelProvider: ViewModelProvider get() = getViewModelProvider()

    fun getDatabase2(writable: Boolean): SQLiteDatabase? = getDatabase(writable)
    fun getDatabase3(writable: Boolean): SQLiteDatabase? = getDatabase(writable)

    fun exitApplication() = closeApplication()

    /** Opens the account module, as the companion's [Companion.openAccountModule] does. */
    fun openAccountModule(activity: Activity?, routeName: String?, routeArguments: String?, process: Intent?) =
        Companion.openAccountModule(activity, routeName, routeArguments, process)
    /**
     * This and the three functions below forward their arguments unchanged to the companion's
     * openAccountModule.
     */
    fun openAccount(activity: Activity?, routeName: String?, routeArguments: String?, process: Intent?) =
        Companion.openAccountModule(activity, routeName, routeArguments, process)
    /** Opens the sign-in (account) page, as [openAccountModule]. */
    fun startLogin(activity: Activity?, routeName: String? = null, routeArguments: String? = null, process: Intent? = null) =
        Companion.openAccountModule(activity, routeName, routeArguments, process)
    fun showLoginActivity(activity: Activity?, routeName: String?, routeArguments: String?, process: Intent?) =
        Companion.openAccountModule(activity, routeName, routeArguments, process)
    fun signInShowType104ErrorTips(activity: Activity?, routeName: String?, routeArguments: String?, process: Intent?) =
        Companion.openAccountModule(activity, routeName, routeArguments, process)

    /** Tells [listener] when the default network comes or goes. */
    fun registerNetChangeReceiver(listener: NetworkChangeCallback) {
        // runCatching keeps a registration failure, such as a missing network-state permission,
        // from propagating; the error is logged instead. Each call registers a new callback.
        runCatching {
            getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
                object : ConnectivityManager.NetworkCallback() {
                    // ConnectivityManager delivers these callbacks on its own thread, not the main
                    // thread, so the listener runs there.
                    override fun onAvailable(network: Network) = listener.onNetworkAvailable()
                    override fun onLost(network: Network) = listener.onNetworkLost()
                })
        }.onFailure { WelderexLogApi.exception(tagLazy.value, it) }
    }

    /**
     * The factory is created lazily with this application. A new provider is built on each call,
     * but all of them use the same store and factory, so repeated get calls return the same
     * ViewModel.
     */
    fun getViewModelProvider(): ViewModelProvider {
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return ViewModelProvider(this, viewModelFactory!!)
    }

    /**是否横向的平板*/
    fun isLandscapeTablet() =
        WelderexAppUiApi.isTabletDevice && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**是否纵向的平板*/
    fun isPortraitTablet() =
        WelderexAppUiApi.isTabletDevice && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    companion object {
        /**
         * Holds the one BaseApplication registered in onCreate, and every instance accessor below
         * reads it.
         */
        val instanceHolder = ValueHolder<BaseApplication>()

        val instance: BaseApplication
            /**
             * JvmName keeps this property's getter from clashing on the JVM with the getInstance()
             * function below.
             */
            @JvmName("instance") get() = application

        fun getInstance(): BaseApplication = application

        /**
         * JvmName renames this function so it does not clash on the JVM with the getter of the
         * application property.
         */
        @JvmName("getApplicationCall")
        fun getApplication(): BaseApplication = application

        /**
         * Every alias of the instance goes through this getter, so each one throws
         * IllegalStateException while the holder is empty.
         */
        val application: BaseApplication
            get() {
                return instanceHolder.value ?: throw IllegalStateException("application not initialized")
            }

        /**
         * This goes through DbHelper.instance.openDatabase, while the companion's openDatabase and
         * getDatabase call DbHelper directly.
         */
        fun getDatabase3(writable: Boolean): SQLiteDatabase? =
            DbHelper.instance.openDatabase(writable)

        /** The step before a signed-out user is sent to the login page. */
        fun prepareAccountLogin() = welderex.hub.AccountLoginHelper.prepareLogin()

        val dbHelper: DbHelper
            get() = DbHelper

        /** The app's files folder (ending with "/") that holds the dictionary's folders, such as "image/". */
        val dictRoot: String
            get() = welderex.hub.FileOps.appDataDir(application, null)

        /** The application and its helpers under the other names callers use. */
        @get:JvmName("contextValue")
        val context: Context get() = application
        fun getContext(): Context = application
        @get:JvmName("appContextValue")
        val appContext: Context get() = application
        fun getAppContext(): Context = application

        /** Opens the account (sign-in) page with no route, as openAccountModule(activity, null, null, null). */
        fun openAccountSimple(activity: Activity?) = openAccountModule(activity, null, null, null)

        /** The app's current product type id (as WelderexAppEnvApi gives it). */
        fun getGtypeId(): Int = com.welderex.framework.api.WelderexAppEnvApi.gtypeId
        /**
         * These three are further names for the application instance, and they fail the same way
         * before onCreate.
         */
        val appLogger: BaseApplication get() = application
        val app: BaseApplication get() = application
        val mInstance: BaseApplication get() = application
        val databaseManager: DbHelper get() = DbHelper
        fun openDatabase(writable: Boolean): SQLiteDatabase? = DbHelper.openDatabase(writable)
        fun getDatabase(writable: Boolean): SQLiteDatabase? = DbHelper.getDatabase(writable)

        /** Readies the application state the home page reads (its StudyEventHolder) before it opens. */
        fun prepareHome() {
            // Reading value forces the lazy to create the StudyEventHolder now. This needs
            // onCreate to have set both the instance and the store.
            application.viewModelProviderLazy.value
        }

        /**
         * A context that is not an Activity becomes null here, and openAccountModule then treats
         * it as not portrait.
         */
        fun openAccount(context: Context?, routeName: String?, routeArguments: String?, process: Intent?) =
            openAccountModule(context as? Activity, routeName, routeArguments, process)


        /**打开用户模块*/
        fun openAccountModule(
            activity: Activity?,
            routeName: String?,
            routeArguments: String?,
            process: Intent?
        ) {
            // This is null when there is no activity or any step of the chain is null.
            val orientation = activity?.resources?.configuration?.orientation
            // The last argument is true unless the activity reports portrait, so a null activity,
            // a landscape one or an undefined orientation all pass true. Example: a phone held in
            // portrait passes false.
            WelderexAccountModuleApi.openWelderexAccountModule(
                activity,
                routeName,
                routeArguments,
                process,
                orientation == null || orientation != Configuration.ORIENTATION_PORTRAIT
            )
        }
    }

}
