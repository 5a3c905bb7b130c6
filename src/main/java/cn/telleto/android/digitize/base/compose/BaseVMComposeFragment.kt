package cn.telleto.android.digitize.base.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.FragmentSimpleComposeBinding
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.base.AppBaseViewModel
import welderex.hub.ApplicationHolder
import welderex.hub.GenericTypeHelper

abstract class BaseVMComposeFragment<VM : ViewModel> : BaseFragment() {
    /**
     * if you need to use this model in the fragment (except for [initViews] method),
     * you make sure the viewModel has be assigned before using it
     * (this is one option, you can use the way you want)
     */
    @get:JvmName("viewModelValue")
    lateinit var viewModel: VM

    /** The view model under the call forms subclasses and their split-out parts use. */
    fun viewModel(): VM = viewModel
    fun getViewModel(): VM = viewModel

    final override fun getLayoutResId(): Int {
        return 0
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentSimpleComposeBinding.inflate(inflater)
        // Insets are not consumed by this view, so other views still receive them.
        binding.composeRoot.consumeWindowInsets = false
        binding.composeRoot.setContent {
            Content()
        }
        return binding.root
    }

    @Composable
    abstract fun Content()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel class is the VM type argument resolved at runtime, scoped to this
        // fragment.
        val request = ViewModelProvider(this)[GenericTypeHelper.getTypeArgument(this) as Class<ViewModel>]

        viewModel = request as VM

        // This order holds: beforeInitViews, initViews, afterInitViews, all after viewModel is
        // set.
        beforeInitViews()
        initViews()
        afterInitViews()
    }

    open fun beforeInitViews() {}

    open fun initViews() {}

    open fun afterInitViews() {}

    /**
     * Runs runnable only when logged in; otherwise calls openAccount and runnable is never run.
     */
    fun runIfLoggedIn(runnable: () -> Unit) {
        if (WelderexAppAccountApi.isLogin()) {
            runnable.invoke()
        } else {
            ApplicationHolder.getApplication()
            BaseApplication.openAccount(activity, null, null, null)
        }
    }
}
