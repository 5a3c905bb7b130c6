// Stand-in for the common-base data-binding fragment (module not in the tree): the members its subclasses use.
package cn.welderex.lib.welderex_lib_common_base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A fragment whose view is the layout [getLayoutId] inflated with data binding. After the view
 * is created the hooks run in this order: initTitle, initView, initViews, bindViews,
 * initObserver, initListener, bindListeners, initData, onViewReady. The first time the fragment
 * is shown, onFirstVisible, onLazyLoad and onVisibleLazy run; onPageVisible runs on every resume.
 */
abstract class BaseViewBindingFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var mDataBinding: VB

    /** The binding of the fragment's view; set from onCreateView on. */
    open val binding: VB
        get() = mDataBinding

    /** The same binding under the name some subclasses use. */
    val mViewBinding: VB get() = mDataBinding

    private var lazyLoaded = false

    abstract fun getLayoutId(): Int

    fun logTag(): String = javaClass.simpleName

    /** The log tag subclasses write under: the class's simple name. */
    val TAG: String get() = javaClass.simpleName

    /** The page's statistics label; subclasses set it in initData. */
    var title: String? = null

    /** The same label under the name some subclasses set it. */
    var pageName: String?
        get() = title
        set(value) {
            title = value
        }

    /** Shows [message] in a short toast. */
    fun showToast(message: String?) {
        val context = context ?: return
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Leaves this page: its activity finishes. */
    fun finishPage() {
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDataBinding.lifecycleOwner = viewLifecycleOwner
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lazyLoaded = false
        initTitle()
        initView()
        initViews()
        bindViews()
        initObserver()
        initListener()
        bindListeners()
        initData()
        onViewReady()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onFirstVisible()
            onLazyLoad()
            onVisibleLazy()
        }
        onPageVisible()
    }

    override fun onDestroyView() {
        onDestroyHook()
        super.onDestroyView()
    }

    open fun initTitle() {}
    open fun initView() {}
    open fun initViews() {}
    open fun bindViews() {}
    open fun initObserver() {}
    open fun initListener() {}
    open fun bindListeners() {}
    open fun initData() {}
    open fun initSoundPool() {}
    open fun onViewReady() {}
    open fun onFirstVisible() {}
    open fun onLazyLoad() {}
    open fun onVisibleLazy() {}
    open fun onPageVisible() {}
    open fun onDestroyHook() {}

    /** Puts [fragment] in the container [containerId] of this fragment's view, in place of what is there. */
    fun loadChildFragment(containerId: Int, fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }
}
