/*
 * Shows a dialog offering to open the app market or a feedback page, with its title and two button
 * labels taken from string resources and then overridden by a JSON list stored under
 * "market_popup". initData fills the texts, hides any view whose text is empty, wires the click
 * listener and updates the preference-backed counters. Views are looked up through a per-instance
 * cache filled lazily from the fragment's root view. onClick acts only while each button's action
 * still equals its default keyword, so a stored entry with another action leaves that button
 * inert.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.pojo.MarketPopUpInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welderex.framework.repo.network.pojo.GenCouponBean
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.policy.api.WelderexUserPolicyApi
import welderex.hub.DbPreference
import welderex.hub.GsonFactory
import welderex.hub.LongPreferenceDelegate

class DialogMarketSupport : BaseDialogFragment(), View.OnClickListener {
    companion object {
        /** Shows the market-support dialog (a word page checks for it when a coupon offer is present). */
        fun showDialog(manager: FragmentManager, coupon: GenCouponBean): DialogMarketSupport =
            DialogMarketSupport().also { it.show(manager, "DialogMarketSupport") }
    }

    var title: String? = null
    var sureText: String? = null
    var cancelText: String? = null
    var sureAction: String? = null
    var cancelAction: String? = null
    /**
     * Only non-null lookups are stored, so an id that is not found is searched again on every
     * call.
     */
    private var viewCache = mutableMapOf<Int, View?>()
    private val gson: Gson by lazy { GsonFactory.create() }
    /**
     * These three values are persisted through LongPreferenceDelegate under the given keys and are
     * written each time initData runs.
     */
    private var todayNum by LongPreferenceDelegate("079_0", 0)
    private var allNum by LongPreferenceDelegate("079_1", 0)
    private var showTime by LongPreferenceDelegate("083", 0L)

    override fun initData() {
        title = getString(R.string.support_market_content, getString(com.mobile.auth.R.string.app_name))
        sureText = getString(R.string.support_market_ok)
        cancelText = getString(R.string.support_market_cancel)
        sureAction = "market"
        cancelAction = "feedback"
        val marketPopup by DbPreference("market_popup", "")
        // An empty stored string skips parsing and keeps the resource defaults.
        if (0 < marketPopup.length) {
            val marketInfos =
                gson.fromJson<ArrayList<MarketPopUpInfo>>(
                    marketPopup,
                    object :
                        TypeToken<ArrayList<MarketPopUpInfo>>() {}.type
                ) as List<MarketPopUpInfo>?
            if (null != marketInfos && marketInfos.isNotEmpty()) {
                for (i in marketInfos.indices) {
                    val info = marketInfos[i]
                    val pos = info.pos
                    val label = info.label
                    val action = info.action
                    // pos is text and is parsed here, so non-numeric or unlisted values are
                    // ignored, and a later entry with the same pos overwrites an earlier one.
                    // Example: [{pos:"1",label:"Rate",action:"x"}] sets sureText to "Rate" and
                    // sureAction to "x".
                    when (pos?.toIntOrNull()) {
                        0 -> {
                            // A null or empty label here hides the title view below.
                            title = label
                        }
                        1 -> {
                            sureText = label
                            sureAction = action
                        }
                        2 -> {
                            cancelText = label
                            cancelAction = action
                        }
                    }
                }
            }
        }
        (findCachedView(R.id.market_support_title) as TextView).visibility =
            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        (findCachedView(R.id.market_support_sure_btn) as TextView).visibility =
            if (sureText.isNullOrEmpty()) View.GONE else View.VISIBLE
        (findCachedView(R.id.market_support_cancel_btn) as TextView).visibility =
            if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        (findCachedView(R.id.market_support_title) as TextView).text = title ?: ""
        (findCachedView(R.id.market_support_sure_btn) as TextView).text = sureText ?: ""
        (findCachedView(R.id.market_support_cancel_btn) as TextView).text = cancelText ?: ""
        (findCachedView(R.id.market_support_sure_btn) as TextView).setOnClickListener(this)
        (findCachedView(R.id.market_support_cancel_btn) as TextView).setOnClickListener(this)
        (findCachedView(R.id.iv_close) as ImageView).setOnClickListener(this)

        // todayNum is set to 1 rather than incremented, while allNum grows by one per call.
        todayNum = 1
        allNum++
        showTime = WelderexAppEnvApi.ts.toLong()
    }
    /**
     * Fills the parent in both dimensions and passes 0.7f as the third value to the base class.
     */
    override fun getDialogSize(): Triple<Int, Int, Float>? {
        return Triple(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.7f)
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_market_support_layout
    }

    override fun initView() {
    }
    /**
     * getView() is null until the layout is inflated, so a call made earlier returns null and
     * caches nothing.
     */
    fun findCachedView(viewId: Int): View? {
        // 先从缓存看
        var view = viewCache[viewId]
        if (null == view) {
            view = getView()?.findViewById(viewId)
            view?.let { viewCache[viewId] = it } // 存到缓存
        }
        return view
    }
    override fun onClick(view: View?) {
        // A null view ends the handler without acting.
        val id = view?.id ?: return
        when (id) {
            R.id.market_support_sure_btn -> {
                // The match is exact and case-sensitive, and a null action fails it, so the dialog
                // stays open without opening the market.
                if (!sureAction.equals("market", false))
                    return
                WelderexAppMarketApi.openMarket()
                dismiss()
                // After the market is opened, allNum is overwritten with 2 instead of being
                // incremented.
                allNum = 2
            }
            R.id.market_support_cancel_btn -> {
                if (!cancelAction.equals("feedback", false))
                    return
                // The feedback page opens only while the fragment is attached to an activity, but
                // the dialog is dismissed either way.
                activity?.let {
                    WelderexUserPolicyApi.showFeedbackPage(it)
                }
                dismiss()
            }
            R.id.iv_close -> {
                dismiss()
            }
        }
    }
}
