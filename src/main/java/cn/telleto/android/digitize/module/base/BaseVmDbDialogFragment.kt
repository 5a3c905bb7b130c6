package cn.telleto.android.digitize.module.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import welderex.hub.GenericTypeHelper

/**
 *@desc 基本Vnd的 DialogFragment
 *
 */
abstract class BaseVmDbDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseDialogFragment() {

    lateinit var mDatabind: DB
    lateinit var viewModel: VM

    /** The view model and binding under the other names subclasses and their split-out parts use. */
    val mViewModel: VM get() = viewModel
    fun viewModel(): VM = viewModel
    val mBind: DB get() = mDatabind
    val databind: DB get() = mDatabind
    @get:JvmName("bindingValue")
    val binding: DB get() = mDatabind
    fun getBinding(): DB = mDatabind
    fun requireBinding(): DB = mDatabind
    fun dataBinding(): DB = mDatabind

    private var viewModelProvider: ViewModelProvider? = null

    /**
     *主要为 viewModelProvider 服务,
     * 将 viewModelProvider 与 Fragment 的 Activity生命周期绑定
     * @return VM
     */
    fun <VM : ViewModel> getActivityViewModel(clazz: Class<VM>): VM {
        // ViewModelProvider为空, 与activity生命周期相同, 可共享数据
        if (viewModelProvider == null) {
            // Created once and cached. Models come from the host activity's store, so they are
            // shared with that activity and its other fragments.
            viewModelProvider = ViewModelProvider(requireActivity())
        }
        return viewModelProvider?.get(clazz)!!
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 创建数据绑定类
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // 当前Fragment可以观察LiveData数据的变化，以及以DataBinding的形式刷新UI
        mDatabind.lifecycleOwner = this.viewLifecycleOwner
        return mDatabind.root
    }

    /**
     * viewModel is set before AppBaseDialogFragment.onViewCreated runs initViews and initData;
     * initObservers runs after them.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * 将数据与UI绑定放在View之后
         */
        // ViewModel
        @Suppress("UNCHECKED_CAST")
        val vmClazz: Class<VM> = GenericTypeHelper.getTypeArgument(this) as Class<VM>
        // Scoped to this fragment, separate from the instances getActivityViewModel returns.
        viewModel = ViewModelProvider(this).get(vmClazz)
        // The layout's variables, before the views are set up.
        bindView()

        // 初始化要显示的控件, 加载数据 (AppBaseDialogFragment runs initView/initViews, then initData)
        super.onViewCreated(view, savedInstanceState)
        // create observer
        initObservers()
        initObserver()
        initObserve()
        createObserver()

    }


    /**
     * 屏幕发生方向变化时触发,
     * 这里主要用来改变dialog 的宽高
     * @param newConfig Configuration
     */
    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the window size after the orientation changes.
        applyDialogLayout(getDialogSize())
    }


    /** Binds the layout's variables (click handlers, view model); runs before initViews. */
    open fun bindView() = initViewsBind()

    /** The other name of [bindView] some subclasses override. */
    open fun initViewsBind() {}

    /** The colour of resource [res] in this dialog's context. */
    fun resolveColor(res: Int): Int = androidx.core.content.ContextCompat.getColor(requireContext(), res)

    /** Other names of [initObservers] used by subclasses; they run right after it. */
    open fun initObserver() {}

    open fun initObserve() {}

    open fun createObserver() {}

    /** Width and height (null: the default, full width and wrapped height) and dim amount. */
    open fun getWindowSize(): Triple<Int?, Int?, Float>? = null

    override fun getDialogSize(): Triple<Int, Int, Float>? = getWindowSize()?.let {
        Triple(it.first ?: ViewGroup.LayoutParams.MATCH_PARENT, it.second ?: ViewGroup.LayoutParams.WRAP_CONTENT, it.third)
    } ?: super.getDialogSize()

    /** The view model of class [clazz] shared with the host activity. */
    fun <T : ViewModel> obtainViewModel(clazz: Class<T>): T = getActivityViewModel(clazz)

    fun <T : ViewModel> getSharedViewModel(clazz: Class<T>): T = getActivityViewModel(clazz)

    /** The layout; subclasses give it here or through getLayoutId. */
    open fun getLayoutRes(): Int = 0

    override fun getLayoutId(): Int = getLayoutRes()

    fun getDefaultValue(): Int {
        return 0
    }

    /**
     *  加载数据
     */
    override fun initData() {}

    /**
     *  子类需要显示的控件
     */
    override fun initViews() {}

    /**
     *  初始化监听View,  这里可以监听 ViewModel 中需要与 UI 交互的数据
     */
    open fun initObservers() {}


    /**
     * Final and empty, so subclasses cannot hook this step.
     */
    fun onPostCreate() {

    }

    fun onPreDestroyView() {
    }
}
