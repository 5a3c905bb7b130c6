/*
 * Hosts the Compose home course screen and turns its clicks into navigation. A course tap opens a
 * sentence detail page, a lesson module through LessonHub, or a per-dtype tab activity, while the
 * purchase and member buttons open their own pages. Before the views exist, it installs two
 * LessonHub callbacks that later lesson screens call for purchase limits and bitmap sharing, and
 * both act on the application's current activity, not on this fragment. After the views are set
 * up, a refresh event reloads the courses, and every resume refreshes the auth state. Direct
 * membership payment goes through appModuleAction and launchPay into the view model's startPay.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.base.compose.BaseVMComposeFragment
import cn.telleto.android.digitize.module.account.ui.UserMineInfoActivity
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.widgets.dialog.DialogShareContent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogHelper
import welderex.hub.HomeCourseAppScreen
import welderex.hub.HomeCoursesViewModel
import welderex.hub.JsonConverter
import welderex.hub.LessonHub
import welderex.hub.ModuleInfoRepository

/**
 * 首页Fragment
 */
class HomeCoursesFragment : BaseVMComposeFragment<HomeCoursesViewModel>() {
    /**
     * Created once, on the first module open, and passed as the listener of every
     * LessonHub.openModule call made from this fragment.
     */
    private val pageModelLazy by lazy { StudyBookCallbackImpl(this) }
    @Composable
    override fun Content() {
        // A tap goes through LessonHub when the item has a recommended id or the module dtype is
        // 5116, 5215 or 5243; any other dtype without a recommendation opens
        // VideoMicrolessonTabsActivity. For example, dtype 5243 with no recommendation builds a
        // LessonConfig and calls openModule.
        HomeCourseAppScreen(
            onCourseClick = { info, recommendTodayInfo ->
                if (recommendTodayInfo?.id.isNullOrEmpty().not()
                    || info.dtype == "5116"
                    || info.dtype == "5215"
                    || info.dtype == "5243"
                ) {
                    // Only dtype 5215 with a recommended id takes this path: the id becomes the
                    // base info title with type 7, all media arguments are null, and
                    // LessonHub.lessonConfig is left as it is.
                    if (info.dtype == "5215" && recommendTodayInfo?.id.isNullOrEmpty()
                            .not()
                    ) {
                        // Requires the host activity to be an AppBaseActivity; any other type
                        // makes this cast throw.
                        val activity = requireActivity() as AppBaseActivity
                        LessonHub.openSentenceDetailDefault(
                            activity,
                            LessonChapterInfo.BaseInfo().apply {
                                // The non-null assertion holds because the enclosing condition
                                // already required a non-empty id.
                                title = recommendTodayInfo?.id!!
                                type = 7
                            },
                            null,
                            null,
                            null,
                            null,
                            info.title,
                        )
                    } else {
                        if (recommendTodayInfo?.id.isNullOrEmpty().not()) {
                            // For any other recommended item, LessonHub.lessonConfig is replaced
                            // with a free, VIP-granted config without join or download, and it
                            // stays assigned on LessonHub after this call.
                            LessonHub.lessonConfig = LessonConfig().apply {
                                needJoinToStudy = false
                                supportDownload = false
                                isFree = true
                                isVipGrant = true
                            }
                            // The recommendation's media info supplies dtype, grant and media id,
                            // and is also passed as a one-element list; with no media info, all
                            // four are null.
                            LessonHub.openSentenceDetailDefault(
                                requireActivity(),
                                LessonHub.buildBaseInfo(recommendTodayInfo?.id!!),
                                recommendTodayInfo.mediaInfo?.dtype,
                                recommendTodayInfo.mediaInfo?.grant,
                                recommendTodayInfo.mediaInfo?.mediaId,
                                recommendTodayInfo.mediaInfo?.let { arrayListOf(it) },
                                info.title
                            )
                        } else {
                            // Module path: priceInfo is filled inside the config builder and then
                            // read for price, vipPrice and realGrant, so the lookup must run
                            // before those assignments.
                            var priceInfo: HomeModuleInfo.HomeModulePriceInfo? = null
                            val config = LessonConfig().apply {
                                val isAuthorize =
                                    WelderexAppAuthApi.isAuthorize(info.grant)
                                // This local needJoinToStudy (isActivate equal to 0) only feeds
                                // needActivate; the config's own needJoinToStudy is set to false
                                // below.
                                val needJoinToStudy = info.isActivate?.toInt() == 0
                                if (info.grant.isNullOrEmpty().not()) {
                                    // The prices stored for the grant are looked up only when it
                                    // is non-empty; otherwise, or when none are stored, price and
                                    // vipPrice stay null.
                                    priceInfo = ModuleInfoRepository.queryPrice(info.grant!!, Gson())
                                }
                                if (info.dtype == "5116") {
                                    purchase_details =
                                        getString(R.string.vip_purchase_pack_hint)
                                }
                                this.needJoinToStudy = false
                                // needActivate is true only for a not-yet-activated module whose
                                // grant is not authorized: isActivate 0 and unauthorized gives
                                // true, isActivate 0 but authorized gives false, and isActivate 1
                                // gives false.
                                this.needActivate = needJoinToStudy && isAuthorize.not()
                                supportDownload = false
                                goodIds = info.goodsid
                                cdb = info.cdb
                                // A null isFree or isVipGrant counts as false; only the value 1
                                // turns a flag on.
                                isFree = info.isFree?.toInt() == 1
                                isVipGrant = info.isVipGrant?.toInt() == 1
                                price = priceInfo?.price
                                vipPrice = priceInfo?.vip_price
                                // VIP-granted modules always use the fixed grant "2054914"; others
                                // use the grant stored with the price, which is null when no price
                                // was found.
                                realGrant = if (isVipGrant) {
                                    "2054914"
                                } else {
                                    priceInfo?.grant
                                }
                                // This is a cast, not a copy: info.free must be an ArrayList or
                                // null, otherwise it throws.
                                this.free = info.free as ArrayList<String>?
                            }
                            LessonHub.openModule(
                                targetActivity = requireActivity(),
                                dtype = info.dtype,
                                productId = info.dtypeName,
                                grant = info.grant,
                                config = config,
                                listener = pageModelLazy
                            )
                        }
                    }
                } else {
                    // Dtypes outside the LessonHub set open the tab activity, which receives the
                    // dtype under "key_module_dtype".
                    val intent = Intent(context, VideoMicrolessonTabsActivity::class.java).apply {
                        putExtra("key_module_dtype", info.dtype)
                    }
                    startActivity(intent)
                }
            },
            onClickPurchase = {
                //跳转购买页面
                startActivity(Intent(requireContext(), ProductPurchaseActivity::class.java))
            },
            onClickMember = {
                //跳转个人中心
                startActivity(Intent(requireContext(), UserMineInfoActivity::class.java))
            })
    }

