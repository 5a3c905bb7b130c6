/*
 * Installs touch handling on the activity's web view, creating the gesture detector only once,
 * then posts UiActionRunnable2 after a 500 ms suspension.
 */
package welderex.hub

import android.view.GestureDetector
import com.welderex.policy.ui.AppWebShowActivity
import kotlinx.coroutines.delay

suspend fun AppWebShowActivity.setupTouch() {
    if (mGestureDetector == null) {
        mGestureDetector = GestureDetector(this, this)
        mGestureDetector?.setIsLongpressEnabled(false)
    }
    mDetector = this.mWebView
    // A null web view ends setup early.
    val detector = mDetector ?: return
    detector.setOnTouchListener(WebTouchListener(this))
    delay(500)
    mDetector?.post(UiActionRunnable2(this, 6))
}
