/*
 * Base activity whose content view comes from a BindingConfig rather than from a layout id.
 * setupContentView inflates the config's layout through data binding, binds the config's ViewModel
 * and extra variables, and keeps the result in dataBinding for subclasses. findCachedView memoizes
 * findViewById lookups in viewCache4, and bindListeners forwards to setListeners.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import welderex.hub.BindingConfig

abstract class BaseBindingActivity : BaseActivity() {
    /**
     * Only non-null lookups are stored, so an id that is not found is searched for again on every
     * call.
     */
    val viewCache4: MutableMap<Int, View?> = mutableMapOf() //存储View
    var dataBinding: ViewDataBinding? = null

    abstract fun getBindingConfig(): BindingConfig?

    /** The page's listeners under the name some pages use, set once the views exist. */
    open fun setListeners() {}

    override fun bindListeners() {
        setListeners()
    }

    /**
     * Returns 0 because setupContentView takes the layout id from getBindingConfig instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun findCachedView(viewId: Int): View? {
        var view = viewCache4[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache4[viewId] = view
            }
        }
        return view
    }

    /**
     * 初始化界面: AppBaseActivity.onCreate calls this, then initView and initData.
     */
    override fun setupContentView() {
        val bindingConfig = getBindingConfig()
        // With no config the layout id falls back to 0.
        val layoutId = bindingConfig?.layoutId ?: 0
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId)
        //管理观察者
        binding?.lifecycleOwner = this
        //*****1.绑定ViewModel*****
        binding?.setVariable(79, bindingConfig?.viewModel)
        //*****2.动态绑定其他页面*****
        val hashMap: SparseArray<Any>? = bindingConfig?.map
        // Each map key is a binding variable id, and its value is set on that variable.
        // SparseArray walks keys in ascending order, so with keys 3 and 7, variable 3 is set
        // first.
        if (hashMap != null) {
            var index = 0
            val size = hashMap.size()
            while (index < size) {
                val viewName = hashMap.keyAt(index)
                val fieldValue = hashMap.valueAt(index)
                binding?.setVariable(viewName, fieldValue)
                index++
            }
        }
        // Stored last, so dataBinding stays null until every variable has been set.
        this.dataBinding = binding
    }
}
