/*
 * Shows the no-network screen, whose toolbar carries the not-attached title and a right button
 * that opens the settings through NetworkSettingRightClick.
 */
package cn.telleto.android.digitize.module.set.ui

import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.NetworkSettingRightClick

class NetworkSettingActivity : BaseActivity() {
    /**
     * There is nothing to load here, because initView sets up the whole screen.
     */
    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_network
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title).setText(R.string.not_attach_network)
        findViewById<TextView>(R.id.tv_toolbar_right1).setText(R.string.title_setting)
        // The right toolbar button, labelled as settings, opens the system settings (NetworkSettingRightClick).
        findViewById<TextView>(R.id.tv_toolbar_right1).setOnClickListener(NetworkSettingRightClick(this))
    }

    companion object {
        val defaultCode = 0
    }
}
