/*
 * Runs the app under Robolectric against a local AppServer that answers its requests: the update
 * check, feedback, page-time and data sync, and the dictation audio host. Before each test the
 * policy is agreed, a server is started, and its DNS answer is written into the request library's
 * host table so that the app's requests reach it. After each test the server is stopped and the
 * application released. Tests drive screens through StartHost and wait on asynchronous work with
 * await. The sync tests clear a local table and sync again, which stands for a fresh device signed
 * in to the same account.
 */
package cn.telleto.android.digitize

import android.content.Intent
import android.Manifest
import android.widget.TextView
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddCustomWordActivity
import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import com.welderex.request.api.WelderexRequestClient
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import android.view.View
import android.widget.EditText
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.policy.ui.UserFeedBackActivity
import com.welderex.request.api.WelderexRequestDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.AppServer
import java.io.File

/** The app against the local server that stands in for its own (update check, server down, sync). */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    /**
     * Rebuilt for each test in agree and stopped in releaseApplication, so no server state carries
     * from one test to the next.
     */
    private lateinit var server: AppServer

    /**
     * The server is created with port 0, and the tests never hard-code a port: addresses on the
     * audio host are built from server.port().
     */
    @Before fun agree() {
        StartHost.agreeToPolicy()
        server = AppServer(File("target/server"), 0)
        // The server's DNS answer goes into the app's own host/IP table, as the config request stores it.
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
    }

    /**
     * Stops the server first, then releases the application so that the next test gets a new one.
     */
    @After fun releaseApplication() {
        server.stop()
        StartHost.release()
    }

    /**
     * Polls up to 100 times: each round idles once through StartHost, returns the first non-null
     * value of what, and otherwise sleeps 100 ms. That is about 10 s of sleeping before it gives
     * up with null, which the caller's assertion then reports.
     */
    private fun <T> await(what: () -> T?): T? {
        repeat(100) { StartHost.idle(1); what()?.let { return it }; Thread.sleep(100) }
        return null
    }

    /**
     * The server offers a newer release, 1.1, so opening home triggers the update check and shows
     * its dialog.
     */
    @Test fun newerVersionOnTheServerShowsTheUpdateDialog() {
        server.release("1.1", "Faster word search", "")
        val home = StartHost.create(Intent("action.dict.home").setPackage(StartHost.app.packageName))
        val notes = await { StartHost.screenTexts(home).firstOrNull { "Faster word search" in it } }
        // The expected screen text is the release note with a "1:" in front, so the test pins the
        // exact form shown and not just the note.
        assertEquals("1:Faster word search", notes?.trim())
        // The dialog's title and buttons as its caller gives them; upgrading opens the download address the server sent.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Drains every activity started so far, so the next nextStartedActivity read after the
        // click is the one the upgrade button opens.
        val started = org.robolectric.Shadows.shadowOf(StartHost.app).also { while (it.nextStartedActivity != null) Unit }
        assertTrue(home.getString(R.string.update_dialog_title) in StartHost.screenTexts(home))
        assertEquals(home.getString(R.string.next_again), dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).also { assertEquals(home.getString(R.string.upgrade_sure), it.text.toString()) }.performClick()
        StartHost.idle()
        // Only the path of the started intent's data is compared, because the host and port come
        // from the local server and change between runs.
        assertEquals("/1.1.apk", android.net.Uri.parse(started.nextStartedActivity.dataString).path)
    }

    /**
     * The server is stopped before the page opens, so the send request cannot connect.
     */
    @Test fun feedbackWhileTheServerIsDownShowsNoNetwork() {
        server.stop()
        val page = StartHost.create(Intent().setClassName(StartHost.app, UserFeedBackActivity::class.java.name))
        page.findViewById<EditText>(R.id.et_content).setText("The search is slow")
        page.findViewById<View>(R.id.btn_send).performClick()
        val toast = await { ShadowToast.getTextOfLatestToast() }
        assertEquals(page.getString(welderex.hub.R.string.hub_prompt_no_network), toast)
        // A failed send leaves the typed text in place, so the user can send it again.
        assertEquals("The search is slow", page.findViewById<EditText>(R.id.et_content).text.toString())
    }

    /**
     * Checks the round trip of page time: recorded on the device, uploaded by a sync, then
     * restored by a later sync into an emptied table.
     */
    @Test fun timeOnAPageReachesTheServerAndComesBackToAFreshDevice() {
        val user = server.register("13800000000", "secret")
        val uid = user.getString("uid")
        // Signed in as a sign-in stores the account.
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { this.uid = uid; auth = user.getString("auth"); mobile = "13800000000" })
        val page = Robolectric.buildActivity(UserFeedBackActivity::class.java).setup()
        // Stays on the page a little over a second, so the stored duration is at least 1000 ms and
        // the whole seconds are not zero.
        Thread.sleep(1100)
        // Pausing and stopping the page is what writes its time into table_page_during_info.
        page.pause().stop()
        val db = WelderexAppDBApi.getDatabase(true)!!
        // Reads the stored duration in milliseconds for this uid, or null while no row exists yet,
        // so await keeps polling until the write lands.
        fun onDevice() = db.rawQuery("select duration from table_page_during_info where uid=?;", arrayOf(uid)).use { if (it.moveToFirst()) it.getLong(0) else null }
        // Whole seconds: a stored 1100 gives 1.
        val seconds = await { onDevice() }!! / 1000

        WelderexAppRequestApi.appDataSync()
        // The server's synced value for the tag holds a quoted string that starts with the seconds
        // and then "|", for example "1|.
        assertTrue(server.synced(uid, "user_tag_learningduration").toString().contains("\"$seconds|"))

        // A fresh device signed in to the same account holds nothing until the sync brings the day back.
        db.execSQL("delete from table_page_during_info;")
        WelderexAppRequestApi.appDataSync()
        // The restored value is the synced seconds times 1000, not the original milliseconds: an
        // 1100 on the device comes back as 1000.
        assertEquals(seconds * 1000, onDevice())
    }

    /**
     * Registers a new account on the server, stores it on the device as signed in, and returns the
     * server's user JSON so callers can read its uid.
     */
    private fun signIn(phone: String) = server.register(phone, "secret").also { user ->
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = phone })
    }

    @Test fun feedbackIsKeptForTheUserAndShownAfterAFetch() {
        signIn("13800000001")
        val page = StartHost.create(Intent().setClassName(StartHost.app, UserFeedBackActivity::class.java.name))
        val input = page.findViewById<EditText>(R.id.et_content)
        input.setText("Please add more idioms")
        page.findViewById<View>(R.id.btn_send).performClick()
        // Waits until the message is on screen and the input has been cleared. Returning only the
        // matching texts lets the assertion check that the message shows exactly once, with no
        // duplicate row.
        fun shown(activity: android.app.Activity) = await { StartHost.screenTexts(activity).filter { it == "Please add more idioms" }.takeIf { it.isNotEmpty() && input.text.isEmpty() } }
        assertEquals(listOf("Please add more idioms"), shown(page))
        // A fresh device signed in to the same account: the page's fetch brings the message back.
        WelderexAppDBApi.getDatabase(true)!!.execSQL("delete from table_feedback_message;")
        assertEquals(listOf("Please add more idioms"), shown(StartHost.create(Intent().setClassName(StartHost.app, UserFeedBackActivity::class.java.name))))
    }

    /**
     * The media info provider records every data source the player is given and reports 200 ms of
     * media with no preparation delay, so playback goes ahead without real audio.
     */
    @Test fun aTextbookLessonDictatedWithAParentSpeaksItsWordsFromTheAudioHost() {
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(200, 0) }
        val select = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectModelActivity")
            .putStringArrayListExtra("extra_lesson_id_list", arrayListOf("3242-kcb01-kcc01")).putExtra("extra_parent_lesson_id", "3242-kcb01"))
        // Chooses dictation with a parent; the play screen is the next started activity.
        select.findViewById<View>(R.id.tv_dictation_parents).performClick()
        val play = StartHost.create(shadowOf(StartHost.app).nextStartedActivity!!)
        // After the countdown the lesson's first word, 学, is played from its own sound on the audio host.
        val sound = "https://audio.${AppServer.DOMAIN}:${server.port()}/audio/587800001"
        assertEquals(DataSource.toDataSource(sound), await { played.firstOrNull { it == DataSource.toDataSource(sound) } })
        // The bytes served at that address begin with a RIFF header, so the server returns a real
        // audio file and not an error page.
        assertEquals("RIFF", String(WelderexRequestClient.getBytes(sound)!!.copyOf(4)))
        assertTrue("学" in StartHost.screenTexts(play))
    }

    @Test fun aCustomWordIsSavedWithItsRecordingThenDictatedAndCounted() {
        // Granted up front so the record control does not stop at a permission request.
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val played = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(200, 0) }
        // The user's own lesson, as the lesson page stores it.
        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
        val db = WelderexAppDBApi.getDatabase(true)!!
        // Status 0 and state 1 are stored as the lesson page stores them; the add page and the
        // play page both look the lesson up by lesson1 and book1.
        db.execSQL("insert into table_dictation_lesson_record (uid,parent_lesson_id,lesson_id,lesson_title,status,state,modify_time) values (?,?,?,?,?,?,?)",
            arrayOf<Any?>(uid, "book1", "lesson1", "Lesson one", 0, 1, 0))
        val add = StartHost.create(Intent().setClassName(StartHost.app, DictationAddCustomWordActivity::class.java.name)
            .putExtra("extra_lesson_id", "lesson1").putExtra("extra_parent_lesson_id", "book1")) as DictationAddCustomWordActivity
        add.findViewById<EditText>(R.id.edit_dictation_word).setText("朋友")
        add.findViewById<EditText>(R.id.edit_dictation_def).setText("friend")
        // The recording file is filled between this click and the click on the wave view, so what
        // is saved and later served is exactly the voice bytes.
        add.findViewById<View>(R.id.iv_recording).performClick()
        val voice = "the voice saying 朋友".toByteArray()
        File(add.recordPath!!).writeBytes(voice) // what the microphone gives while recording
        add.findViewById<View>(R.id.wave_view).performClick()
        add.findViewById<View>(R.id.tv_add_word).performClick()
        // The success toast only counts once the add page is finishing, so an earlier toast cannot
        // satisfy the wait.
        assertEquals(add.getString(R.string.dictation_add_word_success), await { ShadowToast.getTextOfLatestToast().takeIf { add.isFinishing } })

        val play = StartHost.create(Intent().setClassName(StartHost.app, DictationPlayActivity::class.java.name)
            .putStringArrayListExtra("extra_lesson_id_list", arrayListOf("lesson1")).putExtra("extra_parent_lesson_id", "book1").putExtra("extra_dictation_model", 101))
        val next = play.findViewById<TextView>(R.id.tv_next)
        // The lesson holds one word, so the next button shows the finish text at once; the wait
        // lets the countdown and the first word play first.
        await { next.text.takeIf { it == play.getString(R.string.dictation_play_finish) } }
        next.performClick()
        val audioUrl = db.rawQuery("select audio_url from table_add_dictation_word_record where word=?", arrayOf("朋友")).use { it.moveToFirst(); it.getString(0) }
        // The audio address is the host's /audio/ path followed by what comes after the first '/'
        // of the stored audio_url: a stored "a/b" becomes .../audio/b.
        val address = "https://audio.${AppServer.DOMAIN}:${server.port()}/audio/" + audioUrl.substringAfter('/')
        assertTrue(DataSource.toDataSource(address) in played)
        // The server returns the same bytes that were recorded, so the recording was uploaded and
        // is played from the audio host.
        assertTrue(voice.contentEquals(WelderexRequestClient.getBytes(address)))
        val finish = StartHost.create(shadowOf(StartHost.app).nextStartedActivity)
        // One word was dictated. The count string is formatted with 1 and an empty second argument
        // and then trimmed, so the result matches the shown text whatever that slot adds.
        assertEquals(finish.getString(R.string.dictation_finish_total_count, 1, "").trim(),
            await { finish.findViewById<TextView>(R.id.tv_dictation_total_count).text.toString().trim().ifEmpty { null } })
    }
    /**
     * Underlines go up through the common sync under type 15 and come back into an emptied table
     * with the chapter id still whole.
     */
    @Test fun anUnderlineInAChapterWhoseIdHasAnUnderscoreComesBackThroughTheCommonSync() {
        // The sample book's chapters are named like "2_1".
        val db = WelderexAppDBApi.getDatabase(true)!!
        signIn("13800000004")
        welderex.hub.BookRecordRepository.addUnderline(cn.telleto.android.digitize.pojo.ReadTextUnderlineBean("2", "2_1", 99, 3, 9))
        // The first sync uploads the underline, and the test requires it to report success.
        assertTrue(cn.telleto.android.digitize.repo.network.RequestApi.syncCommonData(intArrayOf(15)))
        db.execSQL("delete from table_read_user_underline;")
        cn.telleto.android.digitize.repo.network.RequestApi.syncCommonData(intArrayOf(15))
        // The chapter comes back as "2_1", not cut at its underscore.
        assertEquals("2_1", db.rawQuery("select chapter from table_read_user_underline;", null).use { if (it.moveToFirst()) it.getString(0) else null })
    }
    /**
     * A word stored under the parent lesson kc_collection goes up with sync type 20 and comes back
     * with the same parent lesson, lesson and uwid.
     */
    @Test fun aCollectionWordComesBackToAFreshDeviceUnderItsOwnLesson() {
        val uid = signIn("13800000002").getString("uid")
        val db = WelderexAppDBApi.getDatabase(true)!!
        db.execSQL("insert into table_add_dictation_word_record (uid,uwid,parent_lesson_id,lesson_id,word,def,audio_url,status,state,modify_time) values (?,?,?,?,?,?,?,?,?,?)",
            arrayOf<Any?>(uid, "c1", "kc_collection", "lesson1", "apple", "a fruit", "", 0, 1, 100))
        assertTrue(cn.telleto.android.digitize.repo.network.RequestApi.syncCommonData(intArrayOf(20)))
        db.execSQL("delete from table_add_dictation_word_record;")
        cn.telleto.android.digitize.repo.network.RequestApi.syncCommonData(intArrayOf(20))
        // The three columns are joined with spaces, so a single string comparison checks all of
        // them on the first row.
        assertEquals("kc_collection lesson1 c1", db.rawQuery("select parent_lesson_id||' '||lesson_id||' '||uwid from table_add_dictation_word_record;", null).use { if (it.moveToFirst()) it.getString(0) else null })
    }
    /**
     * The same round trip as the common sync test, through NetworkRepository.syncMixedTypes
     * instead of RequestApi.syncCommonData.
     */
    @Test fun anUnderlineInAChapterWhoseIdHasAnUnderscoreComesBackThroughTheMixedSync() {
        // The sample book's chapters are named like "2_1".
        val db = WelderexAppDBApi.getDatabase(true)!!
        signIn("13800000003")
        welderex.hub.BookRecordRepository.addUnderline(cn.telleto.android.digitize.pojo.ReadTextUnderlineBean("2", "2_1", 99, 3, 9))
        assertTrue(cn.telleto.android.digitize.repo.network.NetworkRepository.syncMixedTypes(intArrayOf(15)))
        db.execSQL("delete from table_read_user_underline;")
        cn.telleto.android.digitize.repo.network.NetworkRepository.syncMixedTypes(intArrayOf(15))
        assertEquals("2_1", db.rawQuery("select chapter from table_read_user_underline;", null).use { if (it.moveToFirst()) it.getString(0) else null })
    }
    /**
     * Searching a word on the add-word page lists the dictionary's entry, and the tips link opens
     * the custom word page.
     */
    @Test fun theDictationAddWordSearchFindsTheDictionarysWordAndLeadsToACustomWordPage() {
        val add = StartHost.create(Intent().setClassName(StartHost.app, "cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity")
            .putExtra("extra_lesson_id", "lesson1").putExtra("extra_parent_lesson_id", "book1"))
        add.findViewById<EditText>(R.id.edit_dictation_query).setText("老师")
        // The word's row shows in the list of the user's own lesson.
        val list = add.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_course)
        // Waits for the list's first row to be bound, since the search fills the list
        // asynchronously.
        assertEquals("老师", await { list.getChildAt(0)?.findViewById<TextView>(R.id.tv_key)?.text?.toString() })
        add.findViewById<View>(R.id.tv_dictation_add_word_tips).performClick()
        val custom = StartHost.create(org.robolectric.Shadows.shadowOf(StartHost.app).nextStartedActivity!!)
        // The custom word page has its title, a record control and an add button with its word.
        assertTrue(custom.getString(R.string.dictation_add_custom_word_title) in StartHost.screenTexts(custom))
        // The record control must be shown and laid out with a non-zero size, not just present in
        // the layout.
        assertTrue(custom.findViewById<View>(R.id.iv_recording).run { isShown && width > 0 && height > 0 })
        assertEquals(custom.getString(R.string.dictation_add_word), custom.findViewById<TextView>(R.id.tv_add_word).text.toString())
    }
}
