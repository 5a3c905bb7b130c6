/*
 * Hosts the QR scanner. It stores the launching intent's favourite type and collection id on
 * QrScanViewModel. It then adds a QrCodeXFragment into R.id.content only after camera permission
 * is granted, and a refusal closes the activity. On each configuration change the fragment is
 * removed and a new instance is added in its place.
 */
package com.welderex.collection.ui.collection.ui

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.activity.BaseViewBindingActivity

import com.welderex.collection.databinding.ActivityQrcodeBinding
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.QrScanViewModel

class QrScanActivity: BaseViewBindingActivity<ActivityQrcodeBinding>() {

    val viewModel: QrScanViewModel by viewModels()

    var qrCodeFragment: QrCodeXFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode
    }

    override fun initData() {
        val favType = intent.getIntExtra("extra_fav_type", 1)
        viewModel.favType = favType

        val fid = intent.getIntExtra("extra_fid", 0)
        viewModel.fid = fid

        WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
            this,
            Manifest.permission.CAMERA,
            1004,
            {
                // The fragment is created only when none is held, so a repeat of this callback
                // reuses the same instance.
                if (qrCodeFragment == null) {
                    qrCodeFragment = QrCodeXFragment()
                }
                addFragment(R.id.content,qrCodeFragment!!)
            },
            {
                this.finish()
            }
        )
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This runs only once the fragment exists, so before permission is granted there is
        // nothing to rebuild.
        if (qrCodeFragment != null) {
            WelderexAppUiApi.removeFragment(supportFragmentManager, qrCodeFragment!!)
            // A fresh instance replaces the old one. The field is updated so that a later rebuild
            // removes the right fragment.
            val qrCodeScanFragment = QrCodeXFragment()
            WelderexAppUiApi.addFragment(supportFragmentManager, R.id.content,qrCodeScanFragment,"QrCodeScanFragment")
            qrCodeFragment = qrCodeScanFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

}
