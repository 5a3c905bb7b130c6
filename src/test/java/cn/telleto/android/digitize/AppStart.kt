package cn.telleto.android.digitize

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.welderex.request.api.WelderexRequestDns
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration
import server.AppServer

/**
 * The start: runs the app as its host would. Robolectric creates BaseApplication from the manifest,
 * then the launcher activity (or -Dstart.activity=<class>, -Dstart.action=<intent action>,
 * -Dstart.data=<uri>, -Dstart.extras=key=value,...) starts, and every activity it starts in turn;
 * the main looper runs, the texts on screen are printed and target/start.png is written. The app's server is the
 * local stand-in (stubs/server), started for the run.
 * `mvn test -Dtest=AppStart`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test fun start() {
        // The app's server is the local stand-in, reached through the app's own DNS table.
        val appServer = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(appServer.dnsConfig().toString(), StartHost.app, false, "")
        val top = StartHost.launch(StartHost.intentFromProperties())
        println(StartHost.screenTexts(top).joinToString("\n", "--- ${top.javaClass.name}\n"))
        StartHost.screenshot(top, File("target/start.png"))
        appServer.stop()
    }
}

/** The host's side of the start, shared by AppStart and the tests. */
object StartHost {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun intentFromProperties(): Intent {
        val intent = System.getProperty("start.action")?.let { Intent(it).setPackage(app.packageName) }
            ?: System.getProperty("start.activity")?.let { Intent().setClassName(app, it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        System.getProperty("start.data")?.let { intent.data = Uri.parse(it) }
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }

    /** Starts the intent's activity, then each activity started from it, and returns the top one. */
    fun launch(intent: Intent, maxHops: Int = 5): Activity {
        var activity = create(intent)
        repeat(maxHops) {
            val next = shadowOf(app).nextStartedActivity ?: return activity
            activity = create(next)
        }
        return activity
    }

    fun create(intent: Intent): Activity {
        // The device is online, as a device normally is.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity in the manifest for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent.setClassName(app, info.name)).setup().also { opened += it }.get()
        idle()
        return activity
    }

    /** Launches the app and agrees to the policy dialog, as a new user would; returns the page started after it. */
    fun agreeToPolicy(): Intent {
        create(intentFromProperties())
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        return awaitStarted()!!
    }

    /** Runs the main looper until an activity is started (work on background threads posts back to it), or null. */
    fun awaitStarted(timeoutMillis: Long = 60_000): Intent? {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            idle(1)
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The screens opened, whose view models release clears; a test that builds a screen itself adds it here. */
    val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Run after each test: the next test's application starts afresh, signed out (statics of the app survive in one JVM). */
    fun release() {
        // The view models of the screens opened are cleared, which cancels the work they run; work already under way
        // off the main thread (a cancelled read goes on to its end) finishes while the application is still there.
        val stores = opened.mapNotNull { (it.get() as? androidx.activity.ComponentActivity)?.viewModelStore }
        val work = stores.flatMap { store -> store.keys().mapNotNull { store[it]?.viewModelScope?.coroutineContext?.get(kotlinx.coroutines.Job) } }
        stores.forEach { it.clear() }
        opened.clear()
        await { work.all { it.isCompleted } }
        repeat(3) { Thread.sleep(300); idle(1) }
        welderex.hub.AppHub.caches.hub.setAccountInfo(null)
        // The account's backup preferences outlive the application: signed out, so the next test starts as a new user.
        welderex.hub.AccountUtils.saveUserInfo(null, null)
        // The app's crash handler ends the process; work a test left running fails against the released application
        // without ending the run (the next start installs the handler again).
        Thread.setDefaultUncaughtExceptionHandler(null)
        cn.telleto.android.digitize.app.BaseApplication.instanceHolder.value = null
        com.welderex.framework.base.AppBaseApplication.frameworkInitialized = false
        // The process's count of getcid and centerdict calls (HubRequestManager's cap) starts again with the next application.
        (welderex.hub.HubRequestManager::class.java.getDeclaredField("apiCallCount").apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicInteger).set(0)
    }

    /** Lets the app's background loads run (they take real time) until [done]. */
    fun await(done: () -> Boolean) {
        repeat(60) { if (done()) return; Thread.sleep(250); idle(1) }
    }

    fun idle(seconds: Long = 2) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** The activity's window, then any dialog shown over it. */
    fun windows(activity: Activity): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** Taps the list row that shows [text], in the topmost window of [activity] that has one (a dialog before its page). */
    fun tapRow(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = windows(activity).reversed().firstNotNullOf { find(it) }
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        idle()
    }

    fun screenTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows(activity).forEach(::walk)
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
