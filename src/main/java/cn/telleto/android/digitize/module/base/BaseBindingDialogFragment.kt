/*
 * Base dialog fragment that builds its view from a BindingConfig through data binding and offers
 * ViewModels scoped to the fragment. onCreateView inflates the config's layout without attaching
 * it, makes the fragment its lifecycle owner and sets each entry of the config's map as a binding
 * variable. getViewModel creates its provider on first use.
 */
package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import welderex.hub.BindingConfig

abstract class BaseBindingDialogFragment : BaseDialogFragment() {
    abstract fun getBindingConfig(): BindingConfig?

    var viewModelProvider: ViewModelProvider? = null

    final override fun getLayoutId(): Int = 0

    /**
     * The provider is built once and reused, so two calls with the same class return the same
     * instance from this fragment's ViewModel store.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T {
        if (viewModelProvider == null) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider?.get(clazz)!!
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val config = getBindingConfig()
        // A null config throws NullPointerException here, before anything is inflated.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            config?.layoutId!!,
            container,
            false
        )
        binding.lifecycleOwner = this@BaseBindingDialogFragment
        //*****动态绑定其他页面*****
        val hashMap: SparseArray<Any> = config.map
        // The inner loop sets every map entry by key, and the outer loop repeats that walk
        // size()+1 times; an empty map sets nothing.
        repeat(hashMap.size() + 1) { _ ->
            repeat(hashMap.size()) {
                val viewName = hashMap.keyAt(it)
                val filedValue = hashMap.valueAt(it)
                binding.setVariable(viewName, filedValue)
            }
        }
        return binding.root
    }

}
