/*
 * Reports whether the Compose clipboard holds text that is non-null and non-empty.
 */
package welderex.hub;

import androidx.compose.ui.platform.ClipboardManager;

public abstract class ClipboardUtils {

    public static boolean hasClipboardText(ClipboardManager clipboard) {
        CharSequence text = clipboard.getText();
        return text != null && text.length() > 0;
    }
}
