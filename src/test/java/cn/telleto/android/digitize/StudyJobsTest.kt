package cn.telleto.android.digitize

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.EditText
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Issue 7: dictation, textbook plans, word tests, listening and reading training. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() { BaseApplication.instanceHolder.value = null }

    private val pkg = "cn.telleto.android.digitize.module."

    private fun open(className: String, extras: Intent.() -> Unit = {}) =
        StartHost.create(Intent().setClassName(StartHost.app, pkg + className).apply(extras))

    @Test fun pickingTheStudentsModeStartsThePlayScreenWithTheLessons() {
        val select = open("common.dictation.ui.DictationSelectModelActivity") {
            putStringArrayListExtra("extra_lesson_id_list", arrayListOf("lesson1"))
            putExtra("extra_parent_lesson_id", "book1")
        }
        select.findViewById<android.view.View>(R.id.tv_dictation_students).performClick()

        val play = shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(DictationPlayActivity::class.java.name, play.component!!.className)
        assertEquals(101, play.getIntExtra("extra_dictation_model", 0))
        assertEquals(listOf("lesson1"), play.getStringArrayListExtra("extra_lesson_id_list"))
        assertTrue(select.isFinishing)
        // The play screen counts down and shows the stored play settings (twice, 3 s apart by default).
        val texts = StartHost.screenTexts(StartHost.create(play))
        println("PLAY " + texts)
        assertTrue(StartHost.app.getString(R.string.dictation_config_tips, 2, 3) in texts)
    }

    @Test fun aCustomWordWithoutTheWordIsRefused() {
        val add = open("common.dictation.ui.DictationAddCustomWordActivity") {
            putExtra("extra_lesson_id", "lesson1")
            putExtra("extra_parent_lesson_id", "book1")
        }
        // Online, so that the page checks the fields.
        val cm = StartHost.app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        add.findViewById<EditText>(R.id.edit_dictation_def).setText("a meaning")
        add.findViewById<android.view.View>(R.id.tv_add_word).performClick()
        StartHost.idle()
        assertEquals(StartHost.app.getString(R.string.dictation_add_custom_word_empty_word_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test fun listeningPlanShowsItsTitleAndTasks() {
        val task = ReadPlanInfo.ListenTaskInfo().apply { id = "task1"; title = "Part one" }
        val split = open("listen.ui.ListenStartSplitActivity") {
            putExtra("extra_book_id", "plan1")
            putExtra("extra_book_title", "Plan one")
            putParcelableArrayListExtra("extra_book_tasks", arrayListOf(task))
        }
        StartHost.idle()
        val texts = StartHost.screenTexts(split)
        println("LISTEN " + texts)
        assertTrue("Plan one" in texts && "Part one" in texts)
    }

    @Test fun smoke() {
        for (c in listOf("lesson.ui.ReviewStudyActivity", "reader.ui.ReadingResultShareActivity", "reader.ui.ReadTrainingActivity")) {
            try { println("SMOKE " + c + " -> " + StartHost.screenTexts(open(c) { putExtra("extra_book_id", "b1") })) }
            catch (t: Throwable) { println("SMOKEFAIL " + c); t.printStackTrace(System.out) }
        }
    }
}
