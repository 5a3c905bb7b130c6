package welderex.hub;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

/**
 * Unticks the protocol checkbox on the shared auth helper, and does nothing when none is set.
 */
public final class ResetProtocolCheckRunnable implements Runnable {
    @Override
    public final void run() {
        FragmentProperties.helper.getClass();
        PhoneNumberAuthHelper authHelper = FragmentProperties.authHelper;
        if (authHelper != null) {
            authHelper.setProtocolChecked(false);
        }
    }
}
