/*
 * Handler on the given looper that acts only on the board's recognize message. It passes the
 * message's list to the board's recognizeStrokes and logs any failure under the board's tag, so a
 * failing recognition does not throw out of handleMessage.
 */
package welderex.hub

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.welderex.log.api.WelderexLogApi
import com.welderex.ocr.widget.AppHandWritingBoardView

class WritingBoardHandler(
    val boardView: AppHandWritingBoardView,
    looper: Looper,
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == boardView.msgRecognize) {
            // as? gives null for a missing or non-list payload; that case and an empty list are
            // skipped.
            val wordPointList = msg.obj as? ArrayList<*>
            if (wordPointList != null && wordPointList.isNotEmpty()) {
                runCatching {
                    // Recognition receives a copy of the message's list.
                    AppHandWritingBoardView.recognizeStrokes(boardView, ArrayList(wordPointList))
                }.onFailure {
                    WelderexLogApi.exception(boardView.logTag, it)
                }
            }
        }
    }
}
