/*
 * A purchase dialog for a reached free-use limit: it embeds ModuleUserVipInfoV7Fragment for
 * payment inside a bottom sheet, shows the limit message and logs analytics tagged with the
 * limit's category name. Arguments from newInstance are read in onCreate before super runs, so
 * initView and onResume can use limitType and limitTips. onResume refreshes the login tip and
 * closes the dialog once a specific order is authorized with ettl of 0. Each close path goes
 * through dismiss, which detaches the sheet callback and queues a promotion check on the IO
 * dispatcher.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.purchase.ui.ModuleUserVipInfoV7Fragment
import cn.telleto.android.digitize.widgets.InterceptNestedScrollView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import welderex.hub.AnalyticsKeys
import welderex.hub.FreeLimitStore
import welderex.hub.PromotionHub
import welderex.hub.PronounceUtils
import welderex.hub.RefreshPromotionTask
import welderex.hub.HomePromotionRunnable
import androidx.core.view.isVisible
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogPurchase : BaseDialogFragment(), View.OnClickListener {

    /**
     * Null only when the dialog has no arguments bundle; a bundle without the key gives
     * DEFAULT_LIMIT_TYPE (0) through getInt.
     */
    private var limitType: Int? = null

    private var limitTips: String? = null

    /**
     * Invoked only on pay success, just before dismiss, so it runs ahead of the inherited
     * dismissCallback path.
     */
    var dismissCallback2: (() -> Unit)? = null

    /** The dismiss callback under the name some callers use: it runs whenever the dialog closes. */
    var onCloseCallback: (() -> Unit)?
        get() = dismissCallback
        set(value) { dismissCallback = value }

    /** The pay-success callback ([dismissCallback2]) under the name WordPageFragment uses. */
    var onPurchaseListener: (() -> Unit)?
        get() = dismissCallback2
        set(value) { dismissCallback2 = value }

    /**
     * Lazy, so the authorization is checked once per dialog instance; a change while the dialog is
     * open is not seen by onResume or onClick.
     */
    private val primaryAuthorized by lazy {
        WelderexAppAuthApi.isAuthorize("2054912", false)
    }

    private val secondaryAuthorized by lazy {
        WelderexAppAuthApi.isAuthorize("2054913", false)
    }

    private val isSecondaryAuthorized: Boolean
        get() {
            return secondaryAuthorized
        }

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        // A positive offset means the sheet is dragged above its collapsed peek height; the
        // floating view is hidden once and is not shown again by this callback.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (slideOffset > 0) {
                val rlScrollFloat = rootView.findViewById<LinearLayout>(R.id.rl_scroll_float)
                if (rlScrollFloat.isVisible) {
                    rlScrollFloat.setVisible(false)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_purchase
    }

    override fun initData() {
    }

    override fun initView() {
        rootView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.tv_login_tip).setOnClickListener(this)

        val moduleUserVipInfoFragment = ModuleUserVipInfoV7Fragment.newInstance(false, true)
        // Pay success invokes dismissCallback2 first and then closes, so the caller's handler sees
        // the dialog still attached.
        moduleUserVipInfoFragment.onPaySuccess = {
            dismissCallback2?.invoke()
            dismiss()
        }
        // With no limitType the category lookup gets -1.
        moduleUserVipInfoFragment.onPayStart = {
            val categoryName = PronounceUtils.getCategoryName(limitType ?: -1)
            AnalyticsKeys.instance.clickH(categoryName, "app_11_")
        }
        WelderexAppUiApi.addFragment(
            childFragmentManager,
            R.id.fragment_container,
            moduleUserVipInfoFragment,
            null
        )
        // Explicit tips take precedence over the stored message for limitType; either text is
        // rendered as HTML.
        rootView.findViewById<TextView>(R.id.tv_limit_content).text =
            WelderexAppStringApi.text2Html(
                limitTips ?: FreeLimitStore.getLimitMessage(limitType)
            )

        BottomSheetBehavior.from<View>(rootView.findViewById<InterceptNestedScrollView>(R.id.bottom_sheet)).run {
            bottomSheetBehavior = this
            state = BottomSheetBehavior.STATE_COLLAPSED
            // Peek is 7/9 of the screen height in integer math, e.g. 1800 px gives 12600 / 9 =
            // 1400 px.
            peekHeight = resources.displayMetrics.heightPixels * 7 / 9
            addBottomSheetCallback(bottomSheetCallback)
        }


        // Logged on every initView, i.e. each time the dialog's view is built.
        AnalyticsKeys.instance.clickH(PronounceUtils.getCategoryName(limitType ?: -1), "app_10_")
    }

    override fun onResume() {
        super.onResume()
        rootView.findViewById<TextView>(R.id.tv_login_tip).text =
            if (WelderexAppAccountApi.isLogin()) {
                // When logged in but neither authorization holds, the text is set to null and the
                // tip shows empty.
                if (primaryAuthorized || isSecondaryAuthorized) {
                    WelderexAppStringApi.text2Html(
                        getString(
                            when {
                                // The secondary authorization wins when both are true, matching
                                // the choice of 8207 in onClick.
                                isSecondaryAuthorized -> R.string.downgrade_to_v6
                                else -> R.string.downgrade_to_v5
                            }
                        )
                    )
                } else null
            } else {
                WelderexAppStringApi.text2Html("<u>${getString(R.string.please_purchase_with_login)}</u>")
            }

        val orderInfo: AppOrderInfo? = WelderexAppAuthApi.getOrderInfo("2054914")
        // The nullable orderInfo goes to isAuthorize first; dismissal needs that check, a non-null
        // order and ettl of exactly 0.
        if (WelderexAppAuthApi.isAuthorize(orderInfo, false) && orderInfo != null && orderInfo.ettl == 0L) {
            dismiss()
        }
    }


    /**
     * In landscape returns the screen height in pixels, -1 and 0.7f; any other orientation, or a
     * null configuration, returns null.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return when (resources.configuration?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                Triple(resources.displayMetrics.heightPixels, -1, 0.7f)
            }
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so the fields are set before the base class proceeds.
        limitType = arguments?.getInt(EXTRA_LIMIT_TYPE, DEFAULT_LIMIT_TYPE)
        limitTips = arguments?.getString(EXTRA_LIMIT_TIPS)
        super.onCreate(savedInstanceState)
    }

    override fun dismiss() {
        // Removing the callback stops onSlide from looking up views in rootView after the dialog
        // is gone.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)

        (activity as? BaseActivity)?.let { baseActivity ->
            launch(Dispatchers.IO) {
                val appShowPromotion = PromotionHub.getAppShowPromotion(6)
                appShowPromotion?.let {
                    baseActivity.runOnUiThread(HomePromotionRunnable(it, baseActivity, null))
                }
                WelderexAppThreadApi.executeTask(RefreshPromotionTask(false))
            }
        }

        super.dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
            R.id.tv_login_tip -> {
                if (WelderexAppAccountApi.isLogin()) {
                    if (primaryAuthorized || isSecondaryAuthorized) {
                        // Stores 8207 or 8027 as the gtype id, then restarts MainActivity with
                        // extra_restart and finishes the current activity.
                        WelderexAppEnvApi.setGtypeId(when {
                            isSecondaryAuthorized -> 8207
                            else -> 8027
                        })
                        startActivity(Intent(context, MainActivity::class.java).apply {
                            putExtra("extra_restart", true)
                        })
                        activity?.finish()
                    }
                } else {
                    // Passes the tip view's tag when it is a String, otherwise null.
                    BaseApplication.getInstance().openAccountModule(
                        activity,
                        null,
                        rootView.findViewById<TextView>(R.id.tv_login_tip).tag as? String,
                        null
                    )
                }
                // Reached on every tip click, including a logged-in user with neither
                // authorization, where nothing else happens.
                dismiss()
            }
        }
    }

    companion object {
        private const val EXTRA_LIMIT_TYPE: String = "extra_limit_type"
        private const val EXTRA_LIMIT_TIPS: String = "extra_limit_tips"
        private const val DEFAULT_LIMIT_TYPE = 0

        private val TAG by lazy { "DialogPurchase" }

        @JvmStatic
        fun newInstance(
            limitType: Int? = null,
            limitTips: String? = null
        ) = DialogPurchase().apply {
            // Keys are stored only for non-null values, so omitting limitType yields 0 in onCreate
            // rather than null.
            arguments = Bundle().apply {
                limitType?.let {
                    putInt(EXTRA_LIMIT_TYPE, it)
                }
                limitTips?.let {
                    putString(EXTRA_LIMIT_TIPS, it)
                }
            }
        }
    }

}
