/*
 * A container fragment that adds a lazily created HomeMainStudyFragment into fl_home_main_content
 * when views are bound. On data load it binds only the gift-promotion container, and only when the
 * host is a BaseActivity.
 */
package cn.telleto.android.digitize.module.home.ui

import android.widget.FrameLayout
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class HomeMainFragmentV6 : BaseFragment() {
    /**
     * The child fragment is created once per host instance, so later bindViews calls add that same
     * instance again.
     */
    private val studyFragment: HomeMainStudyFragment by lazy {
        HomeMainStudyFragment()
    }

    override fun bindViews() {
        addChildFragment(R.id.fl_home_main_content, studyFragment)
    }

    override fun isBackEnabled(): Boolean {
        return super.isBackEnabled()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_main_v6_layout
    }

    override fun loadData5() {
        if (activity is BaseActivity) {
            bindPromotionViews(
                view?.findViewById<FrameLayout>(R.id.iv_gift_promotion_container),
                null,
                null,
                null,
                null
            )
        }
    }
}
