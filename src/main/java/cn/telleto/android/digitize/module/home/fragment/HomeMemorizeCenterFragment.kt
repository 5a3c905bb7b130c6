/*
 * Lists memorize units in a RecyclerView and keeps that list in step with activity-scoped state.
 * Rows come from memorizeUnitViewModel.memorizeUnits through setNewData. loadMemorizeUnits is
 * requested in initData, in onResume, and whenever the shared changedPackName value turns
 * non-empty, after which that value is reset to empty. Row taps go to MemorizeUnitClickHandler and
 * MemorizePlanItemClickListener, and the add-more row opens MemorizeSelectionActivity.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.databinding.FragmentMemorizeCenterBinding
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.base.BaseVmDbFragment
import cn.telleto.android.digitize.module.home.adapter.MemorizePlanAdapter
import cn.telleto.android.digitize.module.home.ui.MemorizeSelectionActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.MemorizeUnitViewModel
import welderex.hub.MemorizePlanItemClickListener
import welderex.hub.setOnClearClick

/**
 * 默写单位列表碎片
 */
class HomeMemorizeCenterFragment : BaseVmDbFragment<BaseViewModel, FragmentMemorizeCenterBinding>() {

    // Lazy初始化适配器，避免重复创建
    private val planAdapter: MemorizePlanAdapter by lazy {
        MemorizePlanAdapter().apply {
            val onUnitClick = MemorizeUnitClickHandler(this@HomeMemorizeCenterFragment)
            // Child-view clicks pass the row's item to the handler. A position with no item is
            // ignored.
            setOnItemChildClickListener { _, _, position -> getItem(position)?.let(onUnitClick) }
            setOnItemClickListener(MemorizePlanItemClickListener(this, this@HomeMemorizeCenterFragment))
        }
    }

    /**
     * The store, creation extras and factory all come from the activity. This instance is
     * therefore shared with other fragments of that activity and survives this fragment's view
     * being rebuilt.
     */
    private val memorizeUnitViewModel: MemorizeUnitViewModel by createViewModelLazy(
        MemorizeUnitViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val homeModelViewModel by lazy {
        val activity = requireActivity()
        // Also activity-scoped and resolved on first access. That access must happen while the
        // fragment is attached, or requireActivity throws.
        ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(HomeModelViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.fragment_memorize_center

    @JvmField
    val viewCache = LinkedHashMap<Int, View>()

    override fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        viewCache.clear()
        super.onDestroyView()
    }


    companion object {

        private const val INITIAL_VALUE = 0

    }

    override fun initViews() {
        binding.run {
            vm = memorizeUnitViewModel
            rvMemorizeList.adapter = planAdapter
            rvMemorizeList.layoutManager = LinearLayoutManager(requireContext())
            rlAddMoreColumn.setOnClearClick {
                startActivity(Intent(requireContext(), MemorizeSelectionActivity::class.java))
            }
        }
    }

    override fun initData() {
        // 加载默写单位数据
        memorizeUnitViewModel.loadMemorizeUnits()
    }

    /**
     * Both observers are tied to viewLifecycleOwner, so they are removed when the view is
     * destroyed and get no updates while it is gone.
     */
    override fun initListeners() {
        // 监听共享ViewModel的默写单位变化回调
        viewModelHolder?.changedPackName?.observe(viewLifecycleOwner) { packName ->
            if (!packName.isNullOrEmpty()) {
                // 默写单位变更后，重新加载列表数据
                memorizeUnitViewModel.loadMemorizeUnits()
                // Resetting to empty stops the same name from triggering another reload, because
                // LiveData hands its latest value to each new observer. The empty value that this
                // write delivers is dropped by the isNullOrEmpty check.
                viewModelHolder?.changedPackName?.value = ""
            }
        }


        // 监听默写单位列表变化
        memorizeUnitViewModel.memorizeUnits.observe(viewLifecycleOwner) { units ->
            planAdapter.setNewData(units)
        }


    }




    override fun onResume() {
        super.onResume()
        // 每次碎片可见时，重新加载默写单位数据
        memorizeUnitViewModel.loadMemorizeUnits()
    }

}
