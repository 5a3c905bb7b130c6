/*
 * Text watcher for the sign-on phone field that updates two views of the activity's binding on
 * every text change; the before and after callbacks do nothing. It shows the clear button only
 * while the field has text, and it colours the get-code text with the main colour only when the
 * input is a valid 11-character phone number.
 */
package welderex.hub;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.welderex.account.repo.system.SystemAccountRepo;
import com.welderex.account.ui.WelderexSignOnActivity;
import com.welderex.framework.api.WelderexAppUiApi;

public final class PhoneInputWatcher implements TextWatcher {

    public final WelderexSignOnActivity activity;

    public PhoneInputWatcher(WelderexSignOnActivity welderexSignOnActivity) {
        this.activity = welderexSignOnActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        WelderexSignOnActivity activity = this.activity;
        ((SignOnBinding) activity.getBinding()).phoneInputLayout.clearView.setVisibility((charSequence == null || charSequence.length() == 0) ? 8 : 0);
        TextView textView = ((SignOnBinding) activity.getBinding()).phoneInputLayout.getCodeText;
        int hintColorRes = ColorResourceIds.account_font_color_hint;
        int textColor;
        // A complete 11-digit number that passes validation highlights the text
        if (charSequence != null && charSequence.length() == 11) {
            LazyHolder accountSystem = SystemAccountRepo.holder;
            // Shorter, longer or invalid 11-character input all fall back to the hint colour.
            textColor = PhoneValidator.isValidPhone(charSequence.toString()) ? WelderexAppUiApi.Companion.getCompatColor(ColorResourceIds.account_font_color_main) : WelderexAppUiApi.Companion.getCompatColor(hintColorRes);
        } else {
            textColor = WelderexAppUiApi.Companion.getCompatColor(hintColorRes);
        }
        textView.setTextColor(textColor);
    }
}
