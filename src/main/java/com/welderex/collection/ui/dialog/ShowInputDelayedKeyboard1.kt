/*
 * Suspends 200 ms without blocking, then shows the keyboard for inputView.
 */
package com.welderex.collection.ui.dialog

import android.widget.EditText
import com.welderex.framework.api.WelderexAppKeyboardApi
import kotlinx.coroutines.delay

internal suspend fun showInputDelayedKeyboard1(inputView: EditText) {
    // Cancellation during this wait skips the keyboard call.
    delay(200)
    WelderexAppKeyboardApi.showKeyboard(inputView)
}
