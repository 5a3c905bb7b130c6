/*
 * Shows the collection categories for one type, which onCreate reads from the fragment arguments.
 * loadData runs in the scope of the view model shared with the activity: it fetches the list from
 * CollectionDao on the IO dispatcher, then passes it to the adapter on the main thread.
 * initAdapter builds the adapter with the current type and adds a footer whose hint depends on
 * that type. Both initData and initAdapter start a load. The shared view model's category and
 * module LiveData are observed through CollectionContentObserver instances.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import cn.telleto.android.digitize.databinding.FragmentCollectionListBinding
import cn.telleto.android.digitize.databinding.LayoutFooterCollectionBinding
import cn.telleto.android.digitize.module.base.BaseViewBindingFragment
import cn.telleto.android.digitize.module.collection.adapter.CollectionItemInfoAdapter
import cn.telleto.android.digitize.module.home.vm.MainPadHomeViewModel
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.log.api.WelderexLogApi

import welderex.hub.CollectionContentObserver
import welderex.hub.CollectionDao
import welderex.hub.CollectionCategoryClickListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  描述 ：收藏列表
 */
@Deprecated(message = "use WelderexCollectionModule")
class CollectionContentFragment : BaseViewBindingFragment<FragmentCollectionListBinding>() {

    //与宿主 Activity 共享
    val viewModel by lazy {
        ViewModelProvider(this.requireActivity())[MainPadHomeViewModel::class.java]
    }

    /**
     * Null until onCreate reads the "type" argument. Callers of loadData use 1 while it is still
     * null.
     */
    var type: Int?=null
    var adapter: CollectionItemInfoAdapter? = null
    var items: MutableList<FavoriteCategory>? = null
    /**
     * Read from the "gtype" argument and passed to the DAO as text, so a null value becomes the
     * string "null".
     */
    private var gType: String? = null

    override fun getLayoutId(): Int = R.layout.fragment_collection_list

    override fun initData() {
        loadData(type ?: 1)
        pageTitle = "app_41_" + getString(R.string.study_my_collecton)
    }

    override fun initViews() {
        viewModel.categories.observe(viewLifecycleOwner, CollectionContentObserver(this, 0))
        viewModel.moduleList.observe(viewLifecycleOwner, CollectionContentObserver(this, 1))
    }


    override fun initAdapter() {
        binding!!.recycleView.layoutManager = LinearLayoutManager(context)
        adapter = CollectionItemInfoAdapter(this.type)
        binding!!.recycleView.adapter = adapter
        val footer = LayoutFooterCollectionBinding.inflate(LayoutInflater.from(context),binding!!.recycleView,false)
        adapter?.addFooterView(footer.root)
        //当是单词的情况下，显示词汇提示
        if (listOf(1, 7, 8).contains(this.type)) {
            // Types 1, 7 and 8 show the word hint. Any other value, including null, shows the
            // sentence hint, so type 3 gives the sentence hint.
            footer.llTabWordHint.visibility = View.VISIBLE
            footer.llTabSentenceHint.visibility = View.GONE
        } else {
            footer.llTabWordHint.visibility = View.GONE
            footer.llTabSentenceHint.visibility = View.VISIBLE
        }

        footer.addCollectionBtn.setOnClickListener(CollectionLoginClickListener(this))

        adapter?.onItemClickListener = CollectionCategoryClickListener(this)
        loadData(type ?: 1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if(arguments!=null){
            // Read before super.onCreate, so type and gType are already set when the base class's
            // onCreate runs.
            type = arguments?.getInt("type")
            gType = arguments?.getString("gtype")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        WelderexLogApi.error(logTag(), "onDestroyView()")
        super.onDestroyView()
    }

    /**
     * 按类型加载收藏数据
     */
    fun loadData(type: Int) {

        // Returns early once the fragment is detached, because the lazy viewModel lookup calls
        // requireActivity.
        if (activity == null) {
            WelderexLogApi.error(logTag(), "Fragment $this not attached to an activity.")
            return
        }
        this.type = type
        WelderexLogApi.info(logTag(), "getdata() type = $type")
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // items is assigned on the IO thread and read on the main thread only after
                // withContext returns.
                items = CollectionDao.getCollectionList(type, gType.toString())
            }
            adapter?.setNewData(items)
        }

    }

}
