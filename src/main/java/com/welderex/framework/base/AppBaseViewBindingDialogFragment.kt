package com.welderex.framework.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Dialog fragment base whose view is the view binding named by its type argument. The window takes
 * the size and dim given by getWindowParams (or getDialogSize), by default full width and wrapped
 * height; then setupViews/initViews, initObservers, initListeners, initData and loadData run.
 */
abstract class AppBaseViewBindingDialogFragment<VB : ViewBinding> : DialogFragment(), CoroutineScope {

    /** Coroutines launched from the dialog run on the main thread and end with it. */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    lateinit var binding: VB

    /** The binding under the name some subclasses use. */
    val viewBinding: VB get() = binding

    /** The log tag: the subclass's simple name. */
    val logTag: String get() = javaClass.simpleName
    fun logTag(): String = logTag

    /** (width, height, dimAmount) of the dialog window, or null for the default. */
    open fun getWindowParams(): Triple<Int, Int, Float>? = null

    open fun getDialogSize(): Triple<Int, Int, Float>? = null

    open fun setupViews() {}

    open fun initViews() {}

    open fun initObservers() {}

    open fun initListeners() {}

    open fun initData() {}

    open fun loadData() {}

    /** Called once the dialog window is laid out. */
    open fun onDialogReady() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var type: Class<*>? = javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                val arg = generic.actualTypeArguments.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
                if (arg is Class<*>) {
                    val inflate = arg.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    binding = inflate.invoke(null, inflater, container, false) as VB
                    return binding.root
                }
            }
            type = type.superclass
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.gravity = Gravity.CENTER
            val size = getWindowParams() ?: getDialogSize()
            params.width = size?.first ?: WindowManager.LayoutParams.MATCH_PARENT
            params.height = size?.second ?: WindowManager.LayoutParams.WRAP_CONTENT
            params.dimAmount = size?.third ?: 0.7f
            attributes = params
        }
        setupViews()
        initViews()
        initObservers()
        initListeners()
        initData()
        loadData()
        view.post { if (isAdded) onDialogReady() }
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
