package cn.telleto.android.digitize

import android.content.Intent
import cn.telleto.android.digitize.app.BaseApplication
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() { BaseApplication.instanceHolder.value = null }

    private fun open(className: String) =
        StartHost.create(Intent().setClassName(StartHost.app, className))

    @Test fun smoke() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val p = "cn.telleto.android.digitize.module."
        for (c in "dictation.ui.DictationPlayActivity,exam.activity.ExamStartSplitActivity,exam.activity.GradeRecommendActivity,exam.activity.LwGradingAssessmentActivity,exam.activity.LwGradingAssessmentListActivity,exam.activity.WordExamActivity,exam.activity.WordExamV7Activity,home.ui.MemorizeSelectionActivity,lesson.ui.ExamResultShareActivity,lesson.ui.ExamResultShareNewActivity,lesson.ui.ReviewStudyActivity,lesson.ui.UserReviewIndexActivity,listen.ui.ListenBookSelectActivity,listen.ui.ListenBookshelfActivity,listen.ui.ListenResultShareActivity,listen.ui.ListenTrainingActivity,pdf.PdfViewerActivity,reader.ui.BookReaderFlutterActivity,reader.ui.ReadBookshelfActivity,reader.ui.ReadTrainingActivity,reader.ui.ReadingResultShareActivity".split(',').filter { it.isNotBlank() }) {
            try { println("SMOKE " + c + " -> " + StartHost.screenTexts(open(p + c))) }
            catch (t: Throwable) { println("SMOKEFAIL " + c); t.printStackTrace(System.out) }
        }
        try { println("SMOKE listen -> " + StartHost.screenTexts(StartHost.create(Intent().setClassName(StartHost.app, p + "listen.ui.ListenStartSplitActivity").putExtra("extra_book_id", "1").putExtra("extra_book_title", "T")))) }
        catch (t: Throwable) { println("SMOKEFAIL listen"); t.printStackTrace(System.out) }
    }
}
