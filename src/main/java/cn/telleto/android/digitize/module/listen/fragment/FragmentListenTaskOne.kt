/*
 * Binds a ReadViewModel and a list adapter that shares it to the task-one layout. It has no state
 * observation, click handling or data loading of its own, and the class is marked deprecated.
 */
package cn.telleto.android.digitize.module.listen.fragment

import cn.telleto.android.digitize.databinding.FragmentListenTaskOneBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ListenTaskAdapter
import welderex.hub.ReadViewModel

/**
 * fragment_listen_task_one.xml
 */
@Deprecated("using four all")
class FragmentListenTaskOne : BaseVmDbFragment<BaseViewModel, FragmentListenTaskOneBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Adapter for the task list.
     */
    val adapter: ListenTaskAdapter by lazy { ListenTaskAdapter(requireContext(), viewModel) }

    /**
     * ViewModel holding the read task data.
     */
    override val viewModel: ReadViewModel by lazy {
        // The view model is obtained on first access, which the adapter's own lazy initializer can
        // also trigger.
        obtainViewModel(ReadViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_listen_task_one

    override fun observeState() {
        // No state observation needed for the task one fragment.
    }

    override fun bindViews() {
        binding.vm = viewModel
        binding.adapter = adapter
    }

    override fun loadData5() {
    }
}
