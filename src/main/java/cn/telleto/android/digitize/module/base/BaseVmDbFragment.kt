package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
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
    /** Set in onViewCreated from the VM type argument. */
    lateinit var vmInstance: VM

    /** Subclasses that keep their own view model of a VM subtype override this. */
    open val viewModel: VM get() = vmInstance

    lateinit var mDatabind: DB

    /** The view model and binding under the other names subclasses and their split-out parts use. */
    val mViewModel: VM get() = viewModel
    val vm: VM get() = viewModel
    @get:JvmName("bindingValue")
    val binding: DB get() = mDatabind
    fun getBinding(): DB = mDatabind
    fun binding(): DB = mDatabind
    fun requireBinding(): DB = mDatabind
    @get:JvmName("dataBindingValue")
    val dataBinding: DB get() = mDatabind
    fun dataBinding(): DB = mDatabind
    val viewDataBinding: DB get() = mDatabind
    val mDataBinding: DB get() = mDatabind

    /**
     * Scoped to the host activity, so every fragment of that activity shares one instance.
     */
    val homeViewModel by activityViewModels<MainPadHomeViewModel>()

    /** initData runs from onViewCreated once the view model is set, not from here. */
    override fun loadData() {}

    /** When a subclass gives its layout here, AppBaseFragment also runs bindViews and loadData. */
    override fun getLayoutResId(): Int = 0

    private var dataLoaded = false

    /** Run from onViewCreated once the view model is set: initViews, then initData, then initListeners. */
    open fun initViews() {}

    /** Sets the binding's variables once the binding and the view model exist (as in BaseVmDbActivity). */
    open fun initBinding() {}

    /** Sets the page's statistics name, before its views are set up. */
    open fun initPageName() {}

    /** Sets up the page's list, right after [initViews]. */
    open fun setupList() {}

    open fun initListeners() {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent stays false because the fragment manager adds the returned root itself.
        val layout = getLayoutId().takeIf { it > 0 } ?: getLayoutResId()
        mDatabind = DataBindingUtil.inflate(inflater, layout, container, false)
        // Ties bound observers to the view lifecycle, so they stop in onDestroyView.
        mDatabind.lifecycleOwner = viewLifecycleOwner
        return mDatabind.root
    }

    override fun onDestroyView() {
        vmInstance.setLifecycleAlive(false)
        vmInstance.stopAudioListPlay()
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model class is resolved from the VM type argument of the subclass; it is set
        // before AppBaseFragment.onViewCreated, which may run bindViews and loadData.
        vmInstance = ViewModelProvider(this)[GenericTypeHelper.getTypeArgument(this) as Class<VM>]
        initBinding()
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requestApplyInsets(view)
        // AppBaseFragment runs bindViews (and loadData once) only for a layout from
        // getLayoutResId; for the other layouts they run here, the same way.
        if (getLayoutResId() <= 0) {
            bindViews()
            if (!dataLoaded) {
                dataLoaded = true
                loadData()
            }
        }
        // Runs after viewModel is assigned, so initViews, initData and initListeners may call
        // getViewModel().
        initPageName()
        initViews()
        setupList()
        initData()
        initListeners()
        // As in BaseVmDbActivity: the observers once the views are set up, then the page's data.
        createObserver()
        observeState()
        initObserver()
        loadData5()
    }

    /** Observers of the view model, registered once the views are set up (by default [observeData]). */
    open fun createObserver() {
        observeData()
    }

    open fun observeState() {}

    open fun initObserver() {}

    /** The view model of class [clazz] shared with the host activity. */
    fun <T : ViewModel> obtainViewModel(clazz: Class<T>): T = ViewModelProvider(requireActivity())[clazz]

    fun <T : ViewModel> getSharedViewModel(clazz: Class<T>): T = obtainViewModel(clazz)

    fun <T : ViewModel> createViewModel(clazz: Class<T>): T = obtainViewModel(clazz)

    @JvmName("viewModelOf")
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
