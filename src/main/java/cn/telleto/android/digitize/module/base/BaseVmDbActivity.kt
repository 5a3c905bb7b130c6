package cn.telleto.android.digitize.module.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import cn.telleto.android.digitize.app.BaseApplication
import com.welderex.framework.api.WelderexAppAccountApi
import welderex.hub.AppContextProvider
import welderex.hub.Callback
import welderex.hub.GenericTypeHelper

/**
 *@desc 封装基本的 viewModel 和 Databind
 *
 */

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity() {

    @get:JvmName("viewModelValue")
    lateinit var viewModel: VM
    lateinit var mDatabind: DB

    /** The view model and binding under the other names subclasses and their split-out parts use. */
    val mViewModel: VM get() = viewModel
    val vm: VM get() = viewModel
    fun getViewModel(): VM = viewModel
    @get:JvmName("bindingValue")
    val binding: DB get() = mDatabind
    fun getBinding(): DB = mDatabind
    fun binding(): DB = mDatabind
    @get:JvmName("dataBindingValue")
    val dataBinding: DB get() = mDatabind
    fun getDataBinding(): DB = mDatabind
    val databind: DB get() = mDatabind
    val viewDataBinding: DB get() = mDatabind

    /**
     * 如果需要用户登录才访问的方法,
     * 可以用该方法代替
     * @param callback 访问的方法
     */
    fun requireLogin(callback: () -> Unit) {
        // The callback runs only when already logged in. Otherwise the account screen opens and
        // this callback is never invoked.
        if (WelderexAppAccountApi.isLogin()) {
            callback.invoke()
        } else {
            AppContextProvider.getContext()
            BaseApplication.openAccount(this, null, null, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AppBaseActivity.onCreate sets the content through setupContentView below, then runs
        // initViews, initView, initData and loadData.
        super.onCreate(savedInstanceState)

        // 观察数据, 与 UI 数据绑定
        createObserver()
        observeViewModel()
        initObserver()
        observeData()
    }

    /** Creates the binding and the view model before the subclass's views are set up. */
    override fun setupContentView() {
        // 创建数据绑定
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId().takeIf { it > 0 } ?: getLayoutResId().takeIf { it > 0 } ?: getBindingConfig())
        mDatabind.lifecycleOwner = this

        //获取泛型参数 viewModel  取泛型第一个类型
        @Suppress("UNCHECKED_CAST")
        val vmClazz: Class<VM> = GenericTypeHelper.getTypeArgument(this) as Class<VM>
        // Scoped to this activity, so the same instance is returned across configuration changes.
        viewModel = ViewModelProvider(this)[vmClazz]
        readIntentExtras()
        loadBookData()
        // The binding's variables and views, before initViews, initView and initData run.
        initBinding()
        bindViews()
        setupToolbar()
        setupViews()
    }

    /** The page that opened this one, as given in the launch intent's "EXTRA_PAGE" extra. */
    val pageSource: String? get() = intent?.getStringExtra("EXTRA_PAGE")

    /** Reads the launch intent's extras, once the view model exists and before the views are set up. */
    open fun readIntentExtras() {}

    /** Reads the book the page was opened for and starts loading it, once the view model exists. */
    open fun loadBookData() {}

    /** Observers of the view model, registered once the views are set up. */
    open fun createObserver() {}

    open fun observeViewModel() {}

    open fun initObserver() {}

    /** The page's observers under the name some pages use, registered after the others. */
    open fun observeData() {}

    /** Sets the binding's variables once the binding and the view model exist. */
    open fun initBinding() {}

    open fun bindViews() {}

    /** The page's layout under the name some pages give it (used when getLayoutId/getLayoutResId give none). */
    open fun getBindingConfig(): Int = 0

    /** The page's toolbar and its views, set up right after [bindViews]. */
    open fun setupToolbar() {}

    open fun setupViews() {}


    /**
     * 不再通过子类手动传入
     */
    @LayoutRes
    fun getDefaultValue(): Int {
        // The layout comes from getLayoutId or getLayoutResId instead.
        return 0
    }
}
