package cn.telleto.android.digitize

import android.content.Intent
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8, the chat robot: a question in, its answer from the shipped dictionary out, the question kept. */
@RunWith(RobolectricTestRunner::class)
class RobotChatJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    private fun openChat() = StartHost.create(Intent().setClassName(StartHost.app, RobotChatActivity::class.java.name)) as RobotChatActivity

    private fun texts(chat: RobotChatActivity): String {
        repeat(3) { StartHost.idle(1); Thread.sleep(300) }
        return StartHost.screenTexts(chat).joinToString(" | ")
    }

    @Test fun wordChainAnswersWithTheWordsThatStartWithTheLastCharacterAndKeepsTheQuestion() {
        val chat = openChat()
        chat.onCommit("好学")
        val answer = texts(chat)
        listOf("学习", "学生", "学校").forEach { assertTrue(answer, it in answer) }

        // Asked again on a new visit: the question and its answer are read back from table_robot_chat_info.
        val again = texts(openChat())
        assertTrue(again, "好学" in again && "学习" in again)
    }
}
