/*
 * Reads a QR code string, a collection id and a favourite type from the launching intent and hands
 * them to a WordInputViewModel for processing; QrImportNavigation then shows the result and
 * finishes the activity through its callback.
 */
package com.welderex.collection.ui.collection.ui

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope

import cn.welderex.lib.welderex_lib_common_base.activity.BaseComposeActivity

import com.welderex.collection.ui.navigation.QrImportNavigation
import com.welderex.collection.vm.WordInputViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QrImportResultActivity : BaseComposeActivity() {

    val viewModel: WordInputViewModel by viewModels()

    override fun initData() {
        val qrCode = intent.getStringExtra("extra_qrcode")
        // A missing id defaults to 0 and a missing type to 1, while a missing QR code stays null
        // and is passed on as null.
        val idPackageId = intent.getIntExtra("extra_fid", 0)
        val favType = intent.getIntExtra("extra_type", 1)

        viewModel.processQrCodeUrl(idPackageId, favType, qrCode)
    }
    override fun initListener() {

    }

    @Composable
    override fun setComposeContent() {
        QrImportNavigation(viewModel) {
            finish()
        }
    }
}
