package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import cn.telleto.android.digitize.module.home.vm.MainPadHomeViewModel
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.AccountLoginHelper
import welderex.hub.GenericTypeHelper

/**
 * Fragment base that inflates a data-binding layout and creates a fragment-scoped view model from
 * the subclass's VM type argument.
 */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment() {
    lateinit var viewModel: VM

    lateinit var mDatabind: DB

    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance.
     */
    val homeViewModel by activityViewModels<MainPadHomeViewModel>()

    abstract fun getLayoutId(): Int

    abstract override fun initData()

    /** initData runs from onViewCreated once the view model is set, not from here. */
    override fun loadData() {}

    final override fun getDefaultStatus(): Int = 0

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent stays false because the fragment manager adds the returned root itself.
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Ties bound observers to the view lifecycle, so they stop in onDestroyView.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onDestroyView() {
        viewModel.setLifecycleAlive(false)
        viewModel.stopAudioListPlay()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        // The view model class is resolved from the VM type argument of the subclass
        viewModel = ViewModelProvider(this)[GenericTypeHelper.getTypeArgument(this)]
        // Runs after viewModel is assigned, so initViews, initData and initListeners may call
        // getViewModel().
        initViews()
        initData()
        initListeners()
    }

    fun getViewModel(): VM = viewModel

    fun getDataBinding() = mDatabind

    fun requireLogin(
        block: () -> Unit
    ) {
        if (WelderexAppAccountApi.isLogin()) {
            block.invoke()
        } else {
            // Not logged in: open the account page instead of running the block
            AccountLoginHelper.prepareLogin()
            BaseApplication.openAccount(activity, null, null, null)
        }
    }
}
