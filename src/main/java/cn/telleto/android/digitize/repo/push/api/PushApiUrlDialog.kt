package cn.telleto.android.digitize.repo.push.api

import android.text.TextUtils
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.widgets.dialog.DialogWebShow

/**
 *
 * 在指定的 [BaseActivity] 显示一个网页弹窗。
 *
 * @param activity  在此 [BaseActivity] 中显示对话框；
 * @param url  对话框的 Url；
 * @param cancelable  显示的弹窗是否可以被取消；
 */
private fun showUrlDialog(activity: BaseActivity?, url: String?, cancelable: String?) {
    // 判断是否能够退出
    var closable = false
    // Null, empty or "0" makes the dialog closable. Any other value, such as "1", keeps it open.
    if (TextUtils.isEmpty(cancelable) || "0" == cancelable) closable = true
    // With no activity nothing is shown, and the computed flag is discarded.
    if (activity == null) return
    // 显示弹框
    val dialog = DialogWebShow()
    dialog.url = url
    dialog.closable = closable
    // The same fragment tag is used by the notice dialog.
    dialog.show(activity.supportFragmentManager, "DialogWebShow")
}
