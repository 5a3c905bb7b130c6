/*
 * Focus listener that runs only when its EditText gains focus: it shows the soft keyboard through
 * WelderexAppKeyboardApi and moves the cursor to the end of the text. Losing focus does nothing.
 */
package welderex.hub;

import android.view.View;
import android.widget.EditText;

import com.welderex.framework.api.WelderexAppKeyboardApi;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;

    public KeyboardFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.editText;
        NullChecks.checkNotNullParameter(editText, "");
        if (hasFocus) {
            WelderexAppKeyboardApi.Companion.showKeyboard(editText);
            // Selecting at the text length puts the cursor after the last character, for example
            // index 5 for "hello".
            editText.setSelection(editText.getText().length());
        }
    }
}
