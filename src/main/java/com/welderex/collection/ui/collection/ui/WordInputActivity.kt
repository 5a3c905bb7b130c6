/*
 * Hosts the Compose word input screen. It copies category name, fid and data type from the
 * launching intent into the view model, then renders the screen. The screen starts on either the
 * scan guide or plain input. Closing may open the word editor, and starting a QR scan opens the
 * scanner and ends this activity.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import cn.welderex.lib.welderex_lib_common_base.activity.BaseComposeActivity
import com.welderex.collection.ui.navigation.WordInputScreen
import com.welderex.collection.vm.WordInputViewModel
import com.welderex.framework.api.WelderexAppUiApi

class WordInputActivity : BaseComposeActivity() {

    private val viewModel: WordInputViewModel by viewModels()

    override fun initView() {
    }

    /**
     * Missing extras fall back to fid 0 and data type 1. The category name may be null. The
     * language code is reset to null every time this runs.
     */
    override fun initData() {
        val categoryName = intent.getStringExtra("extra_name")
        viewModel.categoryName.value = categoryName
        val fid = intent.getIntExtra("extra_fid", 0)
        viewModel.fid.value = fid
        val dataType = intent.getIntExtra("extra_fav_type", 1)
        viewModel.dataType.value = dataType
        viewModel.languageCode.value = null
    }

    @Composable
    override fun setComposeContent() {
        WordInputScreenContent(viewModel)
    }

    @Composable
    fun WordInputScreenContent(model: WordInputViewModel) {
        // Both callbacks build their extras from the view model's current dataType and fid values,
        // plus the category name for the editor, rather than rereading the original intent extras.
        WordInputScreen(
            viewModel = model,
            screen = intent.getBooleanExtra("extra_scan_guide", false).let {
                // For example, extra_scan_guide set to true gives "scan_guide_screen", while false
                // or an absent extra gives "input_screen".
                if (it)
                    "scan_guide_screen"
                else
                    "input_screen"
            },
            // Phones continue to the word editor after closing; tablets only close.
            onClose = { needJump2Edit ->
                finish()
                if (needJump2Edit && !WelderexAppUiApi.isTabletDevice())
                    Intent(this@WordInputActivity, CollectionWordActivity::class.java).also { intent ->
                        intent.putExtras(
                            bundleOf(
                                "extra_item_type" to model.dataType.value,
                                "extra_item_id" to model.fid.value,
                                "extra_item_name" to model.categoryName.value
                            )
                        )
                    }.run { startActivity(this) }
            },
            onQrScanStart = {
                Intent(this@WordInputActivity, QrScanActivity::class.java).also { intent ->
                    intent.putExtras(
                        bundleOf(
                            "extra_fav_type" to model.dataType.value,
                            "extra_fid" to model.fid.value
                        )
                    )
                }.run { startActivity(this) }
                finish()
            }
        )
    }
}
