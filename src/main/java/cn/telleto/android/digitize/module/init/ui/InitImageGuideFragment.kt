/*
 * Shows the image guide pages in a ViewPager with a circle indicator, and sends the user home when
 * the adapter reports a start click.
 */
package cn.telleto.android.digitize.module.init.ui

import androidx.viewpager.widget.ViewPager
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.viewpagerindicator.CirclePageIndicator
import welderex.hub.InputTypeConfig
import welderex.hub.GuidePagerAdapter

class InitImageGuideFragment : BaseFragment() {
    private var adapter: GuidePagerAdapter? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_image_guide
    }

    override fun initData() {

    }

    override fun initView() {
        val pages = InputTypeConfig.imageGuidePages.toList()

        // The hard cast requires the host activity to be an InitActivity.
        adapter = GuidePagerAdapter(pages, activity as InitActivity)

        requireView().requireViewById<ViewPager>(R.id.viewpager).adapter = adapter

        val indicator = requireView().requireViewById<CirclePageIndicator>(R.id.indicator)
        indicator.setViewPager(requireView().requireViewById<ViewPager>(R.id.viewpager))

        // The click goes through the host's navigateToHome, which starts home and calls
        // finishPage. Nothing happens if the host is no longer an InitActivity.
        adapter?.onStartClick = { _ ->
            (activity as? InitActivity)?.navigateToHome()
        }
    }
}
