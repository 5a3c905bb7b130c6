/*
 * Deprecated base fragment that inflates its view from a BindingConfig through data binding and
 * exposes it as binding. onCreateView clears the view cache, inflates the layout, ties it to the
 * view lifecycle and binds the config's ViewModel and map entries. onViewCreated then calls
 * bindViews, observeData and loadData in that order. findCachedView resolves ids against the
 * current root view and memoizes hits in viewCache5.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import welderex.hub.BindingConfig

@Deprecated(message = "用更好用的VMDB版本")
abstract class BaseBindingFragment : BaseFragment() {
    abstract fun getBindingConfig(): BindingConfig?

    val viewCache5 = mutableMapOf<Int, View?>() //存储View
    open var binding: ViewDataBinding? = null//给子类看
    /**
     * Fixed at 0, because the layout comes from the BindingConfig.
     */
    final override fun getLayoutResId(): Int = 0

    override fun findCachedView(resId: Int): View? {
        var view = viewCache5[resId]
        if (view == null) {
            // Returns null, and caches nothing, when no view exists yet or it has been destroyed.
            val v = getView() ?: return null
            view = v.findViewById<View>(resId)
            if (view != null) {
                viewCache5[resId] = view
            }
        }
        return view
    }


    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        bindViews()
        observeData()
        loadData()
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cleared for each new view so that lookups never return views from an earlier view tree.
        viewCache5.clear()
        val bindingConfig = getBindingConfig()
        bindingConfig?.let { config ->
            val baseBinding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                config.layoutId,
                container,
                false
            )
            // The view lifecycle, not the fragment, owns the observers, so they stop when the view
            // is destroyed even if the fragment survives.
            baseBinding.lifecycleOwner = this@BaseBindingFragment.viewLifecycleOwner
            //*****1.绑定ViewModel*****
            baseBinding.setVariable(79, config.viewModel)
            //2.动态绑定其他页面*****
            val hashMap: SparseArray<Any> = config.map
            // Each pass sets every map entry by key, and there are size()+1 passes.
            repeat(hashMap.size() + 1) { _ ->
                repeat(hashMap.size()) {
                    val viewName = hashMap.keyAt(it)
                    val filedValue = hashMap.valueAt(it)
                    baseBinding.setVariable(viewName, filedValue)
                }
            }
            binding = baseBinding
            return baseBinding.root
        }
        // Reached only when getBindingConfig returns null; the fragment then has no view and
        // binding stays unset.
        return null
    }

}
