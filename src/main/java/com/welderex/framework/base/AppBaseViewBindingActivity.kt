package com.welderex.framework.base

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welderex.framework.api.WelderexAppAccountApi
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Activity base whose content is the view binding named by its type argument, inflated with the
 * binding class's static inflate(LayoutInflater).
 */
abstract class AppBaseViewBindingActivity<VB : ViewBinding> : AppBaseActivity() {

    @get:JvmName("bindingValue")
    lateinit var binding: VB

    fun getViewBinding(): VB = binding

    /** The binding under the other names subclasses and their split-out parts use. */
    fun getBinding(): VB = binding
    fun binding(): VB = binding
    fun requireBinding(): VB = binding
    @get:JvmName("viewBindingValue")
    val viewBinding: VB get() = binding

    /** The loading dialog under the names the account pages use. */
    fun showLoadingDialog(messageId: Int, cancelable: Boolean) = showLoading(messageId, cancelable)
    fun hideLoadingDialog() = hideLoading()

    /** The log tag under the other names subclasses use. */
    fun tag(): String = getTag()
    fun tagName(): String = getTag()

    /** The layout under the name some subclasses give it; the binding type decides what is inflated. */
    open val contentLayout: Int get() = 0

    /** Hooks run right after the binding becomes the content view, in this order. */
    open fun setupViews() {}
    open fun initObserver() {}
    open fun initListener() {}

    /** Calls [onChange] with the login state each time the page resumes after that state changed (a sign-in done elsewhere). */
    fun observeLoginStatus(onChange: (Boolean) -> Unit) {
        var last = WelderexAppAccountApi.isLogin()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val now = WelderexAppAccountApi.isLogin()
                if (now != last) {
                    last = now
                    onChange(now)
                }
            }
        })
    }

    /** The same as [observeLoginStatus], under the name the lesson pages use. */
    fun observeLoginState(onChange: (Boolean) -> Unit) = observeLoginStatus(onChange)

    override fun setupContentView() {
        binding = inflateBinding()
        setContentView(binding.root)
        setupViews()
        initObserver()
        initListener()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val arg = generic.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (arg != null) {
                    val inflate = (arg as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                    return inflate.invoke(null, layoutInflater) as VB
                }
            }
            type = type.superclass
        }
        throw IllegalStateException("${javaClass.name} names no ViewBinding type")
    }
}
