/*
 * Waits 200 ms, then asks the keyboard API to show the keyboard for the given EditText.
 */
package welderex.hub

import android.widget.EditText
import com.welderex.framework.api.WelderexAppKeyboardApi
import kotlinx.coroutines.delay

class ShowKeyboardCoroutine(private val editText: EditText) {
    suspend fun showKeyboard() {
        delay(200)
        WelderexAppKeyboardApi.showKeyboard(editText)
    }
}
