/*
 * Drives the pad home screen's left pane, which has a pager that changes page only through its tab
 * bar and a help button that opens a module described by locally cached JSON. bindViews wires the
 * activity-scoped view model and the adapter into the binding. It also registers this fragment as
 * the tab listener, so tab selection arrives in onSelected. On a help click, the cached JSON for
 * the current gtypeId is parsed into HomeModuleIntroInfo, turned into a LessonConfig and handed to
 * LessonHub.helper.openModule.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.databinding.FragmentPadLeftHomeBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.pojo.LessonConfig
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppModuleCache
import welderex.hub.GsonHolder
import welderex.hub.KvStore
import welderex.hub.LessonHub
import welderex.hub.ModuleInfoRepository
import welderex.hub.PagerFragmentAdapter
import welderex.hub.SelectionListener
import welderex.hub.safeClick

class HomePadLeftFragment : BaseVmDbFragment<BaseViewModel, FragmentPadLeftHomeBinding>(), SelectionListener {

    /**
     * Lazy so requireActivity is only called when bindViews reads it, after the fragment is
     * attached; later reads return the same adapter.
     */
    val leftAdapterLazy = lazy {
        PagerFragmentAdapter(requireActivity(), TabFragmentFactory)
    }

    override fun getLayoutId(): Int = R.layout.fragment_pad_left_home

    override fun loadData5() {
    }

    override fun initViews() {
    }

    override fun bindViews() {
        with(binding) {
            // The pad's left-pane state, shared with the host activity (BaseActivity.lazyViewModel).
            vm = getActivityViewModel(welderex.hub.PadLeftHomeViewModel::class.java)
            leftAdapter = leftAdapterLazy.value
            vpMainLeft.adapter = leftAdapter
            // Swiping is off, so pages only change through onSelected.
            vpMainLeft.isUserInputEnabled = false
            vpMainLeft.offscreenPageLimit = 3
            tabMainLeft.setOnTabSelectListener(this@HomePadLeftFragment)

            ivUsingHelp.safeClick {
                // 读取本地缓存的模块信息
                runCatching {
                    val gtypeId = WelderexAppEnvApi.gtypeId.toString()
                    val domain = AppModuleCache.getDomain(gtypeId)
                    val json = KvStore.read(domain, "5243")?.let { WelderexAppStringApi.getSafeString(it) }
                    WelderexLogApi.debug(AppModuleCache.getLogTag(), "getAppModuleInfo() gtypeId=$gtypeId 5243->$json")
                    // A missing or empty cache entry also yields null, and nothing is opened.
                    if (!json.isNullOrEmpty()) {
                        GsonHolder.getGson()
                        Gson().fromJson(json, HomeModuleInfo.HomeModuleIntroInfo::class.java)
                    } else {
                        null
                    }
                }.onFailure {
                    WelderexLogApi.exception(AppModuleCache.getLogTag(), it)
                }.getOrNull()?.let { info ->
                    val config = LessonConfig().apply {
                        val isBuy = WelderexAppAuthApi.isAuthorize(info.grant)

                        // 判断内容是否需要激活
                        val isActivate = info.isActivate?.toInt() == 0
                        needJoinToStudy = false
                        // Activation is required only when the flag converts to 0 and the grant is
                        // not authorized; a null flag never requires it.
                        needActivate = isActivate && !isBuy
                        supportDownload = false
                        goodIds = info.goodsid
                        cdb = info.cdb
                        // Both flags are true only for the value 1; null or any other value gives
                        // false.
                        isFree = info.isFree?.toInt() == 1
                        isVipGrant = info.isVipGrant?.toInt() == 1
                        // 查询价格信息
                        val modulePriceInfo = info.grant?.takeIf { it.isNotEmpty() }?.let {
                            GsonHolder.getGson()
                            ModuleInfoRepository.ModuleInfoDb.loadModulePriceInfo(info.grant!!, Gson())
                        }
                        price = modulePriceInfo?.price
                        vipPrice = modulePriceInfo?.vip_price
                        // A VIP grant always uses this fixed value and ignores the price record's
                        // grant.
                        realGrant = if (isVipGrant) "2054914" else modulePriceInfo?.grant
                        free = info.free as ArrayList?
                    }

                    LessonHub.helper.openModule(
                        requireActivity(),
                        info.dtype,
                        info.dtypeName,
                        info.grant,
                        config,
                        LessonHub.moduleListener,
                    )
                }
            }
        }
    }

    override fun onSelected(position: Int) {
        WelderexAppKeyboardApi.hideKeyboard(binding.vpMainLeft)
        // Passing false jumps straight to the page without the scroll animation.
        binding.vpMainLeft.setCurrentItem(position, false)
    }

    override fun onCleared(position: Int) {
    }
}
