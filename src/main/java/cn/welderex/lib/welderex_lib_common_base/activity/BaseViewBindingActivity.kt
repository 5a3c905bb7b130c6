package cn.welderex.lib.welderex_lib_common_base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseViewBindingActivity<VB : ViewDataBinding> : BaseCommonObserverActivity() {

    lateinit var mDataBinding: ViewDataBinding

    /** The binding as the subclass's type, under the names subclasses use. */
    @Suppress("UNCHECKED_CAST")
    fun getBinding(): VB = mDataBinding as VB
    @get:JvmName("bindingValue")
    val binding: VB get() = getBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        isInduced = true
        super.onCreate(savedInstanceState)
        // The binding exists before initView, initObserver, initListener and initData run, in that order.
        mDataBinding = DataBindingUtil.setContentView<VB>(this, getLayoutId())
        // Lets LiveData used in layout expressions update with this activity's lifecycle.
        mDataBinding.lifecycleOwner = this
        initView()
        initObserver()
        initListener()
        initData()
    }


    override fun getMenuId(): Int {
        return -1
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

}
