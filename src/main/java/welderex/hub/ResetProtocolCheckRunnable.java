/*
 * Unticks the protocol agreement on the phone auth helper held by SignInHelper, and does nothing
 * when no helper is available.
 */
package welderex.hub;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public final class ResetProtocolCheckRunnable implements Runnable {
    @Override
    public final void run() {
        PhoneNumberAuthHelper authHelper = SignInHelper.Companion.getAuthHelper();
        if (authHelper != null) {
            authHelper.setProtocolChecked(false);
        }
    }
}
