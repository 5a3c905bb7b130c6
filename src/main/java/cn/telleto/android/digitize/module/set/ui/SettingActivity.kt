/*
 * Builds the settings screen: it binds click handlers and switches to preference-backed values,
 * and routes taps to sub-pages, a cache-clearing dialog, debug tasks, a purchase, and switches
 * between app types identified by gtypeId. Every type switch follows the same sequence: store the
 * new gtypeId, start MainActivity with the extra_restart flag, then close this page. The
 * word-definition choice round-trips through BriefInterpretationActivity with request code 1122
 * and returns through onActivityResult into briefInterpretation. A login-state listener registered
 * in initViews forces type 8221 on sign-out, and onResume refreshes the views that depend on login
 * state.
 */
package cn.telleto.android.digitize.module.set.ui

import android.content.Intent
import android.text.format.Formatter
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.home.ui.BriefInterpretationActivity
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.pay.api.WelderexAppPayApi

import welderex.hub.ConfirmClearListener
import welderex.hub.CancelClearListener
import welderex.hub.DismissDialogAction
import welderex.hub.DismissDialogAction2
import welderex.hub.DismissDialogAction3
import welderex.hub.DismissDialogAction4
import welderex.hub.FileUtils
import welderex.hub.KeyboardSwitchListener
import welderex.hub.MultiChoiceListener
import welderex.hub.NotificationSwitchListener
import welderex.hub.PreferenceProperty
import welderex.hub.SignOnV5Action
import welderex.hub.SignOnV6Action

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/**
 * Acts as the single click listener for every tappable row, dispatching on the view id in onClick.
 */
class SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Stored word-definition display mode, default 1; updateWordDefineArrow maps 0, 1 and 2 to a
     * label and ignores any other value.
     */
    var briefInterpretation by PreferenceProperty("072", 1)

    /**
     * After MainActivity was started with "extra_restart" (it restarts itself), closes this page,
     * as the other restart entries (AppDetailActivity, HomeTabMineFragment) do.
     */
    private fun restartApplication2() = closeActivity()

    /**
     * [onChanged] hears each login-state change while this page lives (true = signed in). The V5/V6
     * types are for signed-in purchased accounts, so the caller falls back to the default type on
     * sign-out.
     */
    private fun onRestartAfterV5Changed(onChanged: (Boolean) -> Unit) = addOnStateChangedListener(onChanged)

    /**
     * Backs the home keyboard switch, which initViews sets from this value before attaching its
     * listener.
     */
    var keyboardDefaultShow by PreferenceProperty("144", false)

    /**
     * First-visit flag: initViews reads it to decide whether to show the search alert icon and
     * then sets it to true, so the icon only shows while the flag is still false.
     */
    var homeQuickSearchSettingAlert by PreferenceProperty("146", false)

    /**
     * Public so QuickSearchToggle can write the chosen state back after changing the notification.
     */
    var quickSearchStatus by PreferenceProperty("074", false)

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initViews() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = getString(R.string.title_setting)
        findViewById<View>(R.id.setting_font_size).setOnClickListener(this)
        findViewById<View>(R.id.tv_remind).setOnClickListener(this)
        findViewById<View>(R.id.tv_cache_manage).setOnClickListener(this)
        findViewById<View>(R.id.ll_exit_account).setOnClickListener(this)
        findViewById<View>(R.id.word_define_show_ll).setOnClickListener(this)
        // Both debug rows and the type-switch rows share this activity as listener; their
        // behaviour is decided in onClick.
        findViewById<View>(R.id.tv_adgz_debug).setOnClickListener(this)

        findViewById<View>(R.id.tv_app_type_v5).setOnClickListener(this)
        findViewById<View>(R.id.tv_app_type_v6).setOnClickListener(this)
        findViewById<View>(R.id.tv_client_debug).setOnClickListener(this)
        findViewById<View>(R.id.tv_app_type_debug).setOnClickListener(this)
        findViewById<View>(R.id.tv_app_purchase_debug).setOnClickListener(this)

        //设置入口文案
        when (WelderexAppEnvApi.gtypeId) {
            8027 -> {
                findViewById<TextView>(R.id.tv_app_type_v5).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v7))
                findViewById<TextView>(R.id.tv_app_type_v6).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v6))
            }

            8207 -> {
                findViewById<TextView>(R.id.tv_app_type_v5).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v5))
                findViewById<TextView>(R.id.tv_app_type_v6).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v7))
            }

            8221 -> {
                findViewById<TextView>(R.id.tv_app_type_v5).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v5))
                findViewById<TextView>(R.id.tv_app_type_v6).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v6))
            }
        }

        findViewById<TextView>(R.id.word_define_show_tv).text = WelderexAppStringApi.text2Html(getString(R.string.menu_word_define_show))
        updateWordDefineArrow()

        // The font-size row and its divider are shown only under type 8027.
        findViewById<TextView>(R.id.setting_font_size).visibility = if (WelderexAppEnvApi.gtypeId == 8027) View.VISIBLE else View.GONE
        findViewById<View>(R.id.setting_font_size_divider).visibility = if (WelderexAppEnvApi.gtypeId == 8027) View.VISIBLE else View.GONE

        // The saved state is applied before the listener is attached, so setting it here does not
        // fire NotificationSwitchListener.
        findViewById<SwitchCompat>(R.id.sc_overapp_status_switch).isChecked = quickSearchStatus
        findViewById<SwitchCompat>(R.id.sc_overapp_status_switch).setOnCheckedChangeListener(
                NotificationSwitchListener(this)
        )
        // The quick keyboard row is the opposite of the font-size row: hidden only under type
        // 8027.
        findViewById<LinearLayout>(R.id.ll_home_quick_keyboard).visibility = if (WelderexAppEnvApi.gtypeId == 8027) View.GONE else View.VISIBLE

        findViewById<SwitchCompat>(R.id.sc_home_keyboard_switch).isChecked = keyboardDefaultShow
        findViewById<SwitchCompat>(R.id.sc_home_keyboard_switch).setOnCheckedChangeListener(
                KeyboardSwitchListener(this)
        )

        // On sign-out the type is forced to 8221 unless it already is 8221, in which case nothing
        // restarts.
        onRestartAfterV5Changed { status ->
            if (!status) {
                if (WelderexAppEnvApi.gtypeId != 8221) {
                    // The new type is stored before MainActivity is started, so it is already set
                    // when the restart begins.
                    WelderexAppEnvApi.setGtypeId(8221)
                    val intent = Intent(currentActivity, MainActivity::class.java)
                    intent.putExtra("extra_restart", true)
                    startActivity(intent)
                    restartApplication2()
                }
            }
        }

        findViewById<LinearLayout>(R.id.ll_privacy).visibility = View.GONE

        findViewById<ImageView>(R.id.ic_search_alert).visibility = if (homeQuickSearchSettingAlert) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.tv_app_type_debug).text = WelderexAppStringApi.text2Html(getString(R.string.change_app_v5))

        homeQuickSearchSettingAlert = true
    }

    override fun initData() {}

    /**
     * Sets the arrow label from briefInterpretation: 0 gives the Chinese-English label, 1 Chinese,
     * 2 English; the default of 1 therefore shows Chinese.
     */
    fun updateWordDefineArrow() {
        when (briefInterpretation) {
            0 -> findViewById<TextView>(R.id.word_define_show_arrow).text = getString(R.string.chinese_english)
            1 -> findViewById<TextView>(R.id.word_define_show_arrow).text = getString(R.string.chinese)
            2 -> findViewById<TextView>(R.id.word_define_show_arrow).text = getString(R.string.english)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1122 matches the call in the word_define_show_ll branch; the result code
        // must also be 1122, so a standard OK or cancelled result leaves the setting unchanged.
        if (requestCode == 1122 && resultCode == 1122) {
            // A null intent or a missing "brief" extra both fall back to 2, the English label.
            briefInterpretation = data?.getIntExtra("brief", 2) ?: 2
            updateWordDefineArrow()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.setting_font_size -> {
                startActivity(Intent(currentActivity, FontSizeActivity::class.java))
            }

            R.id.ll_exit_account -> {
                WelderexAccountModuleApi.loginOutWelderexAccount(this)
            }

            R.id.tv_remind -> {
                startActivity(Intent(currentActivity, StudyRemindActivity::class.java))
            }

            R.id.tv_cache_manage -> {
                // With no current activity the tap does nothing.
                currentActivity?.let { context ->
                    val audioCacheSize = Formatter.formatFileSize(context, FileUtils.getFileSize(FileUtils.getFilePathIn(context, "audio/")))
                    val imageCacheSize = Formatter.formatFileSize(context, FileUtils.getFileSize(FileUtils.getFilePathIn(context, "image/")))
                    val itemsCache = arrayOf<CharSequence>(
                            context.getString(R.string.cache_sound, audioCacheSize),
                            context.getString(R.string.cache_picture, imageCacheSize),
                            context.getString(R.string.cache_history)
                    )
                    // Sound and picture are pre-checked and history is not; the same array goes to
                    // the dialog, which writes each toggle back into it, and to
                    // ConfirmClearListener, which therefore sees the final choices.
                    val checkedItems = booleanArrayOf(true, true, false)
                    val dialog: AlertDialog = AlertDialog.Builder(context)
                            .setTitle(R.string.clear_cache)
                            .setMultiChoiceItems(itemsCache, checkedItems, MultiChoiceListener())
                            .setPositiveButton(R.string.title_confirm, ConfirmClearListener(checkedItems, context))
                            .setNegativeButton(R.string.title_cancel, CancelClearListener())
                            .show()
                    // Buttons are recolored only after show(), since AlertDialog.getButton returns
                    // null before the dialog is created.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.main_red))
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.font_color_main))
                }
            }

            R.id.tv_client_debug -> {
                // The loading dialog is shown first, the file scan runs on the IO dispatcher, and
                // once withContext returns the toast and hideLoadingDialog run back on the
                // launching coroutine's context.
                launch {
                    showLoadingDialog(R.string.loading, true)

                    withContext(Dispatchers.IO) {
                        // A null or empty storage path skips the scan; listFiles returns null when
                        // the path is not a readable directory, which is also skipped.
                        WelderexAppFileApi.getFileStoragePath("data/")?.let { subPath ->
                            if (subPath.isNotEmpty()) {
                                val fileTree = File(subPath).listFiles()

                                if (fileTree != null) {
                                    for (item in fileTree) {
                                        // Matching is by substring, so a name such as
                                        // "x.reading.bak" also matches; only the file name, not
                                        // its full path, is passed to the lexicon API.
                                        if (item.name.contains(".reading") || item.name.contains(".lesson") || item.name.contains(".game")) {
                                            WelderexAppLexiconApi.deleteInstalledLexicon(item.name)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    WelderexAppUiApi.showToast("Task clear reading and game data Done!")
                    hideLoadingDialog()
                }
            }

            R.id.tv_adgz_debug -> {

            }

            R.id.word_define_show_ll -> {
                startActivityForResult(
                        Intent(currentActivity, BriefInterpretationActivity::class.java), 1122
                )
            }

            // Signed out: prompts to sign in with SignOnV6Action. Signed in: type 8207 switches to
            // 8221; any other type switches to 8207 only if "2054913" is authorized, else a hint
            // dialog is shown.
            R.id.tv_app_type_v6 -> {
                if (!WelderexAppAccountApi.isLogin()) {
                    WelderexAppUiApi.showWelderexCommonDialog(
                            this,
                            getString(R.string.hint_title),
                            getString(R.string.prompt_login_with_purchased_account, getString(R.string.title_membership_name_v6)),
                            getString(R.string.sign_on_now),
                            SignOnV6Action(this),
                            getString(R.string.button_cancel),
                            DismissDialogAction2
                    )
                } else {
                    if (WelderexAppEnvApi.gtypeId == 8207) {
                        WelderexAppEnvApi.setGtypeId(8221)
                        val intent = Intent(currentActivity, MainActivity::class.java)
                        intent.putExtra("extra_restart", true)
                        startActivity(intent)
                        restartApplication2()
                    } else if (WelderexAppAuthApi.isAuthorize("2054913", false)) {
                        WelderexAppEnvApi.setGtypeId(8207)
                        val intent = Intent(currentActivity, MainActivity::class.java)
                        intent.putExtra("extra_restart", true)
                        startActivity(intent)
                        restartApplication2()
                    } else {
                        WelderexAppUiApi.showNativeCommonDialog(
                                currentActivity, "",
                                getString(R.string.switch_to_v6_hint1), getString(R.string.i_know), DismissDialogAction()
                        )
                    }
                }
            }

            // Signed out: prompts to sign in with SignOnV5Action. Signed in, the outcome depends
            // on the current type and on "2054912" being authorized.
            R.id.tv_app_type_v5 -> {
                if (!WelderexAppAccountApi.isLogin()) {
                    WelderexAppUiApi.showWelderexCommonDialog(
                            this,
                            getString(R.string.hint_title),
                            getString(R.string.prompt_login_with_purchased_account, getString(R.string.title_membership_name_v5)),
                            getString(R.string.sign_on_now),
                            SignOnV5Action(this),
                            getString(R.string.button_cancel),
                            DismissDialogAction4
                    )
                } else {
                    // Checked once up front and reused by both the 8207 and the fallback branch.
                    val hasPermission = WelderexAppAuthApi.isAuthorize("2054912", false)

                    // From 8027 the switch goes to 8221 without checking the permission.
                    if (WelderexAppEnvApi.gtypeId == 8027) {
                        WelderexAppEnvApi.setGtypeId(8221)
                        val intent = Intent(currentActivity, MainActivity::class.java)
                        intent.putExtra("extra_restart", true)
                        startActivity(intent)
                        restartApplication2()
                    } else if (WelderexAppEnvApi.gtypeId == 8207) {
                        // From 8207 with permission the type becomes 8027; without it the
                        // Welderex-style dialog is shown, with no cancel button.
                        if (hasPermission) {
                            WelderexAppEnvApi.setGtypeId(8027)
                            val intent = Intent(currentActivity, MainActivity::class.java)
                            intent.putExtra("extra_restart", true)
                            startActivity(intent)
                            restartApplication2()
                        } else {
                            WelderexAppUiApi.showWelderexCommonDialog(
                                    this,
                                    getString(R.string.hint_title),
                                    getString(R.string.switch_to_v5_hint1),
                                    getString(R.string.i_know),
                                    DismissDialogAction2
                            )
                        }
                    } else {
                        // Any other type, e.g. 8221 with permission, also becomes 8027; without
                        // permission a native dialog is used instead of the Welderex one.
                        if (hasPermission) {
                            WelderexAppEnvApi.setGtypeId(8027)
                            val intent = Intent(currentActivity, MainActivity::class.java)
                            intent.putExtra("extra_restart", true)
                            startActivity(intent)
                            restartApplication2()
                        } else {
                            WelderexAppUiApi.showNativeCommonDialog(
                                    currentActivity,
                                    "",
                                    getString(R.string.switch_to_v5_hint1),
                                    getString(R.string.i_know),
                                    DismissDialogAction()
                            )
                        }
                    }
                }
            }

            // Switches to 8027 with no login or permission check, unlike the tv_app_type_v5
            // branch.
            R.id.tv_app_type_debug -> {
                WelderexAppEnvApi.setGtypeId(8027)
                val intent = Intent(currentActivity, MainActivity::class.java)
                intent.putExtra("extra_restart", true)
                startActivity(intent)
                restartApplication2()
            }

            R.id.tv_app_purchase_debug -> {
                // Buys product "2054912", the same id whose authorization the tv_app_type_v5
                // branch checks.
                WelderexAppPayApi.startPay(
                        activity = this,
                        productId = "2054912",
                        payChannelId = "qrpay",
                        money = "99",
                        paymentNumber = "1",
                        payCallback = { info: AppPurchaseResultInfo ->
                            if (info.payStatus) showSnackbar("重启后获取朗文5的权限")
                        }
                )
            }
        }
    }

    /**
     * Runs on each return to the page, so the exit-account row follows the current login state,
     * e.g. after signing in from the type-switch dialogs.
     */
    override fun onResume() {
        super.onResume()

        findViewById<FrameLayout>(R.id.ll_exit_account).visibility = if (WelderexAppAccountApi.isLogin()) View.VISIBLE else View.GONE
        // The word-definition row and its divider are forced visible on every resume, whatever the
        // layout's initial visibility.
        findViewById<RelativeLayout>(R.id.word_define_show_ll).visibility = View.VISIBLE
        findViewById<View>(R.id.word_define_show_line).visibility = View.VISIBLE
    }
}
