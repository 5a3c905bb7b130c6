/*
 * Passes handwriting-board recognizer events to the dictation screen. Errors are logged under the
 * activity's tag. Only the first recognized candidate, or null when there is none, reaches
 * onKeyType.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dictation.ui.DictationPlayActivity
import com.welderex.log.api.WelderexLogApi
import com.welderex.ocr.impl.AppHandwritingRecognizerListerner
import com.welderex.ocr.widget.AppHandWritingBoardView

class HandwritingListener(
    private val activity: DictationPlayActivity,
    private val boardView: AppHandWritingBoardView
) : AppHandwritingRecognizerListerner {
    override fun onError(message: String?) {
        WelderexLogApi.error(activity.getLogTag(), message);
    }

    override fun onHcrResult(result: MutableList<String>?) {
        activity.onKeyType(result?.firstOrNull())
    }

    /**
     * While a stroke is drawn the parent may not intercept touches, so a scrolling container
     * cannot take the stroke; onStrokeEnd allows interception again.
     */
    override fun onStrokeStart() {
        boardView.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onStrokeEnd() {
        boardView.parent?.requestDisallowInterceptTouchEvent(false)
    }
}
