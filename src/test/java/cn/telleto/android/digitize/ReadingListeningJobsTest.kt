/*
 * Robolectric tests that open listening and reading screens by class name and walk through their
 * tasks. Each test answers questions with clicks and checks the grades and buttons shown. It also
 * checks the rows written to table_listen_history, which both kinds of task share, keyed by the
 * current user's uid and a source id. Recursive helpers find the first RecyclerView, image or
 * fragment of a type under a view or fragment manager. waitFor bridges loading that happens off
 * the main thread, and started pops the next launched intent, so each test reads launches in the
 * order they happen. Every test runs between agree and releaseApplication.
 */
package cn.telleto.android.digitize

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.listen.fragment.ListenTaskFourResultDialog
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.module.reader.ui.ReadTrainResultDialog
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskOneFragment
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTasksDialog
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welderex.hub.KeyValueStore
import welderex.hub.PreferenceDelegate

/** A listening task and a reading task run from their start screens, graded and kept in the answer history both share. */
@RunWith(RobolectricTestRunner::class)
class ReadingListeningJobsTest {
    /**
     * An empty compose rule launches no activity. It only lets the book-select test find Compose
     * nodes in pages that StartHost opens.
     */
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * Runs before each test, so pages open with the policy already agreed.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * Runs after each test, even a failing one.
     */
    @After fun releaseApplication() = StartHost.release()

    /** Runs the main looper until [done] holds (the screens load off the main thread). */
    private fun waitFor(done: () -> Boolean) {
        // Returns as soon as done holds. Otherwise it tries 100 times, idling and sleeping 100 ms
        // each time (about 10 s), then the final check fails the test.
        repeat(100) { if (done()) return; StartHost.idle(1); Thread.sleep(100) }
        assertTrue(done())
    }

    /**
     * Each call removes the intent it returns from the shadow's queue, so a null result means
     * nothing was launched since the last call.
     */
    private fun started() = shadowOf(StartHost.app).nextStartedActivity

    /**
     * A depth-first search that returns v itself when v is a RecyclerView, otherwise the first one
     * found among its descendants, or null.
     */
    private fun list(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }

    /** The current user's answers to [source], as "question:result:input". */
    private fun history(source: String) = WelderexAppDBApi.getDatabase(false)!!.rawQuery(
        "select progress,result,input from table_listen_history where uid=? and source=? order by progress",
        arrayOf(WelderexAppAccountApi.currentLoginUserUid, source)).use { c -> generateSequence { if (c.moveToNext()) "${c.getInt(0)}:${c.getString(1)}:${c.getString(2)}" else null }.toList() }

