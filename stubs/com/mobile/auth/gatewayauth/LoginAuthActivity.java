// Stand-in for Aliyun one-click phone-number login SDK "gatewayauth" (not served): the members this app calls.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

/** The SDK's login page; it is never opened here, as no token can be obtained. */
public class LoginAuthActivity extends Activity {
}
