/*
 * Shows a reminder dialog offering a switch to the newer version, with its banner chosen from the
 * gtype ID and two authorization checks. getDialogSize and getLayoutId supply size and layout. All
 * view work happens in initView, which wires the try-it-now and close buttons and then picks the
 * banner, so initData stays empty. When neither the gtype nor any authorization matches, initView
 * dismisses the dialog at once.
 */
package cn.telleto.android.digitize.module.purchase.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.setThrottledClickListener
import kotlinx.coroutines.launch

class DialogNewBookVersionUpgradeReminder : BaseDialogFragment() {

    companion object {
        val TAG: String by lazy { DialogNewBookVersionUpgradeReminderTagSupplier() }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_book_new_version_upgrade_reminder
    }

    /**
     * Same sizing rule as the upgrade dialog, but with a 40f margin and WRAP_CONTENT height; a
     * 1080-pixel short side with dip2px returning 120 gives 960.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val minLen: Int = (if (screenWidth > screenHeight) screenHeight else screenWidth) - WelderexAppUiApi.dip2px(
            40f
        )
        return Triple(minLen, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f)
    }

    override fun initView() {
        rootView.findViewById<TextView>(R.id.tv_action_try_it_now)
            .setThrottledClickListener(300L) {
                // The log line appends a fixed target label after the clicked text.
                WelderexLogApi.uLog("[click] action=${rootView.findViewById<TextView>(R.id.tv_action_try_it_now).text} switch->v7")
                launch {
                    ReminderUpgradeLaunchTask(this@DialogNewBookVersionUpgradeReminder)!!
                }
            }
        rootView.findViewById<ImageView>(R.id.iv_close)
            .setThrottledClickListener(300L) {
                this@DialogNewBookVersionUpgradeReminder.dismiss()
            }
        // banner 替换
        when (WelderexAppEnvApi.getGtypeId()) {
            8027 -> {
                rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                    .setImageResource(R.drawable.pic_book_upgrade_info_v5)
            }

            8207 -> {
                rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                    .setImageResource(R.drawable.pic_book_upgrade_info_v6)
            }

            else -> {
                when {
                    WelderexAppAuthApi.isAuthorize("2054913", false) -> {
                        rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v6)
                    }

                    WelderexAppAuthApi.isAuthorize("2054912", false) -> {
                        rootView.findViewById<ImageView>(R.id.iv_dialog_bg)
                            .setImageResource(R.drawable.pic_book_upgrade_info_v5)
                    }

                    else -> {
                        // The banner is never set on this path, and the dialog closes during view
                        // setup.
                        dismiss()
                    }
                }
            }
        }
    }

    override fun initData() {
    }
}
