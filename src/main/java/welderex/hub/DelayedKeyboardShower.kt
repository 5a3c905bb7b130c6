/*
 * Waits 200 ms, then opens the soft keyboard for the given input field.
 */
package welderex.hub

import android.widget.EditText
import com.welderex.framework.api.WelderexAppKeyboardApi
import kotlinx.coroutines.delay

class DelayedKeyboardShower(private val input: EditText) {
    suspend fun show() {
        delay(200)
        WelderexAppKeyboardApi.showKeyboard(input)
    }
}
