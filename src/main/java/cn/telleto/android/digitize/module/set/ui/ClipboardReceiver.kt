/*
 * Receives a broadcast and sets the activity's copy switch from its clipboard_enable extra.
 */
package cn.telleto.android.digitize.module.set.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ClipboardReceiver(private val activity: SuspendActivity) :
        BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Ignores null intents and any other action.
        if (intent == null || intent.getAction() !=
                "cn.dict.android.digitize.8027.login.clipboard")
            return
        // A missing extra unchecks the switch.
        activity.copySwitch.isChecked = intent.getBooleanExtra("clipboard_enable", false)
    }
}
