package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskFourResultDialog
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 7: a listening task and a reading task run from their start screens, graded and kept in their history tables. */
@RunWith(RobolectricTestRunner::class)
class ReadingListeningJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /** Runs the main looper until [done] holds (the screens load off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    private fun started() = shadowOf(StartHost.app).nextStartedActivity

    private fun list(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    private fun rows(v: View) = list(v)!!.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    @Test fun listeningTaskIsAnsweredGradedAndKeptInTheListeningHistory() {
        // The phase screen of plan one, as the listening shelf opens it.
        val split = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity")
            .putExtra("extra_book_id", "p1").putExtra("extra_book_title", "Plan one")
            .putExtra("extra_book_tasks", arrayListOf(ReadPlanInfo.ListenTaskInfo().apply { id = "t1"; title = "Part one" })))
        waitFor { StartHost.screenTexts(split).contains("Part one") }
        rows(split.findViewById(android.R.id.content))[0].performClick()
        val training = StartHost.create(started()!!) as ListenTrainingActivity
        waitFor { (training.currentFragment as? FragmentListenTaskFour)?.view?.let { list(it)?.childCount } == 2 }
        val task = training.currentFragment as FragmentListenTaskFour
        // "I like apples." answered right (apples), "The sky is blue." answered wrong (red).
        rows(task.requireView()).forEach { question -> rows(question.findViewById(R.id.rv_task_answer))[0].performClick() }
        task.requireView().findViewById<View>(R.id.btn_listen_commit).performClick()
        waitFor { task.childFragmentManager.fragments.any { it is ListenTaskFourResultDialog } }
        val result = task.childFragmentManager.fragments.first { it is ListenTaskFourResultDialog }.requireArguments()
        assertEquals(1, result.getInt("extra_right"))
        assertEquals(1, result.getInt("extra_wrong"))
        val kept = WelderexAppDBApi.getDatabase(false)!!.rawQuery(
            "select progress,result,input from table_listen_history where uid=? and source=? order by progress",
            arrayOf(WelderexAppAccountApi.currentLoginUserUid, "t1")).use { c -> generateSequence { if (c.moveToNext()) "${c.getInt(0)}:${c.getString(1)}:${c.getString(2)}" else null }.toList() }
        assertEquals(listOf("0:1:0", "1:0:0"), kept)
    }
}
