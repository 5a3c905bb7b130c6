/*
 * Handles the reply to a strokes-recognition socket request. An error is logged and passed to the
 * board's listener on the calling thread, while a success payload is decoded into words and posted
 * to the board's main-thread handler.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import com.welderex.ocr.widget.AppHandWritingBoardView
import com.welderex.request.pojo.WebSocketResult
import kotlin.jvm.internal.Lambda

class StrokesRecognitionHandler(val boardView: AppHandWritingBoardView) : Lambda<Unit>(2), Function2<WebSocketResult.RequestSuccess?, WebSocketResult.RequestError?, Unit> {
  override fun invoke(success: WebSocketResult.RequestSuccess?, e: WebSocketResult.RequestError?) {
    if (e != null) {
      WelderexLogApi.eLog(boardView.logTag + ("->strokesRecognition() " + "socket request() failed code="
          + e.code + " msg=" + e.msg))
      boardView.listener?.onError(e.msg)
    } else {
      var words: List<String>? = null
      try {
        val bytes = success?.data as ByteArray?
        if (bytes != null) {
          val content = String(bytes, CharsetHolder.defaultCharset)
          // Splitting on single spaces and dropping empty tokens turns "cat  dog " into ["cat",
          // "dog"].
          words = content.split(" ").filter({ it.length > 0 })
        }
      } catch (ex: Exception) {
        WelderexLogApi.exception(boardView.logTag, ex)
      }
      // Posted even when words is still null after a missing payload or a failed cast or decode.
      AppHandWritingBoardView.getMainHandler(boardView).post(DispatchRunnable(2, boardView, words))
    }
  }
}
