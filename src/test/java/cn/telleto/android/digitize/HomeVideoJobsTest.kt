/*
 * Starts the home screen through an implicit intent with the environment's gtype set to 8027 and
 * checks that it shows a single V5 home fragment listing the expected module titles in order. The
 * gtype is changed before the activity is created and restored in a finally block.
 */
package cn.telleto.android.digitize

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.module.home.ui.HomeMainFragmentV5
import com.welderex.framework.api.WelderexAppEnvApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home of the app's own product type (8027). */
@RunWith(RobolectricTestRunner::class)
class HomeVideoJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }
    @After fun releaseApplication() = StartHost.release()

    @Test fun theV5HomeShowsTheStoredModulesInTheirOrder() {
        WelderexAppEnvApi.setGtypeId(8027)
        try {
            val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName)) as FragmentActivity
            // Polls up to ten times for any screen text, idling and sleeping 200 ms on each miss.
            // Once text appears, the remaining passes return at once.
            repeat(10) { if (StartHost.screenTexts(home).isNotEmpty()) return@repeat; StartHost.idle(1); Thread.sleep(200) }
            // single() throws unless exactly one fragment is attached.
            assertTrue(home.supportFragmentManager.fragments.single() is HomeMainFragmentV5)
            // The daily modules, then the weekly course and the special column, as the home structure orders them.
            assertEquals(listOf("Memorize and dictation", "Word of the day", "Picture of the day", "Word pair of the day", "Usage of the day", "Weekly course", "Special column"),
                StartHost.screenTexts(home))
        } finally {
            // Runs even when an assertion fails, so later tests see 8221 rather than 8027.
            WelderexAppEnvApi.setGtypeId(8221)
        }
    }
}
