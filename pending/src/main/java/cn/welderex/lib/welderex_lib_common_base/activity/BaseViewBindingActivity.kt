package cn.welderex.lib.welderex_lib_common_base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseViewBindingActivity<VB : ViewDataBinding> : BaseCommonObserverActivity() {

    lateinit var mDataBinding: ViewDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        isInduced = true
        super.onCreate(savedInstanceState)
        // The binding exists before initView, initObserver and initData run, in that order.
        mDataBinding = DataBindingUtil.setContentView<VB>(this, getLayoutId())
        // Lets LiveData used in layout expressions update with this activity's lifecycle.
        mDataBinding.lifecycleOwner = this
        initView()
        initObserver()
        initData()
    }


    override fun getMenuId(): Int {
        return -1
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

}
