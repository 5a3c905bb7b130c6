/*
 * Shows a lesson's unit list in a hosted fragment and runs the screen's actions around it: batch
 * download and delete selection, purchase, activation, membership login and join-study. Intent
 * extras are copied into the view model and a load coroutine runs. The list fragment is placed
 * into fl_content. updateSelectionState is the single switch between normal mode and selection
 * mode; it flips the top-bar buttons and the bottom sheet and publishes the pair to
 * viewModel.selectionState. showPurchaseDialog builds price entries from grants using price JSON
 * cached in AppModuleCache. A successful purchase result from the launcher registered in onCreate
 * reopens that dialog.
 */
package com.welderex.lib.lesson.module.unitlist

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.lib.lesson.databinding.ActivityLessonUnitSublistBinding
import com.welderex.lib.lesson.databinding.LayoutLessonMamageMenuBinding
import com.welderex.lib.lesson.pojo.LessonPriceInfo
import com.welderex.lib.lesson.repo.media.LessonPurchaseContentDialog
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppModuleCache
import welderex.hub.LessonDownloadViewModel
import welderex.hub.LessonHub
import welderex.hub.LessonUnitSublistLoadCoroutine
import welderex.hub.ResourceStore
import welderex.hub.setThrottledClickListener
import welderex.hub.setVisible
import kotlinx.coroutines.launch
import org.json.JSONObject

class LessonUnitSublistActivity : AppBaseViewBindingActivity<ActivityLessonUnitSublistBinding>() {

    /**
     * Activity-scoped holder for the intent-derived keys (dtype, grant, menu values, goodIds,
     * cdb), the selection pair and the offline limit; it survives configuration changes.
     */
    val viewModel: LessonDownloadViewModel by viewModels()

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Registered in onCreate; the purchase dialog's callback launches it, so it must be registered
     * before any purchase click.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /** The same launcher, for the unit list's detail pages; null before onCreate registers it. */
    val launcher: ActivityResultLauncher<Intent>?
        get() = if (::activityResultLauncher.isInitialized) activityResultLauncher else null

    /**
     * Created once on first access; initData attaches this instance, and every later call on the
     * screen goes through the same object.
     */
    val listFragment: LessonUnitListFragment by lazy {
        LessonUnitListFragment()
    }

    /**
     * Read once on first access, so later changes to viewModel.allowDownload don't reach the
     * download button checks that use this value.
     */
    private val downloadAllowed by lazy { viewModel.allowDownload }

    /**
     * 是否需要购买
     */
    private fun needsPurchase(): Boolean {
        // Returns false when no config is loaded; true only for a non-free config that the view
        // model doesn't mark as purchased.
        val c = LessonHub.lessonConfig
        return c != null && !c.isFree && !viewModel.purchased
    }

    override fun initData() {
        handleIntent(intent)
        addFragment(
            R.id.fl_content,
            listFragment
        )
    }

