/*
 * Receives broadcasts and acts only on the action built from the app's package name plus
 * ".mini.pro.resp.receiver". For that action, it reads the "mini_pro_resp_event" string extra.
 */
package com.welderex.flutter.bridge.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.welderex.framework.base.AppBaseApplication

class WelderexFlutterBridgeActivityMiniProRespListener : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "${AppBaseApplication.instance.packageName}.mini.pro.resp.receiver") {
            // getStringExtra gives null when the extra is absent.
            val event = intent.getStringExtra("mini_pro_resp_event")
        }
    }
}
