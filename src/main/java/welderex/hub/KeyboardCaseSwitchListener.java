package welderex.hub;

import android.view.View;
import android.widget.TextView;

import cn.telleto.android.digitize.widgets.DictTestKeyboard;

import java.util.Locale;

/**
 * The test keyboard's "Aa" key: swaps upper and lower case of every key label (the job of
 * ViewClickDispatcher kind 2).
 */
public final class KeyboardCaseSwitchListener implements View.OnClickListener {
    public final DictTestKeyboard keyboard;

    public KeyboardCaseSwitchListener(DictTestKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public final void onClick(View view) {
        // swap upper and lower case of every key label
        for (TextView keyView : keyboard.keyViews) {
            String text = keyView.getText().toString();
            String upper = text.toUpperCase();
            String lower = text.toLowerCase(Locale.ROOT);
            StringBuffer buffer = new StringBuffer(text.length());
            int length = text.length();
            // Each character flips on its own, so "Ab1" becomes "aB1". A character equal
            // to its upper form is written lower and any other is written upper, so digits
            // stay as they are.
            for (int i = 0; i < length; i++) {
                if (text.charAt(i) == upper.charAt(i)) {
                    buffer.append(lower.charAt(i));
                } else {
                    buffer.append(upper.charAt(i));
                }
            }
            keyView.setText(buffer.toString());
        }
        // This is set to true on every press; it is never set back to false here.
        keyboard.caseSwitched = true;
    }
}
