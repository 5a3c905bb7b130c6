/*
 * Shows a purchase prompt when a book or lesson is limited, offering single-book purchase,
 * membership purchase or login. onCreate reads the book grant and limit type from the arguments.
 * initView sends clicks on the four action views to onClick. initData works out the user's
 * authorization and fills in the price, limit message, button states and login tip. The result is
 * kept in isAuthorized, which later decides which flow the VIP button starts. All view lookups go
 * through findCachedView, which keeps each found view in viewCache by id.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.db.pojo.AppOrderInfo
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import welderex.hub.FreeLimitHub
import welderex.hub.HomeDataViewModel
import welderex.hub.LessonHub
import welderex.hub.ModuleInfoRepository
import welderex.hub.ReflectiveViewModelFactory

/**
 * 书籍阅读限制弹窗
 */
@StabilityInferred(parameters = 0)
class DialogReadPurchase : BaseDialogFragment(), View.OnClickListener {
    /**
     * Comes from the "bundle_book_grant" argument. It is the key for loading module and price info
     * and is passed to startPay; when it is null the pay buttons only dismiss.
     */
    private var bookGrant: String? = null
    /**
     * Defaults to 0 when the "extra_limit_type" key is absent, and stays null only when there is
     * no arguments bundle.
     */
    private var limitType: Int? = null
    /**
     * Set by the caller. It is handed to startPay, and on the login path it is invoked directly
     * with AppPurchaseResultInfo(null, false).
     */
    var purchaseCallback: ((AppPurchaseResultInfo) -> Unit)? = null

    // 视图缓存，替代 findViewById 调用链
    private val viewCache = mutableMapOf<Int, View>()

    // 惰性创建 ViewModel
    private val viewModel: HomeDataViewModel by lazy {
        // Scoped to this fragment's ViewModelStore. Its gson decodes the local module info, and
        // startPay runs the payment.
        ViewModelProvider(this, ReflectiveViewModelFactory())[HomeDataViewModel::class.java]
    }
    /**
     * Starts false and is set only in initData. onClick reads it to choose between single-book pay
     * and opening the membership purchase screen.
     */
    private var isAuthorized: Boolean = false
    private var orderInfo: AppOrderInfo? = null

    override fun getLayoutId(): Int = R.layout.layout_dialog_purchase_book

    /**
     * The width is the smaller screen side, so the dialog fits either orientation; for example,
     * 2400x1080 gives 1080. The height wraps its content.
     */
    override fun getDialogSize(): Triple<Int, Int, Float> {
        val width =
            if (resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels) resources.displayMetrics.heightPixels else resources.displayMetrics.widthPixels
        return Triple(width, ViewGroup.LayoutParams.WRAP_CONTENT, 0.7f)
    }

    override fun initView() {
        // The !! means each id must be in the layout and the fragment view must already exist;
        // otherwise findCachedView returns null and this line throws.
        findCachedView(R.id.btn_purchase_buy)!!.setOnClickListener(this)
        findCachedView(R.id.btn_purchase_vip)!!.setOnClickListener(this)
        findCachedView(R.id.iv_close)!!.setOnClickListener(this)
        findCachedView(R.id.tv_login_tip)!!.setOnClickListener(this)
    }

