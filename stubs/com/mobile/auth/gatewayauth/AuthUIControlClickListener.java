// Stand-in for Aliyun one-click phone-number login SDK "gatewayauth" (not served): the members this app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Told about taps on the SDK's login page. */
public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
