/*
 * Base Application that starts logging, watches whole-process foreground and background changes,
 * holds the two lazily built SQLite helpers and tears everything down in closeApplication. The
 * static application is set at the start of onCreate, so companion accessors work only after that.
 * Most work here waits on frameworkInitialized, which markFrameworkInitialized sets. Before that
 * flag is set, the foreground and background hooks return early and closeApplication only kills
 * the process. Going to the background pauses log collection and starts a data sync. Coming back
 * resumes log collection.
 */
package com.welderex.framework.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppSocketApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.repo.receiver.AppNetworkChangeReceiver
import com.welderex.framework.repo.worker.AppCloseWorker
import com.welderex.framework.repo.worker.AppLimitedTimePurchaseWorker
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppHub
import welderex.hub.ConnectivityCallback
import welderex.hub.EventTracker
import welderex.hub.HubDatabaseHelper
import welderex.hub.HubDbUtils
import com.welderex.framework.repo.db.impl.KeyValueStore
import welderex.hub.OpenDatabaseHelper
import welderex.hub.ServiceLocator
import org.sqlite.database.sqlite.SQLiteDatabase
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

abstract class AppBaseApplication : Application(), HubDbUtils.Companion.DbListener, Configuration.Provider {
    /**
     * Gets onDatabaseCreate after the framework tables exist, and gets every onUpgrade forwarded;
     * when null, both steps do nothing.
     */
    var dbListener: HubDbUtils.Companion.DbListener?=null
    val tag by lazy {
        "AppBaseApplication"
    }

    /**
     * Only one of these two is set, depending on API level, by registerNetworkCallback;
     * closeApplication unregisters whichever is non-null.
     */
    var networkReceiver:AppNetworkChangeReceiver?=null
    var networkCallback:ConnectivityCallback?=null

    var shutdownTask:(()->Unit)?=null