    /**
     * Returns only the rows currently attached to the first list, not every adapter item. The !!
     * fails when no list exists under v.
     */
    private fun rows(v: View) = list(v)!!.let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    @Test fun listeningTaskIsAnsweredGradedAndKeptInTheListeningHistory() {
        // The phase screen of plan one, as the listening shelf opens it.
        val split = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.listen.ui.ListenStartSplitActivity")
            .putExtra("extra_book_id", "p1").putExtra("extra_book_title", "Plan one")
            .putExtra("extra_book_tasks", arrayListOf(ReadPlanInfo.ListenTaskInfo().apply { id = "t1"; title = "Part one" })))
        // The split screen's row appears only after its data loads.
        waitFor { StartHost.screenTexts(split).contains("Part one") }
        // The first row's tap queues the training page, and started()!! fails if nothing was
        // launched.
        rows(split.findViewById(android.R.id.content))[0].performClick()
        val training = StartHost.create(started()!!) as ListenTrainingActivity
        // Waits until the current fragment is the fourth-type task and its list holds two question
        // rows.
        waitFor { (training.currentFragment as? FragmentListenTaskFour)?.view?.let { list(it)?.childCount } == 2 }
        val task = training.currentFragment as FragmentListenTaskFour
        // The translation and appreciation buttons show their words; each opens the panel, with its collapse word, on
        // the task's translation or analysis, and a tap on collapse closes the panel.
        val collapse = training.findViewById<android.widget.TextView>(R.id.tv_bottom_close)
        // Each triple holds a button id, its expected label and the text its panel must show. The
        // text must be absent before the tap, present after it, and absent again after collapse.
        listOf(Triple(R.id.tv_task_translate, R.string.listen_task_translate, "我喜欢苹果。天空是蓝色的。"),
            Triple(R.id.tv_task_shangxi, R.string.listen_task_shangxi, "Two plain statements: a liking (like + a plural noun) and a colour (be + an adjective).")).forEach { (id, word, text) ->
            val button = training.findViewById<android.widget.TextView>(id)
            assertTrue(button.isShown && button.width > 0 && button.text.toString() == training.getString(word) && text !in StartHost.screenTexts(training))
            button.performClick()
            StartHost.idle(1)
            assertTrue(collapse.isShown && collapse.width > 0 && collapse.text.isNotEmpty() && text in StartHost.screenTexts(training))
            collapse.performClick()
            StartHost.idle(1)
            // Collapse also resets the view model's questionShangxiShow to 0.
            assertTrue(!collapse.isShown && training.viewModel.questionShangxiShow.value == 0 && text !in StartHost.screenTexts(training))
        }
        // "I like apples." answered right (apples), "The sky is blue." answered wrong (red).
        rows(task.requireView()).forEach { question -> rows(question.findViewById(R.id.rv_task_answer))[0].performClick() }
        // The first option of each question was tapped above, and this tap submits both answers.
        task.requireView().findViewById<View>(R.id.btn_listen_commit).performClick()
        // The result dialog is a child of the task fragment, not of the activity.
        waitFor { task.childFragmentManager.fragments.any { it is ListenTaskFourResultDialog } }
        val result = task.childFragmentManager.fragments.first { it is ListenTaskFourResultDialog }.requireArguments()
        assertEquals(1, result.getInt("extra_right"))
        assertEquals(1, result.getInt("extra_wrong"))
        // History rows read "progress:result:input". Question 0 got result 1 (right) from input 0,
        // and question 1 got result 0 (wrong) from the same input 0.
        assertEquals(listOf("0:1:0", "1:0:0"), history("t1"))
        // The result's restart button says so, and a tap on it asks for the task again and closes the result.
        val dialog = task.childFragmentManager.fragments.first { it is ListenTaskFourResultDialog } as ListenTaskFourResultDialog
        StartHost.idle()
        assertTrue(opaque(dialog.requireView()))
        // The restart control keeps this id, so the check is on its label, not its name.
        val restart = dialog.requireView().findViewById<android.widget.TextView>(R.id.btn_result_share)
        assertTrue(restart.isShown && restart.width > 0 && restart.text.toString() == StartHost.app.getString(R.string.listen_btn_restart))
        restart.performClick()
        StartHost.idle()
        // The dialog must be removed, and the task's view model must have posted an event.
        assertTrue(!dialog.isAdded && task.viewModel.taskEvent.value != null)
        // The task shows again from its start: a new page of it, its answers cleared and hidden.
        waitFor { training.currentFragment !== task && (training.currentFragment as? FragmentListenTaskFour)?.view?.let { list(it)?.childCount } == 2 }
        val again = training.currentFragment as FragmentListenTaskFour
        // Restarting also deletes the task's stored answers.
        assertTrue(again.adapter.questions!!.all { it.selection == null } && !again.adapter.showAnswers && history("t1").isEmpty())
        // The training page's and the phase screen's back images show, and each closes its page.
        listOf(training.findViewById<View>(R.id.iv_back), split.findViewById<android.view.ViewGroup>(android.R.id.content).let { backImage(it)!! }).forEach { back ->
            assertTrue(back.isShown && back.width > 0 && back.height > 0)
            // Each back control is tapped, and the looper is idled before the next.
            back.performClick()
            StartHost.idle()
        }
        assertTrue(training.isFinishing && split.isFinishing)
    }

    /** [v] has a background of its own that hides the page below it. */
    private fun opaque(v: View) = v.background?.opacity == android.graphics.PixelFormat.OPAQUE

    /** The first image under [v]: a listening page's back image. */
    private fun backImage(v: View): View? = v as? android.widget.ImageView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { backImage(g.getChildAt(it)) } }

    @Test fun choosingAListeningBookKeepsItAsTheListeningRootAndCloses() {
        val select = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.listen.ui.ListenBookSelectActivity"))
        // Finds the book by its content description, which here equals the id expected below.
        compose.onNodeWithContentDescription("kca08").performClick()
        // The chosen id is stored under listen_root_id in the preference store the delegate names.
        assertEquals("kca08", KeyValueStore.get(PreferenceDelegate.storageId, "listen_root_id"))
        assertTrue(select.isFinishing)
    }

    @Test fun readingTaskStartsFromTheShelfIsAnsweredAndKept() {
        val shelf = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.reader.ui.ReadBookshelfActivity")
            .putExtra("extra_book_id", "r1"))
        // This waits for the second article's title, yet the tap below goes to the first row.
        waitFor { StartHost.screenTexts(shelf).contains("Article two") }
        rows(shelf.findViewById(android.R.id.content))[0].performClick()
        val reading = StartHost.create(started()!!) as ReadTrainingActivity
        waitFor { reading.viewModel.materialData.value != null }
        /** [v] shows at a size a finger can tap, with [text] where it has a word. */
        fun shows(v: View, text: String? = null) {
            // The failure message gives the view's size.
            assertTrue("${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0)
            // With a text, the text must appear on screen. Only a TextView must also carry it
            // exactly, so a layout such as the bottom bar is checked for screen presence alone.
            text?.let { assertTrue(it in StartHost.screenTexts(reading) && (v !is android.widget.TextView || v.text.toString() == it)) }
        }
        shows(reading.findViewById(R.id.iv_read_back))
        shows(reading.findViewById(R.id.rl_read_bottom), reading.getString(R.string.read_start_exam))
        shows(reading.findViewById(R.id.tv_task_restart), reading.getString(R.string.app_remixicon_restart_line))
        // The bottom bar opens the task pages; the first asks whether "The cat is black." is true.
        reading.findViewById<View>(R.id.rl_read_bottom).performClick()
        // A depth-first search through nested child fragment managers. A fragment that matches is
        // returned without searching inside it.
        fun <T : Fragment> find(m: androidx.fragment.app.FragmentManager, type: Class<T>): T? =
            m.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }
        waitFor { find(reading.supportFragmentManager, ReadTrainTaskOneFragment::class.java)?.view != null }
        val task = find(reading.supportFragmentManager, ReadTrainTaskOneFragment::class.java)!!
        assertEquals("The cat is black.", task.requireView().findViewById<android.widget.TextView>(R.id.tv_task_question).text.toString())
        val no = task.requireView().findViewById<View>(R.id.btn_task_no)
        val yes = task.requireView().findViewById<View>(R.id.btn_task_yes)
        // The submit button follows the two answers.
        val submit = (yes.parent as android.view.ViewGroup).run { getChildAt(indexOfChild(yes) + 1) }
        // The task's close control shows the cancel word.
        shows(task.requireView().findViewById(R.id.tv_dismiss), reading.getString(R.string.cancel))
        // The control right after the yes button must read "Submit".
        listOf(no to "False", yes to "True", submit to "Submit").forEach { (v, word) -> shows(v, word) }
        // The task pages hide the article below them.
        assertTrue(opaque(find(reading.supportFragmentManager, ReadTrainTasksDialog::class.java)!!.requireView()))
        // False, then True, is the answer chosen and shows as chosen; submit waits for one.
        assertTrue(!submit.isEnabled)
        // "False" sets answerIndex to 1 and enables submit. Only the tapped button is checked.
        no.performClick()
        StartHost.idle()
        assertTrue(task.viewModel.answerIndex.value == 1 && submit.isEnabled && (no as android.widget.Checkable).isChecked && !(yes as android.widget.Checkable).isChecked)
        // "True" switches answerIndex to 2 and moves the checked state over to it.
        yes.performClick()
        StartHost.idle()
        assertTrue(task.viewModel.answerIndex.value == 2 && (yes as android.widget.Checkable).isChecked && !(no as android.widget.Checkable).isChecked)
        submit.performClick()
        // The result counts as shown only once its dialog exists.
        waitFor { find(task.childFragmentManager, ReadTrainResultDialog::class.java)?.dialog != null }
        val result = find(task.childFragmentManager, ReadTrainResultDialog::class.java)!!
        // extra_result is true, so "True" is graded right, and the result's view hides the page
        // behind it.
        assertTrue(result.requireArguments().getBoolean("extra_result") && opaque(result.requireView()))
        shows(result.requireDialog().findViewById(R.id.btn_continue), reading.getString(R.string.dictation_continue))
        result.requireDialog().findViewById<View>(R.id.btn_continue).performClick()
        StartHost.idle()
        // The one row is question 0, result 1, input 2, which matches answerIndex 2 from the
        // "True" tap.
        assertEquals(listOf("0:1:2"), history("rp1"))
        // The task page's close closes it; restart, confirmed, clears the answers; back closes the article.
        task.requireView().findViewById<View>(R.id.tv_dismiss).performClick()
        StartHost.idle()
        // After the close, no task fragment remains anywhere in the fragment tree.
        assertEquals(null, find(reading.supportFragmentManager, ReadTrainTaskOneFragment::class.java))
        reading.findViewById<View>(R.id.tv_task_restart).performClick()
        StartHost.idle()
        // The confirm button sits in a dialog window, so every window of the page is searched.
        StartHost.windows(reading).firstNotNullOf { it.findViewById<View>(R.id.dialog_confirm_btn) }.performClick()
        // Clearing may finish off the main thread, so this waits until no rows remain.
        waitFor { history("rp1").isEmpty() }
        reading.findViewById<View>(R.id.iv_read_back).performClick()
        assertTrue(reading.isFinishing)
    }

    /**
     * Answers "True" and closes the result with back instead of continue.
     */
    @Test fun aReadingAnswerIsKeptWhenItsResultIsClosedWithBack() {
        val shelf = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.reader.ui.ReadBookshelfActivity")
            .putExtra("extra_book_id", "r1"))
        waitFor { StartHost.screenTexts(shelf).contains("Article one") }
        rows(shelf.findViewById(android.R.id.content))[0].performClick()
        val reading = StartHost.create(started()!!) as ReadTrainingActivity
        waitFor { reading.viewModel.materialData.value != null }
        reading.findViewById<View>(R.id.rl_read_bottom).performClick()
        fun <T : Fragment> find(m: androidx.fragment.app.FragmentManager, type: Class<T>): T? =
            m.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }
        waitFor { find(reading.supportFragmentManager, ReadTrainTaskOneFragment::class.java)?.view != null }
        val task = find(reading.supportFragmentManager, ReadTrainTaskOneFragment::class.java)!!
        val yes = task.requireView().findViewById<View>(R.id.btn_task_yes)
        yes.performClick()
        StartHost.idle()
        (yes.parent as android.view.ViewGroup).run { getChildAt(indexOfChild(yes) + 1) }.performClick()
        waitFor { find(task.childFragmentManager, ReadTrainResultDialog::class.java)?.dialog != null }
        // Back closes the right answer's result instead of its continue button.
        find(task.childFragmentManager, ReadTrainResultDialog::class.java)!!.requireDialog().onBackPressed()
        // The row is written even though continue was never tapped.
        waitFor { history("rp1") == listOf("0:1:2") }
    }

    /**
     * The seeded row marks question 0 of rp1 as right with input 2 and state 1, the same shape the
     * reading test writes.
     */
    @Test fun aReadingPlanUnlockedByTheHistoryIsOfferedForPurchaseToANonMember() {
        // Article one is passed once its one question is answered; article two is then unlocked.
        WelderexAppDBApi.getDatabase(true)!!.execSQL(
            "insert into table_listen_history (uid,source,result,input,progress,type,state,modify_time) values (?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(WelderexAppAccountApi.currentLoginUserUid, "rp1", "1", "2", 0, 0, 1, 0))
        // The cast gives access to the supportFragmentManager, which the purchase-dialog check
        // needs.
        val shelf = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.reader.ui.ReadBookshelfActivity")
            .putExtra("extra_book_id", "r1")) as androidx.fragment.app.FragmentActivity
        // Waits until the second article shows and the lock word is gone, which means the seeded
        // history unlocked it.
        waitFor { StartHost.screenTexts(shelf).let { "Article two" in it && StartHost.app.getString(R.string.read_plan_lock) !in it } }
        rows(shelf.findViewById(android.R.id.content))[1].performClick()
        StartHost.idle()
        // Tapping the unlocked plan launches no activity and opens the purchase dialog instead.
        assertEquals(null, started())
        assertTrue(shelf.supportFragmentManager.findFragmentByTag("DialogPurchase") != null)
    }
}
