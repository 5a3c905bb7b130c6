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

    lateinit var viewModel: VM
    lateinit var mDatabind: DB

    /**
     * 如果需要用户登录才访问的方法,
     * 可以用该方法代替
     * @param callback 访问的方法
     */
    fun requireLogin(callback: Callback) {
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
        super.onCreate(savedInstanceState)
        // 创建数据绑定
        mDatabind = DataBindingUtil.setContentView(this, getLayoutResId())
        mDatabind.lifecycleOwner = this

        //获取泛型参数 viewModel  取泛型第一个类型
        val vmClazz: Class<VM> = GenericTypeHelper.getTypeArgument(this)
        // Scoped to this activity, so the same instance is returned across configuration changes.
        viewModel = ViewModelProvider(this)[vmClazz]

        //初始化控件
        initViews()

        // 观察数据, 与 UI 数据绑定
        createObserver()

        //获取加载数据
        loadData()
    }


    /**
     *  Initialize View
     */
    abstract fun initViews()

    /**
     * 不再通过子类手动传入
     */
    @LayoutRes
    final override fun getDefaultValue(): Int {
        // The layout comes from getLayoutResId instead.
        return 0
    }

    abstract fun getLayoutResId(): Int
}
