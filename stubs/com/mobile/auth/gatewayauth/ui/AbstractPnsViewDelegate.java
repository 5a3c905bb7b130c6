// Stand-in for Aliyun one-click phone-number login SDK "gatewayauth" (not served): the members this app calls.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/** Fills in the app's own layout on the login page. */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
