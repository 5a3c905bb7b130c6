package cn.telleto.android.digitize

import android.content.Intent
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer
import java.io.File

/** Account upkeep, shop addresses, settings, logging and sharing, as a new user who agreed to the policy would do them. */
@RunWith(RobolectricTestRunner::class)
class AccountUpkeepJobsTest {
    private lateinit var server: AppServer

    @Before fun agree() {
        StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
    }

    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    private fun <T> await(what: () -> T?): T? {
        repeat(100) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(100) }
        return null
    }

    @Test fun maintenanceNoticeFromTheUpdateAnswerShowsOnHome() {
        server.features["maintain"] = JSONObject().put("title", "Server maintenance").put("content", "Back at noon").put("start", 0).put("end", 4_102_444_800L)
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        StartHost.idle(5)
        val again = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        assertTrue(await { "Back at noon".takeIf { it in StartHost.screenTexts(again) } } != null)
    }
}
