/*
 * ViewPager adapter for a first-run guide that builds one page per image resource id. Each page
 * inflates item_guide_page, shows its image and shows the start button only on the last page. That
 * button reports the page view's selected state to onStartClick. The inflated view is added to the
 * container and returned, and that same object is later removed in destroyItem and matched in
 * isViewFromObject.
 */
package welderex.hub

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.init.ui.InitActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * 首次使用APP的引导界面
 */
internal class GuidePagerAdapter(
    private val imageResIds: List<Int>?, activity: InitActivity
) : PagerAdapter() {
    /** BaseActivity 对象 */
    private val mActivity: BaseActivity = activity

    /** 加载item中的布局 */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // 加载新的页面布局
        val inflate = mActivity.layoutInflater.inflate(R.layout.item_guide_page, null)

        inflate.findViewById<ImageView>(R.id.iv_guide).run {
            // getCount is 0 for a null list, so no position is requested in that case.
            setImageResource(imageResIds!![position])
        }

        inflate.findViewById<Button>(R.id.btn_start).run {
            // With 3 images, only position 2 shows the button.
            visibility = if (position == getCount() - 1) View.VISIBLE else View.GONE
            setOnClickListener {
                onStartClick?.invoke(inflate.isSelected)
            }
        }

        // 添加到指定的容器中
        container.addView(inflate, 0)
        return inflate
    }

    /** 销毁指定位置的对象,销毁的是容器中加载对象 */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
    /** 返回数据的个数 */
    override fun getCount(): Int {
        return imageResIds?.size ?: 0
    }

    /** 判断是否由对象生成界面 */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /** 开始按钮点击回调 */
    public var onStartClick: ((Boolean) -> Unit)? = null
}
