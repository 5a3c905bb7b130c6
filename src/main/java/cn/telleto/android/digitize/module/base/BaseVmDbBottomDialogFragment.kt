package cn.telleto.android.digitize.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.welderex.framework.base.AppBaseBottomSheetDialogFragment
import welderex.hub.DeferredLayoutAction
import welderex.hub.GenericTypeHelper
import kotlinx.coroutines.CoroutineScope

/**
 *@desc bottom dialogFragment
 *
 */
abstract class BaseVmDbBottomDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    AppBaseBottomSheetDialogFragment(), CoroutineScope {

    lateinit var mDatabind: DB
    /** Set in onViewCreated from the VM type argument. */
    lateinit var vmInstance: VM

    /** Subclasses that keep their own view model of a VM subtype override this. */
    open val viewModel: VM get() = vmInstance

    /** The binding and view model under the names subclasses use. */
    val binding: DB get() = mDatabind

    /** Another name for [mDatabind], called as a function by some subclasses. */
    fun getDatabind(): DB = mDatabind
    val vm: VM get() = viewModel

    /** The tag the dialog logs and shows its child dialogs under: its class's simple name. */
    val logTag: String get() = javaClass.simpleName

    /** The host activity's view model provider, made once by subclasses that share view models with it. */
    var activityViewModelProvider: ViewModelProvider? = null

    /**
     *默认的 DialogFragment,
     * 不再需要手动配置
     * @return Triple<Int, Int, Int>?
     */
    final override fun getDialogSize(): Triple<Int, Int, Float>? {
        return null
    }

    /**
     * The layout always comes from getBindingLayoutId, which is the subclass's getLayoutId.
     */
    fun getLayoutResId(): Int {
        return getBindingLayoutId()
    }

    open fun getBindingLayoutId(): Int = getLayoutId()

    /** AppBaseBottomSheetDialogFragment runs these from onViewCreated; subclasses fill in what they need. */
    override fun initView() {}

    override fun initData() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the view shown is the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        // 创建数据绑定类
        mDatabind = DataBindingUtil.inflate(inflater, getBindingLayoutId(), container, false)
        // The fragment itself is the owner here, not viewLifecycleOwner.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModel is assigned before super.onViewCreated runs and before initViews.
        @Suppress("UNCHECKED_CAST")
        val vmClazz: Class<VM> = GenericTypeHelper.getTypeArgument(this) as Class<VM>
        vmInstance = ViewModelProvider(this)[vmClazz]
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(DeferredLayoutAction(view, 0, this))
        //初始化要显示的控件
        initViews()
        bindViews()
        // Observers of the view model, once the views are set up.
        initObserver()
        observeSelection()
        applySelection()
    }

    open fun initViews() {}

    /** Sets the binding's variables and the views' listeners, after initViews. */
    open fun bindViews() {}

    /** Registers the callbacks that follow the view model's selection, after initObserver. */
    open fun observeSelection() {}

    /** Shows the view model's current selection, once observeSelection has run. */
    open fun applySelection() {}

    open fun initObserver() {}

}
