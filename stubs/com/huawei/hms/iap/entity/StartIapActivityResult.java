// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap.entity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.support.api.client.Result;

/** Would open an HMS purchases page; without HMS Core no such result is ever produced. */
public class StartIapActivityResult extends Result {
    private Intent intent;

    public void startActivity(Activity activity) {
        if (intent != null && activity != null) {
            activity.startActivity(intent);
        }
    }
}
