package welderex.hub

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.welderex.framework.api.WelderexAppKeyboardApi

// Keyboard and main-thread helpers of the input dialogs (DialogHelper's text input).

/** Closes the soft keyboard opened for this view and drops its focus. */
fun View.hideSoftKeyboard() = WelderexAppKeyboardApi.hideKeyboard(this)

/** Focuses this view and opens the soft keyboard for it. */
fun View.showSoftKeyboard() = WelderexAppKeyboardApi.showKeyboard(this)

/** Runs [block] on the main thread after [delayMillis] ms. */
fun Context.postToMainDelayed(block: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
