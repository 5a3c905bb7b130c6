/*
 * Base for dialog fragments whose view is a data binding. onCreateView inflates the VB binding
 * with inflateFragmentBinding and gives it the view's lifecycle owner, so LiveData in the layout
 * follows the fragment view. It then returns the root as rootView. getLayoutId returns -1 instead
 * of a layout id.
 */
package cn.telleto.android.digitize.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.inflateFragmentBinding

abstract class BaseViewBindingDialogFragment<VB : ViewDataBinding> : BaseDialogFragment() {
    protected var binding: VB? = null

    override fun getLayoutId(): Int {
        return -1
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        WelderexLogApi.debug(logTag, "[LIFECYCLE]=${this::class.java.simpleName} --> onCreateView(${activity?.javaClass?.simpleName})")
        binding = inflateFragmentBinding<VB>(layoutInflater, container)?.apply {
            lifecycleOwner = viewLifecycleOwner
        }

        // The !! throws if inflateFragmentBinding returned null.
        rootView = binding!!.root

        return rootView
    }
}