    override fun initView() {
        binding.ivActionBack.setThrottledClickListener(300L) {
            finish()
        }
        // Only forwards to the module listener when one is set; otherwise the tap does nothing.
        binding.includePay.tvGoLogin.setThrottledClickListener(300L) {
            LessonHub.moduleListener?.onDismiss()
        }
        binding.includePay.tvVipBuy.setThrottledClickListener(300L) {
            val dtype = viewModel.dtype
            val callback = LoginCallback(this)
            // The membership check receives this activity through LoginCallback, so its result
            // comes back to this screen.
            LessonHub.isMembershipAuthorized(dtype, true, null, callback)
        }
        // 不允许下载时隐藏批量管理按钮
        if (!viewModel.allowDownload) {
            binding.tvActionSetting.visibility = View.GONE
            // With the setting button gone, the join-study icon gets a 20dp right padding,
            // converted to pixels.
            binding.ivActionJoinStudy.setPadding(0, 0, WelderexAppUiApi.dip2px(20f), 0)
        }
        binding.tvActionSetting.setThrottledClickListener(300L) {
            // shouldBlock can veto the menu entirely, for example before the required state is
            // reached.
            if (viewModel.shouldBlock(this))
                return@setThrottledClickListener
            val fragment = listFragment ?: return@setThrottledClickListener
            // The menu actions drive the fragment's selection, so the popup opens only once the
            // fragment is attached.
            if (!fragment.isAdded)
                return@setThrottledClickListener
            val inflater = LayoutInflater.from(this)
            val binding = LayoutLessonMamageMenuBinding.inflate(inflater, null, false)
            // 80dp wide and focusable; the transparent background together with outside-touchable
            // lets a tap outside dismiss it. It drops below the tapped button, aligned to its end
            // and shifted 21dp left.
            val w = WelderexAppUiApi.dip2px(80f)
            val layoutParams = PopupWindow(
                binding.root,
                w,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            layoutParams.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            layoutParams.isOutsideTouchable = true
            layoutParams.showAsDropDown(
                it,
                -WelderexAppUiApi.dip2px(21f),
                0,
                Gravity.END
            )
            binding.tvMenuBatchDownload.setThrottledClickListener(300L) {
                layoutParams.dismiss()
                // Batch download enters selection mode with (true, false); batch delete below uses
                // (false, true), so only the matching bottom button shows.
                updateSelectionState(true, false)
            }
            binding.tvMenuBatchDelete.setThrottledClickListener(300L) {
                layoutParams.dismiss()
                updateSelectionState(false, true)
            }
        }
        // 取消选择
        binding.tvActionCancel.setThrottledClickListener(300L) {
            updateSelectionState(false, false)
        }

        // Forwards to binding.tvActionSelectAll so both views share the same toggle logic.
        binding.ivActionSelectAll.setThrottledClickListener(200L) {
            binding.tvActionSelectAll.callOnClick()
        }

        binding.tvActionSelectAll.setThrottledClickListener(200L) {
            // 切换选中状态（toggle，再次点击取消选择）
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                // 选中：全选
                binding.ivActionSelectAll.isSelected = true
                listFragment?.selectAll()
            } else {
                // 取消选择：清除
                binding.ivActionSelectAll.isSelected = false
                listFragment?.clearSelection()
            }
        }

        binding.tvActionDownload.setVisible(downloadAllowed)
        binding.tvActionDownload.setThrottledClickListener(300L) {
            // The completion lambda returns the screen to normal mode once the fragment finishes
            // the download or delete.
            listFragment?.downloadSelected({ updateSelectionState(false, false) })
        }

        binding.tvActionDelete.setThrottledClickListener(300L) {
            listFragment?.confirmDeleteDownloaded({ updateSelectionState(false, false) })
        }

        // 初始化 BottomSheet
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Starts hidden; only selection mode expands it.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // 激活按钮点击
        binding.includeActivate.btnActive.setThrottledClickListener(300L) {
            viewModel.onActivate(this)
        }
        // 加入学习点击
        binding.ivActionJoinStudy.setThrottledClickListener(300L) {
            LessonHub.moduleListener?.let { moduleListener ->
                lifecycleScope.launch {
                    UpdateAddStudyIconJob(this@LessonUnitSublistActivity, moduleListener)()
                }
            }
        }
        // 立即购买：弹出购买内容弹窗
        binding.includePay.tvBuyNow.setThrottledClickListener(300L) {
            showPurchaseDialog()
        }
        // 免费试听
        binding.includePay.tvFreeTrialStudy.setThrottledClickListener(300L) {
            listFragment?.playFirstFreeLesson()
        }
    }

    /** 弹出 LessonPurchaseContentDialog */
    fun showPurchaseDialog() {
        // Without VIP, grants come from every loaded sequence minus those already authorized; if
        // sequences aren't loaded yet, no dialog opens. With VIP, only viewModel.grant is used.
        // Example: sequence grants [a, b, null] with a authorized gives [b], and grant g then
        // makes [b, g].
        val isVip = LessonHub.isVip()
        val grants = ArrayList<String>()
        if (!isVip) {
            val sequences = viewModel.lessonSequences.value ?: return
            grants.addAll(sequences.mapNotNull { it.grant })
            // 去掉已授权的内容
            grants.removeAll { WelderexAppAuthApi.isAuthorize(it) }
        }
        viewModel.grant?.let { grants.add(it) }
        val priceInfos = ArrayList<LessonPriceInfo>()
        for (grant in grants) {
            // Yields a parsed LessonPriceInfo or null; any exception while loading or parsing is
            // logged and also gives null.
            val priceInfo: LessonPriceInfo? = run parse@{
                val result = runCatching {
                    // 价格配置只加载一次，优先读取下发的数据，否则使用内置的 json
                    if (AppModuleCache.priceDetail == null || AppModuleCache.purchasableItems == null) {
                        val domain = AppModuleCache.getDomain()
                        val bytes = ResourceStore.getBytes(domain, "price_detail")
                        var text = if (bytes == null) null else WelderexAppStringApi.getSafeString(bytes)
                        if (text.isNullOrEmpty()) {
                            text = WelderexAppFileApi.getAssetFileText("json/price_detail.json")
                        }
                        val json = if (!text.isNullOrEmpty()) JSONObject(text) else null
                        AppModuleCache.priceDetail = json
                        AppModuleCache.purchasableItems = json?.optJSONObject("purchasable_items")
                    }
                    // Each grant is a key in purchasable_items whose value is a JSON string parsed
                    // by Gson.
                    val priceData = AppModuleCache.purchasableItems?.optString(grant)
                    if (!priceData.isNullOrEmpty()) {
                        WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant modulePriceData=$priceData")
                        return@parse Gson().fromJson(priceData, LessonPriceInfo::class.java)
                    }
                }
                result.exceptionOrNull()?.let {
                    WelderexLogApi.exception(AppModuleCache.getTag(), it)
                }
                WelderexLogApi.dLog("getAppModulesPriceInfoByGrant() grant=$grant priceData is null")
                null
            }
            // Grants without a price entry are skipped, so priceInfos can be shorter than grants.
            if (priceInfo != null) {
                priceInfos.add(priceInfo)
            }
        }
        // The position is looked up in grants; a missing or null menuGrant falls back to 0.
        // Example: grants [b, g] with menuGrant g gives 1.
        val indexOf = grants.indexOf(viewModel.menuGrant)
        val selectedIndex = if (indexOf < 0) 0 else indexOf
        val dialog = LessonPurchaseContentDialog(priceInfos, selectedIndex, isVip, viewModel.purchaseContent)
        // The handler gets the chosen grant and supplies an Intent to launch; an OK result with
        // data reopens this dialog through the onCreate callback.
        dialog.onPurchaseClick = { info: LessonPriceInfo? ->
            LessonHub.purchaseHandler?.invoke(info?.grant, null, false, true) { intent: Intent ->
                activityResultLauncher.launch(intent)
            }
        }
        dialog.show(supportFragmentManager, "LessonPurchaseContentDialog")
    }