    override fun initData() {
        // Authorization starts from the order info stored under this fixed id, checked with false
        // as the second argument.
        orderInfo = WelderexAppAuthApi.getOrderInfo("2054914")
        isAuthorized = WelderexAppAuthApi.isAuthorize(orderInfo, false)

        // 判断是否为5116
        val moduleInfo = ModuleInfoRepository.ModuleInfoDb.loadLocalModuleInfo(bookGrant, viewModel.gson)
        // For this module type the earlier result is replaced, not combined. It becomes true only
        // if ettl is exactly 0 or the book-scan yearly membership check passes. A null orderInfo
        // makes the ettl test false.
        if ("5116" == moduleInfo?.dtype) {
            isAuthorized = orderInfo?.ettl == 0L || WelderexAppAuthApi.isOneYearMembershipFromBookScan()
        }

        // 检查配置中额外的VIP权限
        if (!isAuthorized) {
            // This is a fallback only for users who are still unauthorized. It tries each extra
            // grant in order and stops at the first that authorizes; a null or empty list leaves
            // the value false.
            LessonHub.lessonConfig?.extraVipGrant?.takeIf { it.isNotEmpty() }?.let { grants ->
                for (grant in grants) {
                    isAuthorized = WelderexAppAuthApi.isAuthorize(grant, false)
                    if (isAuthorized) break
                }
            }
        }

        // 设置价格
        val modulePriceInfo = ModuleInfoRepository.ModuleInfoDb.loadModulePriceInfo(bookGrant, viewModel.gson)
        // Authorized users get the template with the VIP price first, and others get the regular
        // price first. A missing price info puts empty strings into either template.
        if (isAuthorized) {
            val priceText = getString(R.string.purchase_book_price_vip, "${modulePriceInfo?.vip_price ?: ""}", "${modulePriceInfo?.price ?: ""}")
            findCachedView(R.id.tv_limit_price)!!.let { (it as TextView).text = WelderexAppStringApi.text2Html(priceText) }
        } else {
            val priceText = getString(R.string.purchase_book_price, "${modulePriceInfo?.price ?: ""}", "${modulePriceInfo?.vip_price ?: ""}")
            findCachedView(R.id.tv_limit_price)!!.let { (it as TextView).text = WelderexAppStringApi.text2Html(priceText) }
        }

        // 设置限制内容
        findCachedView(R.id.tv_limit_content)!!.let { view ->
            (view as TextView).text = when (limitType) {
                // Only 101 and 102 use local strings. Every other value, including the default 0
                // and null, is looked up through FreeLimitHub.getLimitMessage.
                101 -> getString(R.string.purchase_lesson_limit)
                102 -> getString(R.string.purchase_reading_limit)
                else -> FreeLimitHub.getLimitMessage(limitType)
            }
        }

        // 设置购买按钮显示状态
        findCachedView(R.id.btn_purchase_buy)!!.visibility = if (isAuthorized) View.GONE else View.VISIBLE
        // When authorized, the single-buy button is hidden and this button is relabelled buy_vip,
        // and onClick then runs single-book pay from it. Otherwise it reads buy_as_vip and opens
        // the membership screen.
        findCachedView(R.id.btn_purchase_vip)!!.let { view ->
            (view as MaterialButton).text = getString(if (isAuthorized) R.string.buy_vip else R.string.buy_as_vip)
        }

        // 处理登录提示显示
        val isLogin = WelderexAppAccountApi.isLogin()
        findCachedView(R.id.tv_login_tip)!!.let { view ->
            (view as TextView).visibility = if (isLogin) View.GONE else View.VISIBLE
            // The tip is shown, with HTML formatting, only to logged-out users.
            if (!isLogin) {
                // 使用 text2Html 设置 HTML 格式文本
                view.text = WelderexAppStringApi.text2Html(getString(R.string.get_member_right_info_with_login))
            }
        }
    }

    /**
     * 视图缓存的 findViewById，避免重复查找开销
     */
    fun findCachedView(id: Int): View? {
        // getOrPut stores the first non-null lookup. The non-local return inside the lambda exits
        // findCachedView without storing anything, so a missing view is looked up again on the
        // next call.
        return viewCache.getOrPut(id) {
            view?.findViewById(id) ?: return null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        bookGrant = arguments?.getString("bundle_book_grant")
        // getInt with a default yields 0 for a missing key, but the safe call yields null when
        // there are no arguments.
        limitType = arguments?.getInt("extra_limit_type", 0)
        super.onCreate(savedInstanceState)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_login_tip -> {
                BaseApplication.getInstance()
                // Opens the account module in landscape mode if the dialog is currently in
                // landscape.
                WelderexAccountModuleApi.openWelderexAccountModule(
                    activity,
                    null,
                    null,
                    null,
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                )
                // Reports a result with null and false to the caller before closing, so the caller
                // is not left waiting after switching to login.
                purchaseCallback?.invoke(AppPurchaseResultInfo(null, false))
                dismiss()
            }

            R.id.btn_purchase_vip -> {
                if (isAuthorized) {
                    // 单本购买流程
                    bookGrant?.let { bookGrant -> viewModel.startPay(activity as? AppBaseActivity, bookGrant, false, purchaseCallback) }
                    dismiss()
                } else {
                    // 会员购买流程
                    startActivity(Intent(context, ProductPurchaseActivity::class.java))
                    dismiss()
                }
            }

            R.id.btn_purchase_buy -> {
                // 单本购买流程
                bookGrant?.let { bookGrant ->
                    viewModel.startPay(activity as? AppBaseActivity, bookGrant, false, purchaseCallback)
                }
                // Dismissed on every click of this button, whether or not payment was started.
                dismiss()
            }
        }
    }
}
