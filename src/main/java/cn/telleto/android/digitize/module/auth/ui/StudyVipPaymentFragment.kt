/*
 * Shows a study item's purchase panel: normal and VIP price buttons, a play entry and a login
 * prompt, all configured from arguments read in onCreate and from authorization checks. updateView
 * is the refresh path. It runs on every resume, from the two notify methods and after dialog
 * dismissal or a successful payment. It first queries VIP and per-item grant status on the IO
 * dispatcher, then switches back to set the views. Clicks go to listener classes given this
 * fragment and an index. directPurchase picks either a purchase dialog or a direct view-model
 * payment by the intro's category.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi

import welderex.hub.PurchaseJob
import welderex.hub.StudyClickListener
import welderex.hub.ViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudyVipPaymentFragment : BaseFragment() {

    // 专业版 价格
    private var vipPrice: String? = null

    // 普通版 价格
    private var normalPrice: String? = null
    var purchaseJob: PurchaseJob? = null

    /** Told when the play entry is clicked (with whether the item is bought) and when a buy button is. */
    interface PaymentListener {
        fun onWatchClick(isBuyed: Boolean)
        fun onBuyClick()
    }

    var paymentListener: PaymentListener? = null

    /** Told after a payment made from this fragment has succeeded and the view was refreshed. */
    interface PurchaseListener {
        fun onPurchaseSuccess()
    }

    var purchaseListener: PurchaseListener? = null

    /**
     * Grant key for this item, from the "bundle_grant" argument; updateView checks it with
     * isAuthorize to set isPurchased.
     */
    @JvmField
    var grant: String? = null
    /**
     * Written on the IO dispatcher in updateView and read afterwards to choose price styling;
     * stays false until the first update finishes.
     */
    @JvmField
    var isVip: Boolean = false
    var isPurchased: Boolean = false

    /**
     * These resource ids are read with Bundle.getInt, which returns 0 for a missing key, so they
     * are null only when the fragment had no arguments at all.
     */
    private var trialText: Int? = null
    private var purchasedText: Int? = null
    private var trialImg: Int? = null

    /**
     * When false, updateView hides the whole bottom buy bar once the item is purchased; it
     * defaults to true both here and when the argument is absent.
     */
    private var purchasedShowView: Boolean = true

    /**
     * Created on first use and scoped to this fragment through ViewModelFactory.
     */
    val viewModel: BaseViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(BaseViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_study_payment

    /**
     * The index passed to each listener distinguishes the two views that share a listener class:
     * login row versus play row, and normal price versus VIP price.
     */
    override fun initView() {
        requireView().findViewById<LinearLayout>(R.id.ll_book_detail_login).apply {
            setOnClickListener(StudyClickListener(this@StudyVipPaymentFragment, 0))
        }
        priceLayout.apply {
            setOnClickListener(BuyButtonClickListener(this@StudyVipPaymentFragment, 0))
        }

        vipPriceLayout.apply {
            setOnClickListener(BuyButtonClickListener(this@StudyVipPaymentFragment, 1))
        }

        requireView().findViewById<LinearLayout>(R.id.ll_detail_play).apply {
            setOnClickListener(StudyClickListener(this@StudyVipPaymentFragment, 1))
        }
    }

    /**
     * Looked up afresh on every access, so it only works while the fragment has a view;
     * requireView throws otherwise.
     */
    private val priceLayout: LinearLayout get() = requireView().findViewById(R.id.ll_price)

    private val vipPriceLayout: LinearLayout get() = requireView().findViewById(R.id.ll_vip_price)

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, before initView and updateView use them; without arguments
        // every field keeps its default.
        arguments?.apply {
            grant = getString("bundle_grant")

            trialText = getInt("trial_text")
            trialImg = getInt("trial_img")

            purchasedText = getInt("purchased_text")

            vipPrice = getString("vip_price")
            normalPrice = getString("normal_price")

            purchasedShowView = getBoolean("purchased_show_view", true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Rechecks authorization every time the fragment comes back to the foreground, so the
        // panel reflects the current grant state.
        updateView()
    }

    /** The VIP state changed (a data sync ended): shows the state again. */
    fun notifyVipEntityUpdate() = updateView()

    /** A payment succeeded: shows the purchased state again. */
    fun refreshAfterPurchase() = updateView()

    /**
     * Both grant checks finish before any view is touched, so every visibility decision below uses
     * the same isVip and isPurchased values.
     */
    fun updateView() {
        // 用户是否是VIP账号
        launch {
            withContext(Dispatchers.IO) {
                // isVip follows the app-wide membership grant, while isPurchased below follows
                // this item's own grant.
                isVip = WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.getAppMembershipGrant(), false)

                // Copied to a local so the check and the log line use the same value even if grant
                // is reassigned meanwhile.
                val currentGrant = grant
                isPurchased = WelderexAppAuthApi.isAuthorize(currentGrant, false)

                WelderexLogApi.error(
                    logTag, "updateView() time=${System.currentTimeMillis()} grant=${currentGrant ?: "null"}" +
                            " isVip=$isVip" +
                            " isBuy=$isPurchased"
                )
            }

            // Only when purchasedShowView is false does the bottom bar follow purchase state;
            // otherwise its visibility is left as it is.
            if (!purchasedShowView) {
                requireView().findViewById<LinearLayout>(R.id.cv_buy_bottom).visibility = if (isPurchased) View.GONE else View.VISIBLE
            }

            // trialImg controls both the visibility and the image of the play icon, independent of
            // purchase state.
            if (trialImg != null) {
                requireView().findViewById<ImageView>(R.id.img_detail_play).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_detail_play).setImageResource(trialImg!!)
            } else {
                requireView().findViewById<ImageView>(R.id.img_detail_play).visibility = View.GONE
            }

            // Both price buttons are first shown, then each is hidden again if its price is null
            // or empty; for example, vipPrice "" and normalPrice "30" leave only the normal button
            // showing "30" through title_price_rmb.
            if (!isPurchased) {
                priceLayout.visibility = View.VISIBLE
                vipPriceLayout.visibility = View.VISIBLE

                if (trialText != null) {
                    playText.apply {
                        visibility = View.VISIBLE
                        setText(trialText!!)
                    }
                } else {
                    playText.visibility = View.GONE
                }

                if (vipPrice.isNullOrEmpty()) {
                    vipPriceLayout.visibility = View.GONE
                } else {
                    vipPriceLayout.visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_vip_price).text = getString(R.string.title_price_rmb, vipPrice)
                }
                if (normalPrice.isNullOrEmpty()) {
                    priceLayout.visibility = View.GONE
                } else {
                    priceLayout.visibility = View.VISIBLE
                    priceText.text = getString(R.string.title_price_rmb, normalPrice)
                }

                // VIP members see the normal price greyed out and struck through. Setting
                // paintFlags to 0 removes the strike for non-VIP users, and any other paint flags
                // with it.
                if (isVip) {
                    priceLayout.setBackgroundColor(resolveColor(R.color.bg_color_787878))
                    priceText.paintFlags = priceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    priceLayout.setBackgroundColor(resolveColor(R.color.bg_price_ebook))
                    priceText.paintFlags = 0
                }
            } else {
                // Purchased: both price buttons are hidden and the play text switches to the
                // purchased label, or is hidden when none was given.
                priceLayout.visibility = View.GONE
                vipPriceLayout.visibility = View.GONE

                if (purchasedText != null) {
                    playText.apply {
                        visibility = View.VISIBLE
                        setText(purchasedText!!)
                    }
                } else {
                    playText.visibility = View.GONE
                }
            }
            // The login row is hidden once the user is logged in; the tip text depends on purchase
            // state and is rendered from HTML.
            requireView().findViewById<LinearLayout>(R.id.ll_book_detail_login).visibility = if (WelderexAppAccountApi.isLogin()) View.GONE else View.VISIBLE
            val resId = if (isPurchased) R.string.bind_purchase_info_with_login else R.string.get_member_right_info_with_login
            requireView().findViewById<TextView>(R.id.tv_login_tip).text =
                WelderexAppStringApi.text2Html(getString(resId))
        }
    }

    private val priceText: TextView get() = requireView().findViewById(R.id.tv_price)
    private val playText: TextView get() = requireView().findViewById(R.id.tv_detail_play)

    /**
     * Categories "1" and "2" open the same purchase dialog type and "7" another, each refreshing
     * the view on dismissal. Any other category, including a null introInfo or category, pays
     * directly for productId.
     */
    fun directPurchase(productId: String?, introInfo: HomeModuleInfo?) {
        when (introInfo?.introInfo?.category) {
            "1" -> {
                // showPurchase may return null, in which case no dismiss callback is set and no
                // refresh follows.
                DialogFactory.showPurchase(
                    this@StudyVipPaymentFragment,
                    101
                )?.apply {
                    dismissCallback2 = { updateView() }
                }
            }
            "2" -> {
                DialogFactory.showPurchase(
                    this@StudyVipPaymentFragment,
                    101
                )?.apply {
                    dismissCallback2 = { updateView() }
                }
            }
            "7" -> {
                DialogFactory.showPurchase(
                    this@StudyVipPaymentFragment,
                    102
                )?.apply {
                    dismissCallback2 = { updateView() }
                }
            }
            else -> {
                // Same payment call as StartPurchaseAction but with an inline result handler; a
                // failed payment leaves the view unchanged.
                viewModel.startPay(
                    activity as? AppBaseActivity,
                    productId
                ) { result ->
                    if (result.payStatus) {
                        updateView()
                        val job = purchaseJob
                    }
                }
            }
        }
    }
}