    /**
     * Calling this more than once does nothing, because each branch first checks that its field is
     * null; any exception is logged rather than thrown.
     */
    fun registerNetworkCallback() {
        try {
            // API 24+ uses a default-network callback; older devices fall back to the
            // CONNECTIVITY_ACTION broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (networkCallback == null) {
                    networkCallback = ConnectivityCallback(0)
                    val connectivityManager =
                        ServiceLocator.systemService(this) as ConnectivityManager?
                    connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
                }
            }
            else{
                if (null == networkReceiver) {
                    val filter = IntentFilter()
                    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    networkReceiver = AppNetworkChangeReceiver(0)
                    registerReceiver(networkReceiver, filter)
                }
            }
        }catch (e:Exception){
            WelderexLogApi.exception(tag,e)
        }
    }

    /**
     * Before the framework is initialized, a network return is ignored; after that it restarts the
     * socket with auto-connect on.
     */
    fun onNetworkResume(){
        if(!frameworkInitialized){
            return
        }
        WelderexLogApi.nLog("$tag->onNetworkResumeEvent()->startConnecting() autoConnectingWebSocket=true")
        WelderexAppSocketApi.startConnecting(true)
    }
    /**
     * Values may be null; closeApplication finishes every non-null activity and then clears the
     * map.
     */
    val activityStack by lazy {
        HashMap<String,Activity?>()
    }
    var currentActivity:Activity?=null
    /**
     * Starts false and is flipped only by the process lifecycle observer, so each transition fires
     * its hook once.
     */
    var isInBackground=false

    val lifecycleCallbacks by lazy{ActivityLifecycleTracker()}
    /**
     * Held as a Lazy, so the list is created on first access; closeApplication runs the tasks in
     * the order they were added.
     */
    val shutdownTasks = lazy {ArrayList<()->Unit>()}
    override fun onCreate() {
        super.onCreate()
        // Set before anything else so that companion accessors used during the rest of startup
        // find the instance.
        application=this
        val startTime= System.currentTimeMillis()

        WelderexLogApi.initAppLog(this, LogUploader, ClientIdProvider, ChannelProvider)
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        ProcessLifecycleOwner.get().lifecycle.addObserver(object :LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                WelderexLogApi.dLog("[LIFECYCLE]=onStateChanged() event=${event}")
                // Because isInBackground starts false, the first ON_RESUME at launch does not call
                // onAppForeground; only a resume after an ON_STOP does.
                if (event == Lifecycle.Event.ON_RESUME) {
                    if (isInBackground) {
                        isInBackground = false
                        onAppForeground()
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    if (!isInBackground) {
                        isInBackground = true
                        onAppBackground()
                    }
                }
            }
        })

        val endTime= System.currentTimeMillis()
        WelderexLogApi.nLog("[statistics][app][onCreate()][${endTime-startTime}]")
    }

    /**
     * Synchronized so concurrent calls run one at a time; no path returns normally, since each one
     * ends in killProcess and exitProcess.
     */
    @Synchronized
    fun closeApplication(){
        val startTime=System.currentTimeMillis()
        // Before initialization, the process is killed at once with no cleanup.
        if(!AppBaseApplication.frameworkInitialized){
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }

        WelderexLogApi.nLog("[LIFECYCLE]=${getString(R.string.hub_prompt_app_exit_kill_process)}")
        try {
            // Cancels any pending delayed close, so the worker cannot start a second shutdown.
            WelderexAppThreadApi.cancelDelayUniqueTask(AppCloseWorker::class.java)

            // Unregistered before the activities are finished, so those finishes no longer reach
            // lifecycleCallbacks.
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            for (activity in activityStack.values){
                activity?.finish()
            }
            activityStack.clear()

            // Reading these lazy properties builds the helpers if they were never opened, and only
            // then closes them.
            hubDatabase.close()
            openDatabase.close()

            if(null!=networkReceiver){
                unregisterReceiver(networkReceiver)
                networkReceiver=null
            }
            if(null!=networkCallback) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val connectivityManager =
                        ServiceLocator.systemService(this) as ConnectivityManager?
                    connectivityManager?.unregisterNetworkCallback(networkCallback!!)
                }
                // Cleared even below API 23, where the unregister call is skipped.
                networkCallback=null
            }

            // These run after the databases are closed and before the socket disconnects.
            shutdownTasks.value.forEach { it() }

            WelderexAppSocketApi.disconnect(1000,"closeApplication()")
            AppHub.Caches.getHub().releaseAllADicts()
            WelderexLogApi.nLog("[LIFECYCLE]=closeApplication() time=${System.currentTimeMillis()-startTime}")
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }catch (e:Exception){
            WelderexLogApi.exception(tag,e)
            Process.killProcess(Process.myPid())
            exitProcess(0)
        }
    }

    /**
     * Runs on each real move to the background, once the framework is initialized.
     */
    open fun onAppBackground() {
        WelderexLogApi.error(tag,"[LIFECYCLE]->onAppBackground() isAppFrameworkInitialized=${AppBaseApplication.frameworkInitialized}")
        if(!AppBaseApplication.frameworkInitialized){
            return
        }
        WelderexLogApi.nLog("[LIFECYCLE]=onAppBackground() currentActivity=${currentActivity?.javaClass?.simpleName} backgroundSurvivalTime=${backgroundSurvivalTime}")

        WelderexLogApi.debug(EventTracker.tag, "uploadAppLabels() appLogStatus=${EventTracker.appLogStatus}")
        // Messages go to EventTracker's handler only while its thread is alive; otherwise the
        // failure is just logged.
        if (!EventTracker.taskHandlerThread.isAlive) {
            WelderexLogApi.eLog("${EventTracker.tag}->writeLog()->uploadAppLabels() failed taskHandlerThread is not alive!")
        } else {
            EventTracker.taskHandler.sendEmptyMessage(1031)
            EventTracker.taskHandler.sendEmptyMessage(103)
        }
        WelderexLogApi.uploadAppLog()
        runCatching {
            // Message 1030 is sent only when appLogStatus is 2; any exception from the handler is
            // caught and logged, so the rest of this method still runs.
            if (EventTracker.appLogStatus == 2) {
                EventTracker.taskHandler.sendEmptyMessage(1030)
            }
        }.exceptionOrNull()?.let { WelderexLogApi.exception(EventTracker.tag, it) }
        WelderexLogApi.pauseAppLog()

        // Runs on a worker thread; the sync is skipped when getDatabase returns null, that is,
        // before initialization while the hub database file does not exist.
        WelderexAppThreadApi.executeTask {
            if(null!=getDatabase(true)){
                WelderexAppRequestApi.appDataSync()
            }
        }
        WelderexAppThreadApi.cancelDelayUniqueTask(AppLimitedTimePurchaseWorker::class.java)
        // The value is in seconds. With the value -1 set below, no delayed close is scheduled.
        if(backgroundSurvivalTime>0) {
            WelderexAppThreadApi.executeDelayUniqueTask(
                AppCloseWorker::class.java, backgroundSurvivalTime,
                TimeUnit.SECONDS)
        }
    }

    /**
     * Counterpart of onAppBackground: it resumes log collection that was paused there.
     */
    open fun onAppForeground() {
        WelderexLogApi.error(tag,"[LIFECYCLE]->onAppForeground() isAppFrameworkInitialized=${AppBaseApplication.frameworkInitialized}")
        if(!AppBaseApplication.frameworkInitialized){
            return
        }
        WelderexLogApi.nLog("[LIFECYCLE]=onAppForeground()")

        WelderexLogApi.error(tag,"[LIFECYCLE]=${getString(R.string.hub_prompt_app_visiable)}")

        WelderexLogApi.resumeAppLog()
        runCatching {
            // Only when appLogStatus is 1: a pending 1030 is dropped, 1031 is sent now, and 103 is
            // queued after 300000 ms, which is 5 minutes.
            if (EventTracker.appLogStatus == 1) {
                EventTracker.taskHandler.removeMessages(1030)
                EventTracker.taskHandler.sendEmptyMessage(1031)
                EventTracker.taskHandler.sendEmptyMessageDelayed(103, 300000L)
            }
        }.exceptionOrNull()?.let { WelderexLogApi.exception(EventTracker.tag, it) }
    }

    /**
     * Hook for subclasses; the base version only logs which activity asked.
     */
    open fun openWelderexAccountModule(activity: AppDispatcherActivity?){
        WelderexLogApi.nLog("openWelderexAccountModule() activity=${activity?.javaClass?.simpleName}")
    }

    /** Starts sign-in: opens the account module, as [openWelderexAccountModule]. */
    fun startLogin(activity: AppDispatcherActivity?) = openWelderexAccountModule(activity)

    open fun openAppLessonModule(activity: AppDispatcherActivity,dtype:String?){
        WelderexLogApi.nLog("$tag->openAppLessonModule() dtype=$dtype")
    }


    /**
     * A JvmField val fixed at -1 here, so subclasses cannot override it.
     */
    @JvmField
    val backgroundSurvivalTime=-1L
    abstract fun onAppStart()
    abstract fun onConfigReady(configKeyVal: HashMap<String, String>)
    abstract fun onAppInitialized()

    /** Debug floating ball; this build has no debug overlay, so the request is only logged. */
    open fun startTouchFloat() {
        WelderexLogApi.nLog("$tag->startTouchFloat() no debug overlay")
    }

    /**
     * Clears both tracker callbacks together, so no stale activity hook fires later.
     */
    fun clearResumedCallback(){
        WelderexLogApi.nLog("$tag->setOnResumedCallbackListener() activity=null")
        lifecycleCallbacks.resumedCallback=null
        lifecycleCallbacks.stoppedCallback=null
    }

    companion object{
        /**
         * Volatile so that a write on one thread is seen by lifecycle callbacks on others; in this
         * code only markFrameworkInitialized writes it, and only to true.
         */
        @JvmField
        @Volatile
        var frameworkInitialized=false
        /**
         * Reading it before onCreate throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var application:AppBaseApplication

        /**
         * Every accessor below returns the same instance. The JvmName renames keep the property
         * getters from clashing on the JVM with the same-named functions, such as getInstance and
         * getAppContext.
         */
        val instance: AppBaseApplication
            @JvmName("instance") get() = application

        @JvmStatic
        fun getInstance(): AppBaseApplication = application

        @JvmStatic
        fun app(): AppBaseApplication = application

        /** Sets the text of string [resId] as the message of [bean], for the caller to show. */
        @JvmStatic
        fun setPromptMessage(resId: Int, bean: com.welderex.framework.repo.network.pojo.AppBaseRequestBean) {
            bean.msg = application.getString(resId)
        }

        @JvmName("applicationOf")
        fun getApplication(): AppBaseApplication = application

        @JvmStatic
        fun getContext(): Context = application

        @JvmStatic
        fun getAppContext(): Context = application

        val appContext: Context
            @JvmName("appContextValue") get() = application

        fun markFrameworkInitialized() {
            frameworkInitialized = true
        }
    }
    /**
     * Synchronized lazy, so concurrent first uses still build only one helper.
     */
    val openDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        OpenDatabaseHelper(this, WelderexAppFileApi.getFileStoragePath("database/") + "welderex_hub_open.db")
    }
    val hubDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val path = WelderexAppFileApi.getFileStoragePath("database/") + "welderex_hub.db"
        // The version is read once, when the helper is first built, with 1 as the default.
        val dbVersion: Int by KeyValueStore("0041", 1)
        HubDatabaseHelper(this, path, dbVersion)
    }

    /**
     * Final, so subclasses add their own tables through dbListener. Every statement uses IF NOT
     * EXISTS. Only the first table goes through execSql. The rest go through execSqlSafely, whose
     * second argument is either a CREATE INDEX statement or null.
     */
    final override fun onDatabaseCreate(db: SQLiteDatabase?) {
        HubDbUtils.execSql(db, "CREATE TABLE IF NOT EXISTS table_framework_kv_0000(key TEXT,value TEXT,type TEXT,PRIMARY KEY (type,key) );")

        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_order_info(grant TEXT,card TEXT,mob TEXT,uid TEXT,order_id TEXT,cert TEXT,expire LONG,modify_time TEXT,create_time TEXT,dest TEXT,ettl LONG,eperiod BOOLEAN,status integer,PRIMARY KEY (uid,grant) )", "CREATE INDEX IF NOT EXISTS table_order_info_index on table_order_info(grant);")

        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_framework_user_0000(uid TEXT,openid TEXT,username TEXT,name TEXT,password TEXT,nickname TEXT,accountType integer,auth TEXT,mobile TEXT,email TEXT,mobile_binding TEXT,refresh TEXT,type integer,loginTime TEXT,iconUrl TEXT,thirdpart TEXT,haspwd TEXT,gender TEXT,birth TEXT,grade TEXT,province TEXT,city TEXT,district TEXT,school TEXT,education TEXT,extra TEXT,PRIMARY KEY (uid) )", null)

        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_feedback_message(message_id integer PRIMARY KEY AUTOINCREMENT,message_time TEXT,message_type TEXT,message_content TEXT,message_flag TEXT,resv1  TEXT,resv2  TEXT,resv3  TEXT)", "CREATE INDEX IF NOT EXISTS table_feedback_message_index on table_feedback_message(message_time);")

        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_page_during_info(uid TEXT,duration long,zero_time long,type INTEGER,state INTEGER,modify_time long);", "CREATE INDEX IF NOT EXISTS table_page_during_info_index on table_page_during_info(uid,type,state);")
        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_sync_data_version_info(uid TEXT,serverTag TEXT,version TEXT,modify_time TEXT,PRIMARY KEY (uid,serverTag) );", null)

        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_operation_ad_info(nid long PRIMARY KEY NOT NULL,type integer,weight integer,show_count integer DEFAULT 0,click_count integer DEFAULT 0,last_time long DEFAULT 0,data TEXT NOT NULL);", null)
        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_framework_aus_0000(ts LONG,label TEXT);", null)
        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_app_resource_info(res_group TEXT NOT NULL,res_key_md5 TEXT NOT NULL,res_key TEXT,res_value_md5 TEXT,res_value BLOB,PRIMARY KEY (res_group,res_key_md5) );", null)
        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_home_module_info(uid TEXT,dtype INTEGER,state INTEGER,modify_time long,PRIMARY KEY (uid,dtype) );", null)
        HubDbUtils.execSqlSafely(db,"CREATE TABLE IF NOT EXISTS table_learning_record_info(uid TEXT,gid TEXT,type INT,zero_time LONG,uwid TEXT DEFAULT 0,status TEXT DEFAULT 0,content TEXT DEFAULT 0,state INT,modify_time LONG,PRIMARY KEY (uid,gid,type,zero_time,uwid,status));", null)

        // Called last, so listener tables are created after the framework tables.
        dbListener?.onDatabaseCreate(db)
    }

    /**
     * The framework runs no migration of its own; when dbListener is null, an upgrade changes
     * nothing.
     */
    final override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        dbListener?.onUpgrade(db,oldVersion, newVersion)
    }

    /**
     * Gate: before initialization, a database is opened only if the hub file already exists. For
     * example, uninitialized with no file gives null, while after initialization the helper opens
     * and may create the file. Exceptions are logged and also give null.
     */
    fun getDatabase(writable:Boolean): SQLiteDatabase?{
        try {
            if(frameworkInitialized||WelderexAppFileApi.isFileExist("${WelderexAppFileApi.getFileStoragePath("database/")}welderex_hub.db")){
                return if(writable){
                    hubDatabase.writableDatabase
                }
                else{
                    hubDatabase.readableDatabase
                }
            }
            else{
                WelderexLogApi.wLog("$tag->getDatabase() isAppFrameworkInitialized=$frameworkInitialized isHubDatabaseExisted=false")
                return null
            }

        }catch (e:java.lang.Exception){
            WelderexLogApi.eLog("$tag->getDatabase() isAppFrameworkInitialized=$frameworkInitialized writable=$writable ")
        }
        return null
    }

    /**
     * Unlike getDatabase this has no gate, so it opens or creates the hub database even before
     * initialization.
     */
    fun getDatabaseForInit(): SQLiteDatabase? {
        WelderexLogApi.dLog("$tag->getDatabaseForInit() isAppFrameworkInitialized=$frameworkInitialized")
        return hubDatabase.readableDatabase
    }

    /**
     * Final override that sends through LocalBroadcastManager, so only receivers registered there,
     * inside this process, get the intent; a null intent sends nothing and logs a null action.
     */
    final override fun sendBroadcast(intent: Intent?) {
        intent?.apply { LocalBroadcastManager.getInstance(this@AppBaseApplication).sendBroadcast(this) }
        WelderexLogApi.nLog("[app framework broadcast][action]=${intent?.action}")
    }

    /**
     * Only logs: each known trim level maps to a prompt string, and any other level logs an empty
     * message.
     */
    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        var msg=""
        msg=when(level) {
            TRIM_MEMORY_UI_HIDDEN -> getString(R.string.hub_prompt_trimmemory_20)
            TRIM_MEMORY_RUNNING_MODERATE -> getString(R.string.hub_prompt_trimmemory_05)
            TRIM_MEMORY_RUNNING_LOW -> getString(R.string.hub_prompt_trimmemory_10)
            TRIM_MEMORY_RUNNING_CRITICAL -> getString(R.string.hub_prompt_trimmemory_15)
            TRIM_MEMORY_BACKGROUND -> getString(R.string.hub_prompt_trimmemory_40)
            TRIM_MEMORY_MODERATE -> getString(R.string.hub_prompt_trimmemory_60)
            TRIM_MEMORY_COMPLETE -> getString(R.string.hub_prompt_trimmemory_80)
            else -> ""
        }
        WelderexLogApi.nLog("[LIFECYCLE]=onTrimMemory level=$level isAppUiHidden=$isInBackground msg=$msg")
    }

    /**
     * A new configuration is built on each read, with INFO as the lowest WorkManager log level.
     */
    final override val workManagerConfiguration: Configuration get() {

        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }
}
