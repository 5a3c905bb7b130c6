package cn.telleto.android.digitize

import android.app.Activity
import android.content.Intent
import android.os.Build
import cn.telleto.android.digitize.module.home.ui.ReadFlutterModuleActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import welderex.hub.LocalStorageHelper
import java.util.concurrent.atomic.AtomicReference

/** The Flutter channels of the reading module, called as the Dart pages call them. */
@RunWith(RobolectricTestRunner::class)
class FlutterChannelsTest {
    private val codec = StandardMethodCodec.INSTANCE
    /** The messenger of the cached engine, which the screen opened last has started. */
    private val dart: DartExecutor get() = FlutterEngineCache.getInstance().get("welderex_flutter_engine_id_default")!!.dartExecutor

    private lateinit var readingModule: Activity

    /** A new user opens the reading module from the home page, which starts the cached engine. */
    @Before fun agree() {
        StartHost.agreeToPolicy()
        readingModule = StartHost.create(Intent(StartHost.app, ReadFlutterModuleActivity::class.java))
    }

    /** Also drops the framework's process-wide "initialized" flag, so the next test's database is made as on a first start. */
    @After fun releaseApplication() = StartHost.release()

    /** Calls method on channel as Dart does: encoded, sent on the messenger, the reply decoded; NOT_IMPLEMENTED for no reply. */
    private fun call(channel: String, method: String, args: Any? = null): Any? {
        val reply = AtomicReference<Any?>(NO_REPLY)
        dart.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, args))) {
            reply.set(if (it == null) NOT_IMPLEMENTED else codec.decodeEnvelope(it))
        }
        val end = System.currentTimeMillis() + 10_000
        while (reply.get() === NO_REPLY && System.currentTimeMillis() < end) StartHost.idle(1)
        return reply.get()
    }

    /** Sends a call that the app answers with no reply, as Dart does, and lets the app's work run. */
    private fun send(channel: String, method: String, args: Any? = null) {
        dart.sendFromDart(channel, codec.encodeMethodCall(MethodCall(method, args)), null)
        StartHost.idle(1)
    }

    @Test fun readingModuleRegistersEveryChannelOnTheCachedEngine() {
        listOf("welderex_event_page_plugin", "welderex_log_plugin", "welderex_env_plugin", "welderex_localdict_plugin",
            "welderex_request_plugin", "welderex_user_auth_plugin", "welderex_lesson_plugin", "welderex_reading_plugin")
            .forEach { assertTrue(it, dart.hasMessageHandler(it)) }
    }

    @Test fun envChannelAnswersTheAppsDirectoriesAndType() {
        assertEquals(WelderexAppFileApi.getFileStoragePath("data/"), call("welderex_env_plugin", "getAppDataDir"))
        assertEquals(WelderexAppEnvApi.getAtypeName(), call("welderex_env_plugin", "getAppDtypeName"))
        assertEquals(WelderexAppEnvApi.getAtypeId().toString(), call("welderex_env_plugin", "getAppDtypeId"))
    }

    @Test fun userAuthChannelAnswersANewUserIsNeitherSignedInNorAuthorized() {
        assertEquals(WelderexAppAccountApi.getCurrentLoginUserUid(), call("welderex_user_auth_plugin", "getUid"))
        assertEquals(false, call("welderex_user_auth_plugin", "isLogin"))
        assertEquals(false, call("welderex_user_auth_plugin", "isAuthorized", mapOf("grant" to WelderexAppEnvApi.appMembershipGrant)))
    }

    @Test fun localDictChannelAnswersNullForALessonDictionaryThatIsNotThere() {
        assertNull(call("welderex_localdict_plugin", "searchByKey", mapOf("dtypeName" to "wys_lwddgjyycd_8207", "key" to "apple")))
    }

    @Test fun localDictChannelAnswersTheCloseOfALessonDictionaryThatIsThere() {
        // The classical poems' lessons ship as 900502.lesson: closing it is answered, not failed.
        assertEquals(true, call("welderex_localdict_plugin", "close", mapOf("dtypeName" to "900502")))
    }

    @Test fun logChannelWritesTheLineToTheAppLog() {
        assertNull(call("welderex_log_plugin", "info", mapOf("tag" to "ReadingPage", "message" to "chapter opened")))
        assertEquals("chapter opened", ShadowLog.getLogsForTag("ReadingPage").last().msg)
        assertSame(NOT_IMPLEMENTED, call("welderex_log_plugin", "trace", "x"))
    }

    @Test fun lessonChannelIsAnsweredByTheReadingPage() {
        assertEquals(WelderexAppEnvApi.gtypeId.toString(), call("welderex_lesson_plugin", "getLessonDtypeId"))
    }

    @Test fun readingChannelAnswersThatANewUserIsNotSignedIn() {
        assertEquals("0", call("welderex_reading_plugin", "getAppIfUserLogin"))
        assertEquals("0", call("welderex_reading_plugin", "getIfUserAuth"))
    }

    /** What the app last streamed to a listening page on the page-event channel, after Dart calls method on the reading channel. */
    private fun pageEventAfter(method: String, args: Any? = null): String {
        dart.sendFromDart("welderex_event_page_plugin", codec.encodeMethodCall(MethodCall("listen", null))) { assertNull(codec.decodeEnvelope(it)) }
        send("welderex_reading_plugin", method, args)
        val event = codec.decodeEnvelope(dart.getMessagesToDart("welderex_event_page_plugin").last()) as String
        return JSONObject(event).getString("welderex_event_key_page")
    }

    @Test fun pageEventChannelStreamsTheReadingPagesEvents() {
        assertEquals("welderex_event_load_lesson_page", pageEventAfter("getHomeRoute"))
        // A tap on a character that is no English letter only asks the page to refresh.
        assertEquals("welderex_event_update_page", pageEventAfter("searchByClickWord", mapOf("content" to "1 2", "before" to "1 ", "after" to "2")))
    }

    @Test fun readingModuleOpenedAtAWordTellsTheListeningPageToJumpToIt() {
        // As a word page's reading search opens it; the page listens as soon as its engine runs.
        Robolectric.buildActivity(ReadFlutterModuleActivity::class.java, Intent(StartHost.app, ReadFlutterModuleActivity::class.java).putExtra("extra_data", "123")).setup()
        dart.sendFromDart("welderex_event_page_plugin", codec.encodeMethodCall(MethodCall("listen", null)), null)
        StartHost.idle()
        val event = JSONObject(codec.decodeEnvelope(dart.getMessagesToDart("welderex_event_page_plugin").last()) as String)
        assertEquals("welderex_event_key_uwid_jump", event.getString("welderex_event_key_env_changed"))
        assertEquals("123", event.getString("uwid"))
    }

    @Test fun appPluginsAnswerThePlatformVersion() {
        assertEquals("Android ${Build.VERSION.RELEASE}", call("hdbase", "getPlatformVersion"))
        assertEquals("Android ${Build.VERSION.RELEASE}", call("hdrender", "getPlatformVersion"))
    }

    @Test fun savedReadingProgressIsStoredPerWord() {
        assertEquals(2, call("welderex_reading_plugin", "saveUserReadingProgress", mapOf("uwids" to "12#34")))
        assertEquals(2, JSONObject(LocalStorageHelper.getValue("8207_book", "34")).getInt("state"))
    }

    @Test fun aSignedOutUserIsAskedToSignInInsteadOfGettingABookmark() {
        send("welderex_reading_plugin", "toggleUserBookmarkTag", mapOf("page" to "12", "content" to "sense", "added" to true))
        assertTrue(StartHost.app.getString(R.string.add_bookmark_after_sign_on) in StartHost.screenTexts(readingModule))
        assertEquals("[]", call("welderex_reading_plugin", "getUserBookmarkTag"))
    }

    @Test fun bookReaderKeepsTheReadingRecordAndBookmarksOfAChapter() {
        val readingEngine = dart
        StartHost.create(Intent(StartHost.app, BookReaderFlutterActivity::class.java).putExtra("extra_book_id", "1").putExtra("extra_book_uwid", "100"))
        // The reader starts its own engine, which Dart then talks to, once it has read its book from the catalog.
        repeat(100) { if (dart === readingEngine) { StartHost.idle(1); Thread.sleep(100) } }
        val page = mapOf("dtype" to "5031", "chapterID" to "c1", "startPos" to 10, "endPos" to 20)
        send("welderex_reading_plugin", "updateReadingRecord", page + mapOf("pageInChapter" to 3, "chapterPageCount" to 9, "progress" to "33"))
        val record = call("welderex_reading_plugin", "getReadingRecord", mapOf("dtype" to "5031", "chapterId" to "c1")) as String
        assertEquals("33", JSONObject(record).getString("progress"))
        assertEquals(false, call("welderex_reading_plugin", "hasBookMarksCurrentPage", page))
        send("welderex_reading_plugin", "addBookmark", page)
        assertEquals(true, call("welderex_reading_plugin", "hasBookMarksCurrentPage", page))
        assertEquals("welderex_event_load_reader_page", pageEventAfter("getHomeRoute"))
    }

    private companion object {
        val NO_REPLY = Any()
        val NOT_IMPLEMENTED = Any()
    }
}
