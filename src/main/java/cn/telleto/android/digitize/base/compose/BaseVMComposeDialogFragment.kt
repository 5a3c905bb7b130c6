package cn.telleto.android.digitize.base.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.databinding.FragmentSimpleComposeBinding
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import com.welderex.framework.base.AppBaseViewModel
import welderex.hub.GenericTypeHelper

/**
 * Dialog fragment whose UI is the Compose Content; the VM class is resolved from this class's type
 * argument.
 */
abstract class BaseVMComposeDialogFragment<VM : AppBaseViewModel> : BaseDialogFragment() {
    /**
     * if you need to use this model in the fragment (except for [initViews] method),
     * you make sure the viewModel has be assigned before using it
     * (this is one option, you can use the way you want)
     */
    var binding: FragmentSimpleComposeBinding? = null
    lateinit var viewModel: VM

    /** The dialog's Compose UI: [setComposeContent] unless a subclass draws it here itself. */
    @Composable
    open fun Content() {
        setComposeContent()
    }

    /** The dialog's Compose UI, under the name some dialogs use. */
    @Composable
    open fun setComposeContent() {}

    override fun initViews() {}

    /** The dialog's data is loaded by [loadData], once the view model exists, not here. */
    override fun initData() {}

    /** Loads the dialog's data; runs once the view model is set and the views are set up. */
    open fun loadData() {}

    /** Runs each time the dialog comes on screen and goes off it. */
    open fun onShow() {}

    open fun onHide() {}

    override fun onStart() {
        super.onStart()
        onShow()
    }

    override fun onStop() {
        onHide()
        super.onStop()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentSimpleComposeBinding.inflate(inflater)
        this.binding = binding
        // Content is set here but composes only once the view is attached.
        binding?.composeRoot?.setContent {
            Content()
        }
        return this.binding?.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is assigned only here, after onCreateView returns; initViews always runs after
        // it.
        viewModel = ViewModelProvider(this)[
            GenericTypeHelper.getTypeArgument(this) as Class<AppBaseViewModel>] as VM

        initViews()
        loadData()
    }

    final override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Both hooks are final no-ops, so subclasses cannot override them.
     */
    final override fun onPrepare() {}

    final override fun onRelease() {}
}
