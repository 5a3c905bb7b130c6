/*
 * Runs the floating-query settings screen with two switches, whose starting states come from two
 * PreferenceProperty-backed flags. Each switch gets its own listener, and ClipboardToggleTask is
 * one path that writes quickSearchStatus back. A local broadcast receiver is registered in
 * initData and removed in onDestroy, and it keeps the copy switch in step with clipboard-state
 * broadcasts sent from elsewhere in the app.
 */
package cn.telleto.android.digitize.module.set.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import welderex.hub.IndexedCheckedChangeListener
import welderex.hub.PreferenceProperty
import welderex.hub.QuickSearchSwitchListener

/**
 * 悬浮查询界面
 *
 */
class SuspendActivity : BaseActivity() {
    val copySwitch: SwitchCompat get() = findViewById<SwitchCompat>(R.id.sc_overapp_copy_switch)!!
    /**
     * Reads and writes of quickSearchStatus go through this delegate, which is built with the key
     * string "074" and false.
     */
    private val quickSearchStatusPref = PreferenceProperty("074", false)
    /**
     * 复制查询，uid=075
     */
    private val copySearchStatusPref =
        PreferenceProperty("075", false)
    var quickSearchStatus: Boolean by quickSearchStatusPref
    var copySearchStatus: Boolean by copySearchStatusPref

    /**
     * Kept in a field so that onDestroy can unregister the same instance that was registered.
     */
    private var clipboardReceiver: BroadcastReceiver? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_layout_suspend
    }

    override fun initData() {
        clipboardReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // If the extra is missing, getBooleanExtra falls back to false and the switch is
                // unchecked. Setting isChecked to a different value also fires the listener
                // attached in initView.
                if (intent?.action == "cn.dict.android.digitize.8027.login.clipboard") {
                    val clipboardEnable = intent.getBooleanExtra("clipboard_enable", false)
                    findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.sc_overapp_copy_switch).isChecked = clipboardEnable
                }
            }
        }
        
        val filter = IntentFilter().apply {
            addAction("cn.dict.android.digitize.8027.login.clipboard")
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(clipboardReceiver!!, filter)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.suspend_query)
        // Both switches are set from the stored flags before their listeners are attached, so this
        // first setup does not trigger the listeners.
        findViewById<SwitchCompat>(R.id.sc_overapp_status_switch).isChecked = quickSearchStatus
        findViewById<SwitchCompat>(R.id.sc_overapp_copy_switch).isChecked = copySearchStatus
        findViewById<SwitchCompat>(R.id.sc_overapp_status_switch).setOnCheckedChangeListener(QuickSearchSwitchListener(this))
        findViewById<SwitchCompat>(R.id.sc_overapp_copy_switch).setOnCheckedChangeListener(IndexedCheckedChangeListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The let skips the call when no receiver was ever registered, and nulling the field
        // afterwards stops a second unregister.
        clipboardReceiver?.let { LocalBroadcastManager.getInstance(this).unregisterReceiver(it) }
        clipboardReceiver = null
    }
}
