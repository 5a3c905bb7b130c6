/*
 * Passes handwriting recognition results to an exam fragment: candidate strings are joined with ",
 * " for onHandwritingResult, with a null list passing null, and errors are logged under the
 * fragment's tag. During a stroke the board's parent is told not to intercept touches, so an
 * enclosing scroll container leaves the stroke alone.
 */
package welderex.hub

import cn.telleto.android.digitize.module.exam.fragment.ExamTestMultiInputFragment
import com.welderex.log.api.WelderexLogApi
import com.welderex.ocr.impl.AppHandwritingRecognizerListerner
import com.welderex.ocr.widget.AppHandWritingBoardView

class ExamHandwritingListener(
    private val fragment: ExamTestMultiInputFragment,
    private val boardView: AppHandWritingBoardView
) : AppHandwritingRecognizerListerner {
    override fun onError(errorMessage: String?) {
        WelderexLogApi.error(fragment.logTag, errorMessage)
    }

    override fun onHcrResult(result: List<String>?) {
        val resultText = result?.joinToString(", ")
        fragment.onHandwritingResult(resultText)
    }

    override fun onStrokeStart() {
        boardView.parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onStrokeEnd() {
        boardView.parent?.requestDisallowInterceptTouchEvent(false)
    }
}
