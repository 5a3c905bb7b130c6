package welderex.hub;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

public final class ProtocolCheckReset implements Runnable {
    @Override
    public final void run() {
        SignInHelper.Companion.getClass();
        PhoneNumberAuthHelper authHelper = SignInHelper.Companion.getAuthHelper();
        if (authHelper != null) {
            authHelper.setProtocolChecked(false);
        }
    }
}
