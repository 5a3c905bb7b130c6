/*
 * On dialog dismissal, calls JniInterface.clearAllPWD when JniInterface.a is true, swallowing any
 * Exception from the try block.
 */
package welderex.hub;

import android.content.DialogInterface;

import com.tencent.open.web.security.JniInterface;

public final class PwdClearOnDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        try {
            if (JniInterface.a) {
                JniInterface.clearAllPWD();
            }
        } catch (Exception e) {
        }
    }
}
