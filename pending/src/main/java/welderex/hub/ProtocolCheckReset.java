/*
 * Unticks the protocol agreement checkbox on the shared phone-number auth helper when run, and
 * does nothing if no helper is stored.
 */
package welderex.hub;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public final class ProtocolCheckReset implements Runnable {
    @Override
    public final void run() {
        FragmentProperties.helper.getClass();
        PhoneNumberAuthHelper authHelper = FragmentProperties.authHelper;
        if (authHelper != null) {
            authHelper.setProtocolChecked(false);
        }
    }
}
