/*
 * Builds the content of the category share dialog from the fragment's category, the logged-in
 * account, and two states filled in by DialogQrShareCategory.registerCategory. Because the bitmap
 * and label are read through delegated State, the content recomposes when those states are set.
 * Tapping share opens a channel picker with a QrShareChannelListener; tapping close dismisses the
 * fragment.
 */
package com.welderex.collection.ui.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.dialog.CommonShareChannelDialog
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.CategoryShareDialog
import welderex.hub.QrShareChannelListener
import welderex.hub.TypedPair
import welderex.hub.ValidationHolder

class ShareContentComposable(
    private val category: DialogQrShareCategory,
    private val bitmapState: State<Bitmap>,
    private val labelState: State<TypedPair<String, String>>,
) {

    @Composable
    internal fun Content(){
        val name = category.category.name ?: ""
        // Returns null when auth is empty or "-1", which falls back to "未登录". Otherwise it picks
        // the name (if it is non-blank after trimming), then the nickname, then the username.
        val nickname = WelderexAppAccountApi.getLoginUserInfo()?.let { userInfo ->
            if (
                userInfo.auth.isNullOrEmpty()
                || userInfo.auth.equals("-1")) {
                null
            } else {
                userInfo.let {
                    when {
                        !it.name?.trim().isNullOrEmpty() -> it.name
                        !it.nickname.isNullOrEmpty() -> it.nickname
                        !it.username.isNullOrEmpty() -> {
                            // 手机号、邮箱账号打码显示
                            it.username?.run {
                                when {
                                    ValidationHolder.inputValidator.isPhoneNumber(this) -> {
                                        // Phone example: "12345678901" becomes "123****8901".
                                        substring(0, 3) + "****" + substring(7)
                                    }
                                    ValidationHolder.inputValidator.isEmail(this) -> {
                                        if (length >= 8) {
                                            substring(0, 3) + "****" + substring(length - 3)
                                        } else {
                                            substring(0, indexOf("@")) + "****" + substring(indexOf("@"))
                                        }
                                    }
                                    else -> this
                                }
                            }
                        }
                        else -> it.username
                    }
                }
            }
        } ?: "未登录"
        val bitmap by bitmapState
        val unit = category.category.let {
            // For example, 12 items of type 1 give "12" followed by collect_unit_word; any other
            // type uses collect_unit_other.
            it.num.toString() + if (it.type == 1) {
                category.getString(R.string.collect_unit_word)
            } else {
                category.getString(R.string.collect_unit_other)
            }
        }
        val label by labelState
        // Of the label pair, only the second value is shown, as the expiry date.
        CategoryShareDialog(
            categoryName = name,
            creatorName = nickname,
            wordCount = unit,
            bitmap = bitmap,
            expireDate = label.second,
            onShareClick = {
                showShareDialog(
                    category.requireContext(), QrShareChannelListener(category, it)
                )
            },
            onCloseClick = { category.dismiss() }
        )
    }

    /**
     * A new channel dialog is created on each share click, and the listener is attached before
     * show.
     */
    private fun showShareDialog(context: Context, listener: QrShareChannelListener) {
        CommonShareChannelDialog(context).apply {
            channelListener = listener
        }.show()
    }
}
