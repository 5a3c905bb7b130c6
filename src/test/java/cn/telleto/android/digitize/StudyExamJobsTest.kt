package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.memorize.ui.ReviewPlanEditDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7 jobs 1, 3 and 11: a textbook's version, the word test's other phases, playback speed. */
@RunWith(RobolectricTestRunner::class)
class StudyExamJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /** Lets the app's background loads run (they take real time) until [done]. */
    private fun await(done: () -> Boolean) {
        repeat(60) { if (done()) return; Thread.sleep(250); StartHost.idle(1) }
    }

    /** Taps the list row (of any window of [activity]) that shows [text]. */
    private fun tapRow(activity: android.app.Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = StartHost.windows(activity).firstNotNullOf { find(it) }
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        StartHost.idle()
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        return activity.supportFragmentManager.fragments.flatMap { all(it) }
    }

    @Test fun choosingATextbooksVersionOpensThePlanOfThatVersion() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val select = StartHost.create(Intent(StartHost.app, MemorizeSelectionActivity::class.java).putExtra("extra_review_mode", 1)) as FragmentActivity
        await { "语文 一年级上册" in StartHost.screenTexts(select) }
        tapRow(select, "语文 一年级上册")
        // The version dialog lists the textbook's versions; the second one is chosen and confirmed.
        await { "语文 一年级上册 第二版" in StartHost.screenTexts(select) }
        tapRow(select, "语文 一年级上册 第二版")
        StartHost.windows(select).firstNotNullOf { it.findViewById<View>(R.id.btn_version_sure) }.performClick()
        StartHost.idle()
        // The plan editor opens for the chosen version.
        val editor = fragments(select).filterIsInstance<ReviewPlanEditDialogFragment>().single()
        assertEquals("3243-kcb01", editor.dataType)
        assertTrue(editor.useUnitData)
    }
}
