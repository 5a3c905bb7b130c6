/*
 * Shown after a grant is activated, this dialog lists the products bought and the account state.
 * onCreate reads an optional grant code from the arguments. initData then sets the title, status
 * line and button according to login state, and fills a RecyclerView with product titles. Without
 * a grant code the titles come from all of the user's order grants; with one, a single entry comes
 * from that grant's price info. When logged out the dialog can't be cancelled and its button
 * starts login; on return, onResume, guarded by pendingLoginCheck, either reruns initData or shows
 * a dismiss link.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ProductPurchaseInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.GsonFactory
import welderex.hub.ModuleInfoRepository
import welderex.hub.PrivacyMasker

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 0)
class DialogPurchaseSuccess : BaseDialogFragment(), View.OnClickListener {
    companion object {
        val TAG by lazy { "DialogPurchaseSuccess" }
    }

    /**
     * Renders each list row, writing only the item's title into tv_title.
     */
    inner class PurchaseResultAdapter(layoutResId: Int, data: MutableList<Any>?) :
        BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {
        override fun convert(baseViewHolder: BaseViewHolder, item: Any?) {
            // Items must be ProductPurchaseInfo or null; a null item skips setText, so the row
            // keeps whatever text its view already holds.
            val purchaseInfo = item as ProductPurchaseInfo?
            purchaseInfo?.let {
                baseViewHolder.setText(R.id.tv_title, it.title)
            }
        }
    }

    /**
     * Read only in initData, so a change shows only when initData runs again, as onResume does
     * after a successful login.
     */
    var isRenewal: Boolean = false
    private var grantCode: String? = null
    /**
     * Set by jumpToLogin and cleared by dismiss or by a successful recheck in onResume.
     */
    var pendingLoginCheck = false
    /**
     * One Gson instance, built on first use and shared by every price-info load in this dialog.
     */
    private val gsonLazy = lazy { GsonFactory.createGson() }
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        val dm = resources.displayMetrics
        val orientation = resources.configuration.orientation
        return if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape takes 60% of the width and 70% of the height, e.g. a 2400x1080 screen
            // gives 1440x756 pixels; portrait spans the full width and wraps its height.
            Triple(dm.widthPixels * 6 / 10, dm.heightPixels * 7 / 10, 0.7f)
        } else {
            Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
        }
    }

    override fun getLayoutId() = R.layout.layout_dialog_purchase_success

    override fun initView() {

    }

    override fun initData() {
        val loginUserInfo = WelderexAppAccountApi.loginUserInfo
        val isLogin = WelderexAppAccountApi.isLogin(loginUserInfo)
        val isMembership = grantCode == WelderexAppEnvApi.appMembershipGrant
        if (isLogin) { //登录状态
            rootView.findViewById<TextView>(R.id.tv_bind_next_time).visibility = View.GONE
            setAccountStatusText(loginUserInfo?.username, isMembership, isRenewal, true)
            rootView.findViewById<TextView>(R.id.tv_dialog_title).setTextColor(
                WelderexAppUiApi.getCompatColor(
                    R.color.theme_color
                )
            )
            rootView.findViewById<TextView>(R.id.tv_bind_info)
                .setText(R.string.activate_hint_login)
            rootView.findViewById<TextView>(R.id.btn_commit).setText(R.string.i_know)
            rootView.findViewById<TextView>(R.id.btn_commit).setOnClickListener {
                dismiss()
            }
            // Only the logged-in branch allows cancelling; logged out, the user must bind or use
            // the link that onResume reveals.
            isCancelable = true
        } else { //未登录状态
            isCancelable = false
            setAccountStatusText(nickname = null, isMembership, isRenewal, false)
            val textLabel =
                if (isMembership) R.string.activate_finish_no_bind_member else R.string.activate_finish_no_bind
            rootView.findViewById<TextView>(R.id.tv_bind_info)
                .setText(WelderexAppStringApi.text2Html(getString(textLabel)))
            rootView.findViewById<TextView>(R.id.tv_dialog_title)
                .setText(R.string.trade_important_tip)
            rootView.findViewById<TextView>(R.id.tv_dialog_title).setTextColor(
                WelderexAppUiApi.getCompatColor(
                    R.color.main_red
                )
            )
            rootView.findViewById<TextView>(R.id.btn_commit).setText(R.string.activate_bind)
            rootView.findViewById<TextView>(R.id.btn_commit).setOnClickListener {
                jumpToLogin(true)
            }
        }
        //展示所有模块名称
        val ws = mutableListOf<Any>()
        // No grant code passed: list every order grant of the user instead of a single product.
        if (grantCode.isNullOrEmpty()) {
            val grantInfos = WelderexAppAuthApi.getUserOrderGrants(false)
            val bw = grantInfos.toMutableList()
            // Nothing to show, so the dialog closes and returns before any adapter is attached.
            if (bw.isEmpty()) {
                dismiss()
                return
            }
            var info: HomeModuleInfo.HomeModulePriceInfo? = null
            // Membership grant code: its sub-products are resolved from the membership price info
            if (bw.contains("2054912")) {
                info = ModuleInfoRepository.loadModulePriceInfo(WelderexAppEnvApi.appMembershipGrant, gsonLazy.value)
                // The membership grant is removed only when other grants exist, so a lone
                // membership grant still gets a row.
                if (bw.size > 1) {
                    bw.remove("2054912")
                }
            }
            bw.forEach {
                // A grant gets a row if the membership info is missing or has no dependence list,
                // or if the grant is not in that list. E.g. grants [membership, A, B] with
                // dependence [A] yield one row, B.
                if (info?.dependence.isNullOrEmpty() || info?.dependence?.contains(it) == false) {
                    val purchaseInfo = ProductPurchaseInfo()
                    val moduleInfo = ModuleInfoRepository.loadModulePriceInfo(it, gsonLazy.value)
                    if (moduleInfo == null) {
                        // With no price info of its own, the title falls back to the matching
                        // quantity_subs entry of the membership info; if none matches, the title
                        // stays null.
                        val qsInfo = info?.quantity_subs?.find { it2 -> it2.grant == it }
                        purchaseInfo.title = qsInfo?.subtitle ?: qsInfo?.title
                    } else {
                        purchaseInfo.title = moduleInfo.subtitle ?: moduleInfo.title
                    }
                    ws.add(purchaseInfo)
                }
            }
        } else {
            // The non-null assertion holds because this branch runs only for a non-empty code.
            val orderInfo = WelderexAppAuthApi.getOrderInfo(
                grantCode!!,
                WelderexAppAccountApi.currentLoginUserUid
            )
            val purchaseInfo = ProductPurchaseInfo()
            purchaseInfo.grant = grantCode
            if (orderInfo != null) {
                // Whatever eperiod is, a positive ettl is read as seconds, scaled by 1000 to
                // milliseconds and formatted as a local yyyy-MM-dd date. Zero or negative leaves
                // deadline unset.
                if (orderInfo.eperiod == true) {
                    if (orderInfo.ettl > 0) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dt = Date(orderInfo.ettl * 1000)
                        purchaseInfo.deadline = sdf.format(dt)
                    }
                } else {
                    if (orderInfo.ettl > 0) {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val dt = Date(orderInfo.ettl * 1000)
                        purchaseInfo.deadline = sdf.format(dt)
                    }
                }
            }
            // Same title lookup as in the list branch: own price info first, then the membership's
            // quantity_subs entry.
            val moduleInfo = ModuleInfoRepository.loadModulePriceInfo(grantCode, gsonLazy.value)
            if (moduleInfo == null) {
                val info = ModuleInfoRepository.loadModulePriceInfo(WelderexAppEnvApi.appMembershipGrant, gsonLazy.value)
                val qsInfo = info?.quantity_subs?.find { it.grant == grantCode }
                purchaseInfo.title = qsInfo?.subtitle ?: qsInfo?.title
            } else {
                purchaseInfo.title = moduleInfo.subtitle ?: moduleInfo.title
            }
            ws.add(purchaseInfo)
        }
        val adapter = PurchaseResultAdapter(R.layout.item_product_name, ws)
        rootView.findViewById<RecyclerView>(R.id.recycle_view)
            .layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rootView.findViewById<RecyclerView>(R.id.recycle_view).adapter = adapter
        // With nested scrolling off, the list does not hand scroll gestures to an enclosing
        // scrolling parent.
        rootView.findViewById<RecyclerView>(R.id.recycle_view).isNestedScrollingEnabled = false
    }

    /**
     * Picks the status line from the three flags. The when checks the most specific case first, so
     * logged out with membership and renewal gives message_has_activate_renewal.
     */
    private fun setAccountStatusText(
        nickname: String?,
        isMembership: Boolean,
        isRenewal: Boolean,
        isLogin: Boolean
    ) {
        // The masked name is built only when logged in, because the logged-out strings take no
        // name argument.
        val accountName = if (isLogin) PrivacyMasker.Masker.maskSensitive(nickname) else null
        rootView.findViewById<TextView>(R.id.tv_account_status).text = when {
            isLogin && isMembership && isRenewal -> getString(
                R.string.account_auth_success_renewal,
                accountName
            )

            isLogin && isMembership -> getString(R.string.account_auth_success_member, accountName)
            isLogin -> getString(R.string.account_auth_success, accountName)
            isMembership && isRenewal -> getString(R.string.message_has_activate_renewal)
            isMembership -> getString(R.string.message_has_activate_member)
            else -> getString(R.string.message_has_activate)
        }
    }

    /** Opens the sign-in page; with checkOnResume, onResume re-reads the login state on return. */
    private fun jumpToLogin(checkOnResume: Boolean) {
        // The flag is set before login starts, so the onResume that follows the return from the
        // login page runs the check.
        pendingLoginCheck = checkOnResume
        WelderexAppAccountApi.login(context)
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the flag stops a later resume of a dismissed dialog from re-checking login.
        pendingLoginCheck = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_close -> {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoginCheck) {
            val checkLogin = WelderexAppAccountApi.isLogin()
            if (!checkLogin) {
                // Still logged out: the dialog stays up and shows a link that dismisses it,
                // leaving the bind button available for another attempt.
                rootView.findViewById<TextView>(R.id.tv_bind_next_time).visibility = View.VISIBLE
                rootView.findViewById<TextView>(R.id.tv_bind_next_time).setOnClickListener {
                    dismiss()
                }
            } else {
                // Rerunning initData rebuilds texts, listeners and the adapter in the logged-in
                // form, which also hides tv_bind_next_time again.
                initData()
                pendingLoginCheck = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            // grantCode is assigned before super.onCreate, so it is already available to anything
            // the base class runs from onCreate.
            grantCode = it.getString("extra_grant")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the size on rotation so the dialog switches between the landscape and
        // portrait layouts without being recreated.
        applyDialogLayout(getDialogSize())
    }
}