    override fun initData() {

    }

    override fun afterInitViews() {
        // Observed with viewLifecycleOwner, so the observer goes away with the view; with no
        // viewModelHolder or refreshEvent, nothing is observed and courses are never reloaded.
        viewModelHolder?.refreshEvent?.observe(viewLifecycleOwner, Observer {
            viewModel.loadCourses2()
        })
    }

    override fun beforeInitViews() {
        // Assigned on LessonHub rather than kept in the fragment; when called, it looks up the
        // current activity and does its UI work on the UI thread through executeUiTask.
        LessonHub.purchaseCallback =
            { grant, limitType, isAppMembership, directlyPay, cb ->
                val currentActivity =
                    AppBaseApplication.instance.currentActivity as? FragmentActivity
                val tag = "registerLessonAuthLimitCallback()"
                WelderexLogApi.dLog("$tag currentActivity=${currentActivity?.javaClass?.simpleName} grant=${grant} limitType=${limitType} isAppMembership=${isAppMembership} directlyPay=${directlyPay}")
                WelderexAppThreadApi.executeUiTask {
                    // When isAppMembership is set, the share dialog opens with cb as its close
                    // callback, and with directlyPay a payment starts if the app names a
                    // membership grant; the grant checks below are then skipped.
                    if (isAppMembership) {
                        val activity = currentActivity as? FragmentActivity
                        activity?.showShareContentFragment(tag, cb, addBottomMargin = true)
                        if (directlyPay) {
                            // The onPaid action is empty, so a successful payment triggers nothing
                            // further here.
                            val studyModulePayAction = appModuleAction {
                            }
                            if (studyModulePayAction != null) {
                                launchPay(studyModulePayAction, null, true)
                            }
                        }
                        return@executeUiTask
                    }
                    when {
                        // Grant checks come before limitType: the Chinese_Grade_Exams_Grant_ID
                        // grant always calls startKaojiUrl with isVip true, and ONE_TIME_Grant_ID
                        // opens the unlock dialog with cb on dismiss.
                        grant == Constants.Chinese_Grade_Exams_Grant_ID -> {
                            WebShowActivity.startKaojiUrl(
                                cxt = currentActivity,
                                isVip = true,
                                grant = grant
                            )
                            return@executeUiTask
                        }
                        grant == Constants.ONE_TIME_Grant_ID -> {
                            DialogHelper.showUnlockFragment(
                                currentActivity,
                                title = "解锁标注",
                                onDismissCallback = cb
                            )
                            return@executeUiTask
                        }
                        else -> {
                            // For any other grant, limitType only sets the isVip flag: 2 and 3
                            // open the page with isVip true, while 0, 1, 4 and any other value
                            // open it with isVip false.
                            when (limitType) {
                                0 -> {
                                    WebShowActivity.startKaojiUrl(
                                        cxt = currentActivity,
                                        isVip = false,
                                        grant = grant
                                    )
                                }
                                1 -> {
                                    WebShowActivity.startKaojiUrl(
                                        cxt = currentActivity,
                                        isVip = false,
                                        grant = grant
                                    )
                                }
                                2 -> {
                                    WebShowActivity.startKaojiUrl(
                                        cxt = currentActivity,
                                        isVip = true,
                                        grant = grant
                                    )
                                }
                                3 -> {
                                    WebShowActivity.startKaojiUrl(
                                        cxt = currentActivity,
                                        isVip = true,
                                        grant = grant
                                    )
                                }
                                4 -> {
                                    WebShowActivity.startKaojiUrl(
                                        cxt = currentActivity,
                                        isVip = false,
                                        grant = grant
                                    )
                                }
                                else -> {
                                    WebShowActivity.startKaojiUrl(
                                        cxt = currentActivity,
                                        isVip = false,
                                        grant = grant
                                    )
                                }
                            }
                        }
                    }
                }
            }
        // Shares a bitmap from lesson screens through the share dialog with type "d" over the
        // current activity, which is passed as null when it is not a FragmentActivity.
        LessonHub.bitmapCallback = { bitmap ->
            DialogHelper.showShareContentWithBitmap(
                AppBaseApplication.instance.currentActivity as? FragmentActivity,
                type = "d",
                bitmap = bitmap
            )
        }
    }

