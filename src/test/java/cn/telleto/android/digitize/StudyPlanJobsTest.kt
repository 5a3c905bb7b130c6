package cn.telleto.android.digitize

import android.content.Intent
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7 jobs 1 and 3: a textbook study plan and a word test. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /** Lets the app's background loads run (they take real time) until [done]. */
    private fun await(done: () -> Boolean) {
        repeat(60) { if (done()) return; Thread.sleep(250); StartHost.idle(1) }
    }

    @Test fun theTextbookPickerReadsTheTextbookStructure() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val select = StartHost.create(Intent(StartHost.app, MemorizeSelectionActivity::class.java).putExtra("extra_review_mode", 1))
        StartHost.idle()
        // The textbook structure is read: its synced-textbook section heads the picker.
        await { "同步教材" in StartHost.screenTexts(select) }
        assertTrue("同步教材" in StartHost.screenTexts(select))
    }

    @Test fun aTextbookPlansWordTestOpensItsLearningCards() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        val start = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity").putExtra("extra_book_id", "3242-kcb01"))
        await { "Loading…" !in StartHost.screenTexts(start) }
        val phases = start.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.nsv_home_main_content)
        phases.getChildAt(0).performClick()
        val started = org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(WordExamV7Activity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("exam_phase", 0))
        val exam = StartHost.create(started)
        await { "Loading…" !in StartHost.screenTexts(exam) }
        // The first phase shows the plan's words, one learning card a page.
        assertTrue(StartHost.app.getString(R.string.word_detail) in StartHost.screenTexts(exam))
    }
}
