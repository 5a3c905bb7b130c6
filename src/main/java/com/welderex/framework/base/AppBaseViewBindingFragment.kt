package com.welderex.framework.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welderex.framework.api.WelderexAppUiApi
import java.lang.reflect.ParameterizedType

/**
 * Fragment base whose view is the view binding named by its type argument (inflated with the
 * binding class's static inflate(LayoutInflater, ViewGroup, boolean)); after the view exists it runs
 * initViews/initView, initObserver, initListener and initData.
 */
abstract class AppBaseViewBindingFragment<VB : Any> : AppBaseFragment() {

    lateinit var binding: VB

    /** The binding under the other names subclasses use. */
    val viewBinding: VB get() = binding
    val mViewBinding: VB get() = binding

    override fun getLayoutResId(): Int = 0

    open fun initViews() {}

    open fun initView() {}

    open fun initObserver() {}

    /** Puts the page's input panel in place; pages with one override it. */
    open fun attachInputPanel() {}

    open fun initListener() {}

    open fun initData() {}

    /** Shows a short tip about an operation (a toast). */
    fun operationTip(message: String?) = WelderexAppUiApi.showToast(message)

    override fun loadData() {}

    override fun bindViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflated = inflateBinding(inflater, container) ?: return super.onCreateView(inflater, container, savedInstanceState)
        binding = inflated
        return inflated.javaClass.getMethod("getRoot").invoke(inflated) as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::binding.isInitialized) return
        initViews()
        initView()
        initObserver()
        initListener()
        initData()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val arg = generic.actualTypeArguments.firstOrNull { it is Class<*> && it != Any::class.java }
                if (arg is Class<*>) {
                    val inflate = try {
                        arg.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    } catch (e: NoSuchMethodException) {
                        null
                    } ?: return null
                    return inflate.invoke(null, inflater, container, false) as VB
                }
            }
            type = type.superclass
        }
        return null
    }
}
