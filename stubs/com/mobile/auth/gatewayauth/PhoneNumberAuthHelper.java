// Stand-in for Aliyun one-click phone-number login SDK "gatewayauth" (not served): the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

/**
 * One-click login by the carrier's gateway, which cannot be reached here: every token request
 * ends in TokenResultListener.onTokenFailed with code {@link #CODE_UNAVAILABLE}, on the main
 * thread, and no login page is opened.
 */
public class PhoneNumberAuthHelper {
    /** Result code of the failure above. */
    public static final String CODE_UNAVAILABLE = "600011";

    private static PhoneNumberAuthHelper instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener authListener;
    private AuthUIConfig authUIConfig;
    private AuthUIControlClickListener uiClickListener;
    private String authSDKInfo;
    private boolean protocolChecked;

    private PhoneNumberAuthHelper() {
    }

    /** The one helper; listener (if not null) replaces the current one. */
    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        if (listener != null) {
            instance.authListener = listener;
        }
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void getLoginToken(Context context, int timeoutMs) {
        final TokenRet ret = new TokenRet();
        ret.setCode(CODE_UNAVAILABLE);
        ret.setMsg("one-click login is not available");
        final String json = ret.toJsonString();
        main.post(() -> {
            TokenResultListener listener = authListener;
            if (listener != null) {
                listener.onTokenFailed(json);
            }
        });
    }

    /** No login page is ever open, so there is nothing to close. */
    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setProtocolChecked(boolean checked) {
        this.protocolChecked = checked;
    }
}