    /** The app-membership purchase a pay step buys: the membership [grant]; [onPaid] runs after a paid result. */
    class ModulePayAction(val grant: String, val onPaid: () -> Unit)

    /** The pay action of the app's membership; null when the app names no membership grant. */
    private fun appModuleAction(onPaid: () -> Unit): ModulePayAction? {
        /**
         * An empty grant returns null, and the directlyPay branch then starts no payment.
         */
        val grant = WelderexAppEnvApi.getAppMembershipGrant()
        if (grant.isEmpty()) return null
        return ModulePayAction(grant, onPaid)
    }

    /**
     * Buys [action]'s grant through the app's pay path (unpaid when no pay channel is there) when
     * [directly], else opens the purchase page; [coupon] is the coupon cert, if any.
     */
    private fun launchPay(action: ModulePayAction, coupon: String?, directly: Boolean) {
        // This is the current activity at call time, or null when there is none or it is not an
        // AppBaseActivity; in that case the purchase page is not opened, and startPay receives
        // null.
        val activity = AppBaseApplication.instance.currentActivity as? AppBaseActivity
        if (!directly) {
            activity?.startActivity(Intent(activity, ProductPurchaseActivity::class.java))
            return
        }
        // The membership grant fills two argument slots; only a result with payStatus true runs
        // onPaid.
        viewModel.startPay(activity, action.grant, null, action.grant, false, coupon) { result ->
            if (result.payStatus) action.onPaid()
        }
    }

    /** Shows the app's share dialog (its recommend share) over this activity; [onClose] runs when it closes. */
    private fun FragmentActivity.showShareContentFragment(tag: String, onClose: (() -> Unit)?, addBottomMargin: Boolean = false) {
        WelderexLogApi.dLog("$tag showShareContentFragment addBottomMargin=$addBottomMargin")
        // The close callback is set before show, so it is in place when the dialog first appears;
        // shareType "0" is passed as it stands.
        DialogShareContent().apply {
            shareType = "0"
            onCloseCallback = onClose
            show(supportFragmentManager, "DialogShareContent")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the auth state is refreshed after returning from the purchase,
        // member or lesson pages opened from here.
        viewModel.refreshAuthState()
    }
}
