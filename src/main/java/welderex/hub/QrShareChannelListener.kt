/*
 * When the share dialog reports a chosen channel, shares the held bitmap to it from the dialog's
 * activity, then dismisses the dialog. requireActivity throws if the dialog is no longer attached.
 */
package welderex.hub

import android.graphics.Bitmap
import cn.welderex.lib.welderex_lib_common_base.dialog.CommonShareChannelDialog
import com.welderex.collection.ui.dialog.DialogQrShareCategory
import com.welderex.framework.api.WelderexAppShareApi

class QrShareChannelListener(
    private val dialog: DialogQrShareCategory,
    private val bitmap: Bitmap
) : CommonShareChannelDialog.OnChannelSelectedListener {
    override fun onChannelSelected(channel: String) {
        WelderexAppShareApi.shareImage(channel, dialog.requireActivity(), bitmap)
        dialog.dismiss()
    }
}