    fun handleIntent(intent: Intent?) {
        // A null intent leaves the view model untouched and starts no reload.
        if (intent == null) {
            return
        }
        // Each extra overwrites the previous value, with null when absent; onNewIntent reuses this
        // path.
        viewModel.dtype = intent.getStringExtra("extra_key_dtype")
        viewModel.grant = intent.getStringExtra("extra_key_grant")
        viewModel.menuDtype = intent.getStringExtra("extra_menu_dtype")
        viewModel.menuGrant = intent.getStringExtra("extra_menu_grant")
        WelderexLogApi.dLog("${getLogTag()} intent() dtype=${viewModel.dtype} grant=${viewModel.grant}")
        // 从 LessonConfig 注入 goodIds/cdb
        val c = LessonHub.lessonConfig
        if (c != null) {
            viewModel.goodIds = c.goodIds
            viewModel.cdb = c.cdb
        }
        // Started after the view model fields are set, so the load sees the current dtype and
        // grant.
        launch {
            LessonUnitSublistLoadCoroutine(this@LessonUnitSublistActivity)()
        }
    }

    // ==================== 批量选择 ====================
    /**
     * 根据批量操作状态控制批量管理、加入学习按钮与底部操作栏的显隐
     */
    fun updateSelectionState(hasSelected: Boolean, selectedCachedCount: Boolean) {
        // Both flags false leaves selection mode; any true flag enters or stays in it.
        if (!hasSelected && !selectedCachedCount) {
            // 无选中项：恢复默认状态
            binding.ivActionSelectAll.isSelected = false
            // 取消选中状态
            listFragment?.clearSelection()
            // 重置全选按钮
            binding.tvActionSelectAll.isSelected = false
            // 显示批量管理、加入学习按钮，隐藏底部操作栏
            binding.tvActionSetting.setVisible(true)
            val c = LessonHub.lessonConfig
            // Without a config, binding.ivActionJoinStudy keeps its current visibility, which is hidden after a
            // selection.
            if (c != null) {
                binding.ivActionJoinStudy.setVisible(c.isNeedJoinToStudy)
            }
            // 隐藏BottomSheet
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            viewModel.selectionState.value = Pair(false, false)
        } else {
            // 有选中项：设置离线播放数量上限，控制底部操作按钮显隐
            val limit = if (viewModel.ignoreVip.not() && hasSelected) {
                val c = LessonHub.lessonConfig
                if (c != null && c.isVipGrant) 96 else 55
            } else {
                55
            }
            viewModel.offlineLimit.value = limit
            // Shown under exactly the same condition that yields the 96 limit.
            val showLimit = if (viewModel.ignoreVip.not() && hasSelected) {
                val c = LessonHub.lessonConfig
                c != null && c.isVipGrant
            } else {
                false
            }
            binding.tvOfflinePlayLimit.setVisible(showLimit)

            binding.tvActionDownload.setVisible(downloadAllowed && hasSelected)
            // 根据是否有已缓存资源控制删除按钮显隐
            binding.tvActionDelete.setVisible(selectedCachedCount)
            // 隐藏批量管理、加入学习按钮
            binding.tvActionSetting.setVisible(false)
            binding.ivActionJoinStudy.setVisible(false)
            // 展开BottomSheet
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            // Publishes the flags so observers of selectionState can react to the mode.
            viewModel.selectionState.value = Pair(hasSelected, selectedCachedCount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // 返回成功后重新弹出购买弹窗
                showPurchaseDialog()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Rereads the extras and reloads in place when the running activity receives a new intent.
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Called on the main thread, so the refresh runs at once; the list is reloaded on every
        // resume, including after returning from purchase or detail pages.
        runOnUiThread {
            listFragment?.refreshUnits()
        }
    }
}
