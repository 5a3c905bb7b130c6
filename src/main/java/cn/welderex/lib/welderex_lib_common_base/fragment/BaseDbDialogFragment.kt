// Stand-in for the common-base data-binding dialog fragment (module not in the tree): the members its subclasses use.
package cn.welderex.lib.welderex_lib_common_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.welderex.framework.ui.dialog.BaseLoadingDialog

/**
 * A dialog fragment whose content is a data-binding layout. Subclasses name the layout with one
 * of getLayoutId / getLayoutResId / getContentLayoutId / getContentLayoutRes and may give the
 * window size (width, height, dim amount) with getWindowDimensions or getDialogSize. After the
 * view is created the hooks run in this order: onBindingPrepared, initParams, initDataBind,
 * initView, initViews, setupViews, initListeners, setupObservers, onViewsReady, onDataLoaded,
 * onPostBinding.
 */
abstract class BaseDbDialogFragment<VB : ViewDataBinding> : DialogFragment() {

    private var _binding: VB? = null

    /** The binding of the dialog's view; set from onCreateView on. */
    val binding: VB
        get() = requireBinding()

    fun requireBinding(): VB = _binding ?: throw IllegalStateException("binding used outside the view's life")

    private var loadingDialog: BaseLoadingDialog? = null

    /** Shows a loading dialog with [messageId] over this dialog (or updates the one showing). */
    fun showLoading(messageId: Int, cancelable: Boolean): BaseLoadingDialog? {
        val ctx = context ?: return null
        val current = loadingDialog
        if (current != null && current.isShowing) {
            current.setMessage(getString(messageId))
            return current
        }
        return BaseLoadingDialog(ctx, getString(messageId), cancelable).also {
            loadingDialog = it
            it.show()
        }
    }

    fun hideLoading() {
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        loadingDialog = null
    }

    open fun getLayoutId(): Int = 0
    open fun getLayoutResId(): Int = 0
    open fun getContentLayoutId(): Int = 0
    open fun getContentLayoutRes(): Int = 0

    open fun getWindowDimensions(): Triple<Int, Int, Float>? = null
    open fun getDialogSize(): Triple<Int, Int, Float>? = null

    private fun layoutId(): Int = listOf(getLayoutId(), getLayoutResId(), getContentLayoutId(), getContentLayoutRes())
        .firstOrNull { it != 0 } ?: throw IllegalStateException("no layout for ${javaClass.simpleName}")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b: VB = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        b.lifecycleOwner = viewLifecycleOwner
        _binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingPrepared()
        initParams()
        initDataBind()
        initView()
        initViews()
        setupViews()
        initListeners()
        setupObservers()
        onViewsReady()
        onDataLoaded()
        onPostBinding()
    }

    override fun onStart() {
        super.onStart()
        val size = getWindowDimensions() ?: getDialogSize() ?: return
        dialog?.window?.let { window ->
            window.setLayout(size.first, size.second)
            window.setDimAmount(size.third)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun onBindingPrepared() {}
    open fun initParams() {}
    open fun initDataBind() {}
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun initListeners() {}
    open fun setupObservers() {}
    open fun onViewsReady() {}
    open fun onDataLoaded() {}
    open fun onPostBinding() {}
}
