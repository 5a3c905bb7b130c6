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
        EditText this_apply = this.editText;
        NullChecks.checkNotNullParameter(this_apply, "");
        if (hasFocus) {
            WelderexAppKeyboardApi.Companion.showKeyboard(this_apply);
            this_apply.setSelection(this_apply.getText().length());
        }
    }
}
