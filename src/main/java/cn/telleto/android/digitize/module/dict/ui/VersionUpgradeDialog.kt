/*
 * Shows the version-upgrade dialog. Its content comes entirely from data binding: a
 * VersionUpgradeViewModel obtained through the base class is bound to the dialog layout, and the
 * view and data hooks are left empty.
 */
package cn.telleto.android.digitize.module.dict.ui

import cn.telleto.android.digitize.module.base.BaseBindingDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.BindingConfig
import welderex.hub.VersionUpgradeViewModel

class VersionUpgradeDialog : BaseBindingDialogFragment() {

    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    /**
     * Lazy, so the ViewModel is first obtained when getBindingConfig builds the binding.
     */
    private val viewModel: VersionUpgradeViewModel by lazy {
        getViewModel(VersionUpgradeViewModel::class.java)
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun getBindingConfig(): BindingConfig? {
        return BindingConfig(R.layout.layout_version_upgrade_dialog, viewModel)
    }
}
