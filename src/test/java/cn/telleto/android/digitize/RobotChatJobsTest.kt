package cn.telleto.android.digitize

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import cn.telleto.android.digitize.repo.database.impl.RobotChatDao
import cn.telleto.android.digitize.repo.network.RequestApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.request.api.WelderexRequestDns
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.io.File

/** The chat robot: a question in, its answer from the shipped dictionary out, the question kept. */
@RunWith(RobolectricTestRunner::class)
class RobotChatJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun openChat() = StartHost.create(Intent().setClassName(StartHost.app, RobotChatActivity::class.java.name)) as RobotChatActivity

    private fun texts(chat: RobotChatActivity): String {
        repeat(3) { StartHost.idle(1); Thread.sleep(300) }
        return StartHost.screenTexts(chat).joinToString(" | ")
    }

    /** Shown whole inside its window, with a size. */
    private fun onScreen(v: View) = assertTrue("${v.id} ${v.width}x${v.height}", v.isShown && v.width > 0 && v.height > 0 &&
        Rect().let { v.getGlobalVisibleRect(it) && it.width() == v.width && it.height() == v.height })

    /** Types [word] in the field seen on screen and taps the send button seen beside it. */
    private fun ask(chat: RobotChatActivity, word: String): String {
        texts(chat)
        val field = chat.findViewById<EditText>(R.id.search_view)
        val send = chat.findViewById<Button>(R.id.btn_commit)
        listOf(field, send).forEach(::onScreen)
        assertTrue(send.text.isNotBlank())
        field.setText(word)
        send.performClick()
        return texts(chat)
    }

    @Test fun wordChainAnswersWithTheWordsThatStartWithTheLastCharacterAndKeepsTheQuestion() {
        val chat = openChat()
        val answer = ask(chat, "同学")
        listOf("同学", "学习", "学生", "学校").forEach { assertTrue(answer, it in answer) }
        // A word the dictionary lacks is answered with the not-found message.
        assertTrue(ask(chat, "齉").contains(chat.getString(R.string.word_query_not_exist)))
        // The back control and the input bar's mode icons show their images; writing opens the board, voice the speech
        // button, the keyboard closes both panels, and back leaves.
        listOf(R.id.iv_back, R.id.iv_keyboard, R.id.iv_voice, R.id.iv_edit).map { chat.findViewById<ImageView>(it) }.forEach { onScreen(it); assertTrue(it.drawable != null) }
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        for ((icon, panel) in listOf(R.id.iv_edit to R.id.hand_canvas, R.id.iv_voice to R.id.iv_record)) {
            chat.findViewById<View>(icon).performClick()
            StartHost.idle(1)
            assertTrue(chat.findViewById<View>(panel).isShown)
        }
        chat.findViewById<View>(R.id.iv_keyboard).performClick()
        StartHost.idle(1)
        assertFalse(listOf(R.id.hand_canvas, R.id.iv_record).any { chat.findViewById<View>(it)?.isShown == true })
        chat.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(chat.isFinishing)

        // Asked again on a new visit: the question and its answer are read back from table_robot_chat_info.
        val again = texts(openChat())
        assertTrue(again, "同学" in again && "学习" in again)
    }

    @Test fun theFirstPageShowsItsCommitWordAndHintOnOpening() {
        val chat = openChat()
        texts(chat)
        // The first page is the word chain: its commit word and its hint, the one an empty commit sends.
        assertEquals(chat.getString(R.string.robot_type_solit_commit), chat.findViewById<Button>(R.id.btn_commit).text.toString())
        assertEquals(chat.resources.getStringArray(R.array.array_hint_jielong)[0], chat.findViewById<EditText>(R.id.search_view).hint?.toString())
    }

    @Test fun theWordPatternKeysSpellThePatternOnItsLineAndLookUpSendsIt() {
        val chat = openChat()
        texts(chat)
        fun shown(text: String) = StartHost.windows(chat).flatMap { root ->
            fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
            all(root) }.first { it is TextView && it.isShown && it.text.toString() == text }
        (shown(chat.getString(R.string.robot_type_format)).parent as View).performClick()
        texts(chat)
        "ABAB".map { shown(it.toString()) }.forEach { it.performClick() }
        assertTrue(texts(chat), "ABAB" in StartHost.screenTexts(chat))
        shown(chat.getString(R.string.title_query)).performClick()
        assertTrue(texts(chat), "ABAB" in StartHost.screenTexts(chat))
        // The toolbar's title ends before its action begins.
        val (title, action) = chat.findViewById<TextView>(R.id.tv_toolbar_title) to chat.findViewById<View>(R.id.tv_toolbar_right1)
        assertTrue("${title.layout.getLineRight(0)} ${action.left}", title.left + title.layout.getLineRight(0) < action.left)
    }

    @Test fun aQuestionAskedWhileASyncIsUnderWayIsSentByTheNextSync() {
        val server = AppServer(File("target/server"), 0)
        WelderexRequestDns.getInstance().updateWelderexDnsData(server.dnsConfig().toString(), StartHost.app, false, "")
        WelderexAppRequestApi.getCid()
        val user = server.register("13800000000", "secret")
        WelderexAppAccountApi.saveUserInfo(AppAccountInfo().apply { uid = user.getString("uid"); auth = user.getString("auth"); mobile = "13800000000" })
        val (uid, tag) = user.getString("uid") to "user_tag_robotchat"
        val chat = openChat()
        ask(chat, "同学")
        // A sync gathers the questions to send; while it waits for the server's answer (all it holds, the question
        // sent included), the user asks another.
        val sent = RobotChatDao.exportData(uid, tag)
        ask(chat, "学习")
        RobotChatDao.importData(uid, tag, JSONObject(sent.toString()))
        // The next sync sends the question asked meanwhile.
        RequestApi.syncCommonData(intArrayOf(10))
        val held = server.synced(uid, tag).toString()
        assertTrue(held, Base64.encodeToString("学习".toByteArray(), Base64.NO_WRAP) in held)
        server.stop()
    }
}
