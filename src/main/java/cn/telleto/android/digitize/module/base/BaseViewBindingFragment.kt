/*
 * Base fragment that gets its ViewDataBinding from inflateFragmentBinding and drives page setup in
 * a fixed order. onCreateView clears the view cache, inflates, stores the binding as VB and ties
 * it to the view lifecycle. onViewCreated tints whichever toolbar views the layout contains, then
 * calls bindViews, setupViews, initViews, initAdapter and loadData5 in that order. findCachedView
 * memoizes lookups on the current root in viewCache6.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.inflateFragmentBinding

abstract class BaseViewBindingFragment<VB : ViewDataBinding> : BaseFragment() {
    open var binding: VB? = null
    /**
     * Returns -1 here, because the view is built from the binding, not from a layout id.
     */
    override fun getLayoutResId(): Int = -1
    val viewCache6 = mutableMapOf<Int ,View>()

    override fun findCachedView(resId: Int): View? {  //FIND_CACHED VIEW
        var view = viewCache6[resId]
        if (view == null) {
            // A missing or destroyed view gives null, and nothing is cached.
            val v = getView() ?: return null
            view = v.findViewById(resId)
            if (view != null) viewCache6[resId] = view
        }
        return view
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared for each view so that cached entries never point into a previous view tree.
        viewCache6.clear()
        val databinding: ViewDataBinding? =
            inflateFragmentBinding(this.layoutInflater, container)
        binding = databinding as VB
        // Observers end with the view's lifecycle, not the fragment's.
        databinding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }


    final override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // The title color and the color for the icons and right-hand texts both resolve the same
        // selector resource.
        val bgc = getColorCompat(R.color.color_font_toolbar_selector)
        val tittleTextColor =
            getColorCompat(R.color.color_font_toolbar_selector)

        // Any of these ids missing from the layout yields null; the text views below are guarded
        // with ?. for that case.
        val ivBack = root.findViewById<ImageView>(R.id.iv_back)
        val ivRight1 = root.findViewById<ImageView>(R.id.iv_toolbar_right1)
        val ivRight2 = root.findViewById<ImageView>(R.id.iv_toolbar_right2)
        val tvTittle = root.findViewById<TextView>(R.id.tv_toolbar_title)
        val text1 = root.findViewById<TextView>(R.id.tv_toolbar_right1)
        val text2 = root.findViewById<TextView>(R.id.tv_toolbar_right2)
        WelderexAppUiApi.setTint(ivBack, tittleTextColor)
        WelderexAppUiApi.setTint(ivRight1, tittleTextColor)
        WelderexAppUiApi.setTint(ivRight2, tittleTextColor)
        tvTittle?.setTextColor(bgc)
        text1?.setTextColor(tittleTextColor)
        text2?.setTextColor(tittleTextColor)

        // These hooks run after tinting, so subclasses see toolbar views that are already tinted.
        bindViews()
        setupViews()
        initViews()
        initAdapter()
        loadData5()
    }

    /** The page's views; subclasses set them up here, in initViews, or both. */
    open fun setupViews() {}

    /** Observers and views set up after setupViews. */
    open fun initViews() {}

    /** The page's list adapter, set up after initViews. */
    open fun initAdapter() {}
}
