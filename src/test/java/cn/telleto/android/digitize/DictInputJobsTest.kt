/*
 * Exercises the search screen's input panel in handwriting and speech modes. openInput creates
 * WordSearchV5Activity and selects a mode by clicking the bar child whose index matches the type's
 * position in inputTypes. Tests then send synthetic touch events to the panel's views and read the
 * latest toast or the search box text. Speech tests grant RECORD_AUDIO first, except the last one,
 * which calls the speech listener directly without touching anything.
 */
package cn.telleto.android.digitize

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.constant.AppInputType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search screen's handwriting and speech input panels. */
@RunWith(RobolectricTestRunner::class)
class DictInputJobsTest {
    @Before fun agree() { StartHost.agreeToPolicy() }

    @After fun releaseApplication() = StartHost.release()

    /** Opens the search screen and picks [type] on its input panel's bar. */
    private fun openInput(type: AppInputType): WordSearchV5Activity {
        val activity = StartHost.create(Intent().setClassName(StartHost.app, WordSearchV5Activity::class.java.name)) as WordSearchV5Activity
        val panel = activity.inputPanelFragment!!
        // If the type is missing from inputTypes, indexOf gives -1, getChildAt returns null and
        // the click throws.
        panel.binding!!.contentInputPanel.getChildAt(panel.inputTypes.indexOf(type)).performClick()
        StartHost.idle()
        return activity
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant and the meta state is 0; a gesture is
        // built from several calls, one event each.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    private fun awaitToast() {
        // Polls up to 50 times with 200 ms sleeps, about ten seconds, and returns silently; the
        // following assertEquals does the checking.
        repeat(50) { if (ShadowToast.getTextOfLatestToast() != null) return; StartHost.idle(1); Thread.sleep(200) }
    }

    @Test fun handwrittenStrokesGoToTheRecogniserWhichIsNotAvailable() {
        val activity = openInput(AppInputType.TYPE_HWR)
        // The board's backspace shows its image, and a tap on it clears what was typed.
        val backspace = activity.findViewById<ImageView>(R.id.iv_backspace)
        assertTrue(backspace.isShown && backspace.width > 0 && backspace.height > 0 && backspace.drawable != null)
        // With "ab" in the box, one backspace tap leaves "", so the tap clears the whole text
        // rather than one character.
        activity.findViewById<EditText>(R.id.search_view).setText("ab")
        backspace.performClick()
        assertEquals("", activity.findViewById<EditText>(R.id.search_view).text.toString())
        val board = activity.findViewById<View>(R.id.hand_canvas)
        // Down, move and up make one stroke on the canvas, which is what hands it to the
        // recogniser.
        touch(board, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(board, MotionEvent.ACTION_MOVE, 40f, 40f)
        touch(board, MotionEvent.ACTION_UP, 60f, 40f)
        awaitToast()
        assertEquals("手写识别服务不可用", ShadowToast.getTextOfLatestToast())
        // The failed recognition leaves the cleared search box empty.
        assertEquals("", activity.findViewById<EditText>(R.id.search_view).text.toString())
    }

    @Test fun holdingTheSpeechButtonStartsTheRecogniserWhichAnswersAClientError() {
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openInput(AppInputType.TYPE_ASR)
        // Only a press is sent, with no release; the error toast comes from the recogniser start
        // alone.
        touch(activity.findViewById(R.id.iv_record), MotionEvent.ACTION_DOWN, 1f, 1f)
        awaitToast()
        assertEquals(activity.getString(R.string.speech_module_errmsg_error_client), ShadowToast.getTextOfLatestToast())
    }

    @Test fun aSpeechPressTheSystemCancelsEndsLikeARelease() {
        shadowOf(StartHost.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openInput(AppInputType.TYPE_ASR)
        val record = activity.findViewById<View>(R.id.iv_record)
        val level = activity.findViewById<View>(R.id.voice_level)
        touch(record, MotionEvent.ACTION_DOWN, 1f, 1f)
        StartHost.idle()
        // The level indicator is checked visible after the press, so the later INVISIBLE reflects
        // the cancel.
        assertEquals(View.VISIBLE, level.visibility)
        // The press is taken away (a parent or the system cancels it): the level shown while speaking goes, as on a release.
        touch(record, MotionEvent.ACTION_CANCEL, 1f, 1f)
        StartHost.idle()
        assertEquals(View.INVISIBLE, level.visibility)
    }

    @Test fun aRecognisedSentenceGoesIntoTheSearchBox() {
        val activity = openInput(AppInputType.TYPE_ASR)
        // single() fails the test if the panel holds no voice fragment or more than one.
        val voice = activity.inputPanelFragment!!.childFragmentManager.fragments.filterIsInstance<VoiceInputFragment>().single()
        voice.speechListener.onSpeechRecognizerResult("Hello world.", 0)
        StartHost.idle()
        // The result "Hello world." arrives with its trailing full stop, which is gone from the
        // search box.
        assertEquals("Hello world", activity.findViewById<EditText>(R.id.search_view).text.toString())
    }
}
