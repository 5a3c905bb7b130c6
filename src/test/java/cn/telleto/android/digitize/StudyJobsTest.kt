/*
 * Robolectric tests that drive the study screens (dictation, custom words, listening plans, the
 * page viewer, review reminders and the textbook chooser) the way a user would, through StartHost.
 * Each test sets up its state in one or more ways: intent extras, rows inserted straight into the
 * app database, or account and plan records saved through the APIs. It then clicks views, follows
 * the intent the screen started from shadowOf(app).nextStartedActivity, and creates that activity
 * explicitly, because nothing is launched on its own. Screens load data in the background, so
 * checks first poll with StartHost.await or idle-and-sleep loops, then assert the same condition
 * so that a timeout still fails.
 */
package cn.telleto.android.digitize

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.widget.EditText
import cn.telleto.android.digitize.module.common.dictation.ui.DictationFinishActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationMainActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectionBookActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import cn.telleto.android.digitize.module.pdf.PdfViewerActivity
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppFileApi
import welderex.hub.DbManager
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Dictation, textbook plans, word tests, listening and reading training. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    /**
     * Runs before each test, so every screen opened below starts from the state
     * StartHost.agreeToPolicy sets up.
     */
    @Before fun agree() { StartHost.agreeToPolicy() }

    /**
     * JUnit runs this after each test, whether it passed or failed, so what one test leaves in
     * StartHost does not carry into the next.
     */
    @After fun releaseApplication() = StartHost.release()

    /**
     * Prefix for activity class names given as strings; for example,
     * "dictation.ui.DictationPlayActivity" becomes
     * cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity. A moved or renamed
     * class only fails when the test runs, not when it compiles.
     */
    private val pkg = "cn.telleto.android.digitize.module."

    /**
     * Builds an explicit intent to the app's own package and lets the caller add extras through
     * the receiver lambda. It returns whatever StartHost.create returns, which callers cast to a
     * concrete activity when they need its members.
     */
    private fun open(className: String, extras: Intent.() -> Unit = {}) =
        StartHost.create(Intent().setClassName(StartHost.app, pkg + className).apply(extras))

    @Test fun pickingTheStudentsModeStartsThePlayScreenWithTheLessons() {
        val select = open("common.dictation.ui.DictationSelectModelActivity") {
            putStringArrayListExtra("extra_lesson_id_list", arrayListOf("lesson1"))
            putExtra("extra_parent_lesson_id", "book1")
        }
        // The started play intent must carry model 101, the same value
        // aFinishedDictationIsRecorded passes for this mode. The selection screen must finish
        // itself after handing off.
        select.findViewById<android.view.View>(R.id.tv_dictation_students).performClick()

        val play = shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(DictationPlayActivity::class.java.name, play.component!!.className)
        assertEquals(101, play.getIntExtra("extra_dictation_model", 0))
        assertEquals(listOf("lesson1"), play.getStringArrayListExtra("extra_lesson_id_list"))
        assertTrue(select.isFinishing)
        // After the countdown the play screen shows the stored play settings (twice, 3 s apart by default)
        // and its next button within the window.
        val screen = StartHost.create(play)
        // The format arguments 2 and 3 are the default settings named above: two plays, 3 seconds
        // apart.
        val settings = StartHost.app.getString(R.string.dictation_config_tips, 2, 3)
        StartHost.await { settings in StartHost.screenTexts(screen) }
        assertTrue(settings in StartHost.screenTexts(screen))
        val next = screen.findViewById<android.view.View>(R.id.tv_next)
        // getLocationInWindow fills [x, y]; the button's top y plus its height must not pass the
        // decor view's height, so the button is not pushed below the window.
        val at = IntArray(2).also { next.getLocationInWindow(it) }
        assertTrue(next.isShown && next.height > 0 && at[1] + next.height <= screen.window.decorView.height)
    }

    @Test fun theHandwritingModeShowsTheWordsPartOfSpeechUnderItsPlayButton() {
        // Model 103 is the handwriting mode. The lesson and parent ids are textbook ids that the
        // later tests also use.
        val play = open("dictation.ui.DictationPlayActivity") {
            putStringArrayListExtra("extra_lesson_id_list", arrayListOf("3242-kcb01-kcc01"))
            putExtra("extra_parent_lesson_id", "3242-kcb01")
            putExtra("extra_dictation_model", 103)
        } as DictationPlayActivity
        // After the countdown the first word plays; the text under the play button names its part of speech.
        val hint = (play.findViewById<android.view.View>(R.id.iv_screen_play_sound).parent as android.view.ViewGroup).getChildAt(1) as android.widget.TextView
        // Both checks are needed: currentWord is set after the countdown, and the hint text may be
        // filled in later.
        StartHost.await { play.viewModel.currentWord != null && hint.text.isNotEmpty() }
        assertEquals(play.viewModel.currentWord?.pos, hint.text.toString())
    }

    @Test fun aCustomWordWithoutTheWordIsRefused() {
        val add = open("common.dictation.ui.DictationAddCustomWordActivity") {
            putExtra("extra_lesson_id", "lesson1")
            putExtra("extra_parent_lesson_id", "book1")
        }
        // Only the meaning is filled in; leaving the word empty is the refused case checked
        // through the latest toast.
        add.findViewById<EditText>(R.id.edit_dictation_def).setText("a meaning")
        add.findViewById<android.view.View>(R.id.tv_add_word).performClick()
        StartHost.idle()
        assertEquals(StartHost.app.getString(R.string.dictation_add_custom_word_empty_word_hint), ShadowToast.getTextOfLatestToast())
    }

    @Test fun aFinishedDictationIsRecorded() {
        // The user's own lesson holding one word of their own, as the lesson and custom-word pages store them.
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val db = DbManager.instance.getDatabase(true)!!
        db.execSQL("insert into table_dictation_lesson_record (uid,parent_lesson_id,lesson_id,lesson_title,status,state,modify_time) values (?,?,?,?,?,?,?)",
            arrayOf<Any?>(uid, "book1", "lesson1", "Lesson one", 0, 1, 0))
        db.execSQL("insert into table_add_dictation_word_record (uid,uwid,parent_lesson_id,lesson_id,word,def,audio_url,status,state,modify_time) values (?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(uid, "c1", "book1", "lesson1", "apple", "a fruit", "record/c1.mp3", 0, 1, 0))
        val play = open("dictation.ui.DictationPlayActivity") {
            putStringArrayListExtra("extra_lesson_id_list", arrayListOf("lesson1"))
            putExtra("extra_parent_lesson_id", "book1")
            putExtra("extra_dictation_model", 101)
        }
        // After the countdown the only word plays and the next button turns into finish.
        val next = play.findViewById<android.widget.TextView>(R.id.tv_next)
        val finish = StartHost.app.getString(R.string.dictation_play_finish)
        val end = System.currentTimeMillis() + 15_000
        // A 15-second poll that idles with StartHost.idle(1) and sleeps 100 ms per round. If
        // "finish" never appears, the click still happens and the next assertion fails on the
        // started activity.
        while (next.text != finish && System.currentTimeMillis() < end) { StartHost.idle(1); Thread.sleep(100) }
        next.performClick()

        val finished = shadowOf(StartHost.app).nextStartedActivity!!
        assertEquals(DictationFinishActivity::class.java.name, finished.component!!.className)
        // The finish page lists the dictated word to check against, with its buttons.
        val page = StartHost.create(finished)
        StartHost.await { "apple" in StartHost.screenTexts(page) }
        assertTrue(StartHost.screenTexts(page).containsAll(listOf("apple", StartHost.app.getString(R.string.dictation_finish_restart))))
        // With a single lesson dictated, the stored lesson_ids for this user and book is exactly
        // "lesson1".
        db.rawQuery("select lesson_ids from table_dictation_record where uid=? and parent_lesson_id=?", arrayOf(uid, "book1")).use {
            assertTrue(it.moveToFirst())
            assertEquals("lesson1", it.getString(0))
        }
    }

    @Test fun aLessonWordRemovedAndAddedBackIsCountedOnceOnTheFinishPage() {
        // 学习, one of the first unit's eight words, was taken out of the lesson and added back, as the lesson's word page stores it.
        DbManager.instance.getDatabase(true)!!.execSQL("insert into table_add_dictation_word_record (uid,uwid,parent_lesson_id,lesson_id,status,state,modify_time) values (?,?,?,?,?,?,?)",
            arrayOf<Any?>(WelderexAppAccountApi.getCurrentLoginUserUid(), "587800002", "3242-kcb01", "3242-kcb01-kcc01", 1, 1, 0))
        val finish = open("common.dictation.ui.DictationFinishActivity") {
            putStringArrayListExtra("extra_lesson_id_list", arrayListOf("3242-kcb01-kcc01"))
            putExtra("extra_parent_lesson_id", "3242-kcb01")
            putStringArrayListExtra("extra_dictation_error_list", arrayListOf())
        }
        // Picks out the total line by its English prefix "Words dictated:", so this test depends
        // on the English string resource.
        val total = { StartHost.screenTexts(finish).map { it.trim() }.filter { it.startsWith("Words dictated:") } }
        StartHost.await { total().isNotEmpty() }
        // Exactly one total line must show, and it must equal the resource formatted with "8" and
        // an empty second argument, both trimmed.
        assertEquals(listOf(StartHost.app.getString(R.string.dictation_finish_total_count, "8", "").trim()), total())
    }

    @Test fun aWordOfOnesOwnWithoutASoundAddressIsPlayedOnTheFinishPage() {
        // A word of one's own that came back through the sync without its sound address.
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val db = DbManager.instance.getDatabase(true)!!
        db.execSQL("insert into table_dictation_lesson_record (uid,parent_lesson_id,lesson_id,lesson_title,status,state,modify_time) values (?,?,?,?,?,?,?)",
            arrayOf<Any?>(uid, "book1", "lesson1", "Lesson one", 0, 1, 0))
        db.execSQL("insert into table_add_dictation_word_record (uid,uwid,parent_lesson_id,lesson_id,word,def,audio_url,status,state,modify_time) values (?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(uid, "c1", "book1", "lesson1", "apple", "a fruit", "", 0, 1, 0))
        val finish = open("common.dictation.ui.DictationFinishActivity") {
            putStringArrayListExtra("extra_lesson_id_list", arrayListOf("lesson1"))
            putExtra("extra_parent_lesson_id", "book1")
            putStringArrayListExtra("extra_dictation_error_list", arrayListOf())
        }
        StartHost.await { "apple" in StartHost.screenTexts(finish) }
        // The provider is installed before the click. It records every DataSource the media player
        // is asked to open and answers with MediaInfo(500, 0), so a play attempt is observable
        // without real audio.
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        finish.findViewById<android.view.View>(R.id.iv_audio_play).performClick()
        // Up to 50 rounds of 100 ms, about 5 seconds. Once something has played, the remaining
        // rounds do nothing.
        repeat(50) { if (played.isEmpty()) { Thread.sleep(100); StartHost.idle(1) } }
        assertTrue(played.isNotEmpty())
    }

    @Test fun listeningPlanShowsItsTitleAndTasks() {
        // The task goes through the intent as a parcelable list, so the split page must read back
        // both the book title and this task's title.
        val task = ReadPlanInfo.ListenTaskInfo().apply { id = "task1"; title = "Part one" }
        val split = open("listen.ui.ListenStartSplitActivity") {
            putExtra("extra_book_id", "plan1")
            putExtra("extra_book_title", "Plan one")
            putParcelableArrayListExtra("extra_book_tasks", arrayListOf(task))
        }
        val shown = { StartHost.screenTexts(split).let { "Plan one" in it && "Part one" in it } }
        // The same bounded poll as the playback checks: idle, then sleep 100 ms, up to 50 times.
        repeat(50) { if (!shown()) { Thread.sleep(100); StartHost.idle(1) } }
        assertTrue(shown())
    }

    @Test fun aNonMemberGetsNoPagePastTheFreeOnes() {
        // Pages 2 to 4 are already on disk, so nothing needs downloading.
        val dir = java.io.File(WelderexAppFileApi.getFileStoragePath("pdf/")!!).apply { mkdirs() }
        (2..4).forEach { java.io.File(dir, "GA_$it.pdf").writeText("%PDF-1.4") }
        val pdf = open("pdf.PdfViewerActivity") {
            // The data lists page 3 and the free limit is 3, so the adapter's page paths must end
            // up as exactly ["3"].
            putExtra("extra_pdf_data_json", "[3]")
            putExtra("extra_pdf_free_page_max", 3)
        } as PdfViewerActivity
        StartHost.await { !pdf.adapter.pagePaths.isNullOrEmpty() }
        assertEquals(listOf("3"), pdf.adapter.pagePaths)
    }

    @Test fun aReviewReminderSchedulesTheNextOneADayLater() {
        val reminder = Intent(StartHost.app, RemindReceiver::class.java)
            .setAction("cn.telleto.android.digitize.wys_lwddgjyycd_8027.receiver.RemindReceiver.reivew")
        // Taken before onReceive, so a next alarm at least 86,400,000 ms (24 × 60 × 60 × 1000)
        // later proves a one-day step.
        val before = System.currentTimeMillis()
        RemindReceiver().onReceive(StartHost.app, reminder)
        StartHost.idle()
        // peekNextScheduledAlarm returns the earliest alarm the shadow AlarmManager holds; the
        // non-null assertion fails if none was set.
        val next = shadowOf(StartHost.app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        assertTrue(next.triggerAtMs - before >= 24 * 60 * 60 * 1000L)
    }

    @Test fun aReviewReminderIsPostedForAPlanWithWordsDueUntilSwitchedOffInTheSettings() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        // A textbook plan of 8 words a day, so the signed-in user has words due and the first
        // reminder posts one notification.
        StudyPlanApi.saveReviewPlan(ReviewCategoryChildBean().apply { indexkey = "3242-kcb01"; limit = 8; order = 501; unitData = "1" })
        val notifications = StartHost.app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(notifications)
        // Calls the receiver directly with an intent that has no action, which is the path that
        // posts the notification.
        val remind = { RemindReceiver().onReceive(StartHost.app, Intent(StartHost.app, RemindReceiver::class.java)) }
        remind()
        StartHost.await { posted.size() == 1 }
        assertEquals(1, posted.size())
        // Switched off on the reminder settings page, the next reminder posts nothing.
        notifications.cancelAll()
        val settings = open("set.ui.StudyRemindActivity")
        // Flipping the switch on the settings page is what turns reminders off before the second
        // call.
        settings.findViewById<SwitchCompat>(R.id.slip_btn).performClick()
        remind()
        StartHost.idle()
        assertEquals(0, posted.size())
    }
    @Test fun theReminderTimePickerShowsTwoWheelsSideBySideAndKeepsTheChosenHours() {
        val settings = open("set.ui.StudyRemindActivity")
        settings.findViewById<android.view.View>(R.id.tv_notify_time).performClick()
        StartHost.idle()
        // The picker opens as a separate window; it is taken to be the last of the activity's
        // windows.
        val picker = StartHost.windows(settings).last()
        val from = picker.findViewById<com.contrarywind.view.WheelView>(R.id.options1)
        val to = picker.findViewById<com.contrarywind.view.WheelView>(R.id.options2)
        val ok = picker.findViewById<android.widget.TextView>(R.id.right_btn)
        // The end wheel stands beside the start wheel, under the OK button.
        assertEquals(from.top, to.top)
        assertTrue(to.left >= from.right)
        // The OK button must have height and sit wholly above the container of the wheels.
        assertTrue(ok.height > 0 && ok.bottom <= (from.parent as android.view.View).top)
        // Item indexes map straight to hours here: items 6 and 8 read as 06:00 and 08:00.
        from.currentItem = 6
        to.currentItem = 8
        ok.performClick()
        StartHost.idle()
        // The range reads in the form of the default (20:00-21:00).
        assertEquals("06:00-08:00", settings.findViewById<android.widget.TextView>(R.id.tv_notify_time).text.toString())
    }

    @Test fun aTextbookLessonIsDictatedFromTheLessonList() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val main = open("common.dictation.ui.DictationMainActivity") { putExtra("extra_parent_lesson_id", "3242-kcb01") }
        // "学、学习" is text from the first unit's row and shows once the lesson list has loaded.
        StartHost.await { StartHost.screenTexts(main).any { "学、学习" in it } }
        // Clicking the first row selects that lesson; btn_sure then opens the mode selection with
        // the selected lesson ids.
        main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_course).getChildAt(0).performClick()
        main.findViewById<android.view.View>(R.id.btn_sure).performClick()
        val select = StartHost.create(shadowOf(StartHost.app).nextStartedActivity!!)
        assertEquals(listOf("3242-kcb01-kcc01"), select.intent.getStringArrayListExtra("extra_lesson_id_list"))
        select.findViewById<android.view.View>(R.id.tv_dictation_students).performClick()
        val play = StartHost.create(shadowOf(StartHost.app).nextStartedActivity!!)
        // The lesson's eight words are dictated.
        val count = StartHost.app.getString(R.string.dictation_tips_word_count, 8)
        StartHost.await { count in StartHost.screenTexts(play) }
        assertTrue(count in StartHost.screenTexts(play))
    }

    @Test fun aNewUserChoosesTheTextbookAndLandsOnItsLessons() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        // With no book chosen the main page's button offers the book chooser.
        val main = open("common.dictation.ui.DictationMainActivity")
        val sure = main.findViewById<android.widget.TextView>(R.id.btn_sure)
        assertEquals(StartHost.app.getString(R.string.dictation_select_book), sure.text.toString())
        sure.performClick()
        val chooser = StartHost.create(shadowOf(StartHost.app).nextStartedActivity!!) as DictationSelectionBookActivity
        val books = chooser.findViewById<RecyclerView>(R.id.rv_book)
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(chooser) }
        // The chooser is titled, with its back control.
        assertTrue(StartHost.app.getString(R.string.school_book_select) in StartHost.screenTexts(chooser))
        assertTrue(chooser.findViewById<android.view.View>(R.id.iv_back).let { it.isShown && it.width > 0 })
        // Its two versions are offered in a titled dialog whose close control closes it; the first holds the shipped lessons.
        val offered = { books.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); StartHost.await { "语文 一年级上册 第二版" in StartHost.screenTexts(chooser) } }
        offered()
        assertTrue(StartHost.app.getString(R.string.book_version_select_other) in StartHost.screenTexts(chooser))
        // versionDialog.requireView throws if the dialog has no view, so this also checks that the
        // dialog is showing.
        val close = chooser.versionDialog.requireView().findViewById<android.view.View>(R.id.iv_dialog_close)
        assertTrue(close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        StartHost.idle()
        assertTrue("语文 一年级上册 第二版" !in StartHost.screenTexts(chooser))
        offered()
        val versions = chooser.versionDialog.requireView()
        // The first version holds the lessons shipped with the app, so confirming it leads to a
        // lesson list containing "学、学习".
        versions.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        versions.findViewById<android.view.View>(R.id.btn_version_sure).performClick()
        val lessons = StartHost.create(shadowOf(StartHost.app).nextStartedActivity!!)
        StartHost.await { StartHost.screenTexts(lessons).any { "学、学习" in it } }
        assertTrue(StartHost.screenTexts(lessons).any { "学、学习" in it })
    }

    @Test fun theVersionsDialogOffersTheFirstVersionAsChosen() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        // Created from its class, not through open, so no extras are passed.
        val chooser = StartHost.create(Intent(StartHost.app, DictationSelectionBookActivity::class.java)) as DictationSelectionBookActivity
        StartHost.await { "语文 一年级上册" in StartHost.screenTexts(chooser) }
        chooser.findViewById<RecyclerView>(R.id.rv_book).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        StartHost.await { "语文 一年级上册 第二版" in StartHost.screenTexts(chooser) }
        // Confirmed as offered, without a tap on a version, the chosen one opens.
        chooser.versionDialog.requireView().findViewById<android.view.View>(R.id.btn_version_sure).performClick()
        assertEquals(DictationMainActivity::class.java.name, shadowOf(StartHost.app).nextStartedActivity?.component?.className)
    }

    @Test fun aLessonsWordsOpenItsWordList() {
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = "10001"; auth = "a1"; mobile = "13800000000" })
        val main = open("common.dictation.ui.DictationMainActivity") { putExtra("extra_parent_lesson_id", "3242-kcb01") }
        StartHost.await { StartHost.screenTexts(main).any { "学、学习" in it } }
        main.findViewById<android.view.View>(R.id.btn_unit_desc).performClick()
        val words = StartHost.create(shadowOf(StartHost.app).nextStartedActivity!!)
        // Compares exact classes, so a subclass or a different list page fails.
        assertEquals(DictationWordListActivity::class.java, words.javaClass)
        StartHost.await { "学习" in StartHost.screenTexts(words) }
        assertTrue(StartHost.screenTexts(words).containsAll(listOf("第一单元", "学习")))
        assertTrue(words.findViewById<android.view.View>(R.id.btn_add_word).isShown)
        // Each row's speaker shows, and a tap on it plays the word.
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(500, 0) }
        val speaker = words.findViewById<android.view.View>(R.id.iv_audio_play)
        assertTrue(speaker.isShown && speaker.width > 0 && speaker.height > 0)
        speaker.performClick()
        repeat(50) { if (played.isEmpty()) { Thread.sleep(100); StartHost.idle(1) } }
        assertTrue(played.isNotEmpty())
    }
}
