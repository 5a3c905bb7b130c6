package cn.telleto.android.digitize

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.init.ui.InitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import welderex.hub.DbPreference
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.ocr.PhotoEditorActivity

/** The launch, through the policy dialog, on to the guide or home, and home's stored notices. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    // BaseApplication refuses a second onCreate in one process; each test's application is a new one.
    @After fun releaseApplication() = StartHost.release()

    @Test fun launchShowsPolicyDialogAndAgreeingOpensTheGuide() {
        val init = StartHost.create(StartHost.intentFromProperties())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // A new user sees the guide pages once before home.
        val next = StartHost.awaitStarted()!!
        assertEquals("guide_page", next.getStringExtra("extra_page"))
        assertTrue(init.isFinishing)
    }

    @Test fun refusingThePolicyClosesTheLaunchPage() {
        val init = StartHost.create(StartHost.intentFromProperties())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        StartHost.idle()
        assertTrue(init.isFinishing)
    }

    @Test fun secondLaunchSkipsPolicyAndGuideAndOpensHome() {
        StartHost.agreeToPolicy()

        val again = StartHost.create(StartHost.intentFromProperties())
        val home = StartHost.awaitStarted()!!
        assertEquals("action.dict.home", home.action)
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, StartHost.create(home).javaClass.name)
    }

    @Test fun aPermissionRequestEndedWithoutAnswerOpensHome() {
        StartHost.agreeToPolicy()

        val init = StartHost.create(StartHost.intentFromProperties()) as InitActivity
        StartHost.awaitStarted()
        // An interrupted request answers with no results; the launch page goes on to home as on a denial.
        init.onRequestPermissionsResult(1003, arrayOf(), IntArray(0))
        assertEquals("action.dict.home", shadowOf(StartHost.app).nextStartedActivity?.action)
    }

    @Test fun homeShowsTheStoredForcedUpdateNotice() {
        StartHost.agreeToPolicy()

        // The server's minimum version and notice, as stored after a configuration request.
        var limitVersion by DbPreference("version_force_update", "")
        var notice by DbPreference("content_force_update", "")
        limitVersion = "99.0"
        notice = "Please update to continue"
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        assertTrue("Please update to continue" in StartHost.screenTexts(home))
    }

    @Test fun cameraShortcutOpensThePhotoEditorWhichAsksForTheCamera() {
        StartHost.agreeToPolicy()

        StartHost.create(StartHost.intentFromProperties().putExtra("extra_page_type", "camera"))
        val home = StartHost.awaitStarted()!!
        assertEquals("camera", home.getStringExtra("extra_auto_page"))
        StartHost.create(home)
        val editor = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        assertEquals(PhotoEditorActivity::class.java, editor.javaClass)
        // No camera permission yet: it is requested, with the app's explanation shown meanwhile.
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(editor).lastRequestedPermission.requestedPermissions[0])
        assertTrue(StartHost.app.getString(R.string.permission_description_camera_title) in StartHost.screenTexts(editor))
    }

    @Test fun deepLinkOpensTheScreenOfItsRoute() {
        StartHost.agreeToPolicy()

        StartHost.create(StartHost.intentFromProperties().setData(android.net.Uri.parse("hdwyslwddgjyycd://search?word=abc")))
        val next = StartHost.awaitStarted()!!
        assertEquals("action.dict.search", next.action)
        assertEquals("abc", next.getStringExtra("word"))
    }
}
