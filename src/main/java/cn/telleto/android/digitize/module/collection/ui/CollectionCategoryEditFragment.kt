/*
 * Shows the collection categories for one item type in an edit mode, where rows can be selected,
 * all selected at once, or deleted. initData sets up the edit toolbar and reads the active keys.
 * It loads the categories from CollectionDao on the IO dispatcher and gives them to the adapter
 * that initView attaches, or shows the empty view. Toolbar taps come back through onClick. A
 * delete asks for confirmation with a message picked from how many selected rows have a memorized
 * key, then reloads the whole list. CollectionEditRenameCallback reads itemType and gtypeId from
 * here and refills the same adapter after a rename.
 */
package cn.telleto.android.digitize.module.collection.ui

import android.content.DialogInterface
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.fragment.BaseFragment
import com.welderex.collection.ui.collection.vm.CollectionEditViewModel
import cn.telleto.android.digitize.module.collection.vm.CollectionViewModel
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.welderex.collection.api.DBCollectionApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.CollectionDao
import welderex.hub.CollectionCategoryAdapter
import welderex.hub.DialogProvider
import welderex.hub.GlobalCache
import welderex.hub.ListUtils
import welderex.hub.StringFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CollectionCategoryEditFragment : BaseFragment(), View.OnClickListener {
    var collectionAdapter: CollectionCategoryAdapter? = null
    var itemType: Int? = null
    var categories: List<FavoriteCategory>? = null
    val collectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CollectionViewModel::class.java)
    }

    val editViewModel by lazy {
        getActivityViewModel(CollectionEditViewModel::class.java)
    }

    /**
     * Keys checked during delete to count selected categories that carry memorized-word records;
     * stays null-safe in onClick if never set.
     */
    var memorizedKeys: ArrayList<String>? = null
    val gtypeId = WelderexAppEnvApi.gtypeId

    override fun getLayoutId(): Int {
        return R.layout.activity_collection_lib_edit
    }

    override fun initData() {
        // 需要重新设置页面title
        showEditToolbar()
        // Falls back to 1 both when arguments is null and when the key is absent, so later
        // itemType!! calls see a value.
        itemType = arguments?.getInt("extra_item_type", 1) ?: 1
        val dbStudyBookApi = GlobalCache.sharedHelper
        memorizedKeys = DBStudyBookApi.getActiveDtypes()
        // The query runs on IO, and the adapter or empty view is touched only after withContext
        // returns to Main.
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO){
                categories =  CollectionDao.getCollectionList(itemType ?: 1, gtypeId.toString())
            }
            dismissLoading()
            if (!categories.isNullOrEmpty()) {
                collectionAdapter?.setNewData(categories!!)
            } else {
                showEmpty()
            }
        }
        pageTitle = StringFormat.concat("app_41_", getString(R.string.study_my_collecton))
    }

    override fun initView() {
        // The same RecyclerView is looked up three times; layout manager, adapter and divider all
        // go on it.
        requireView().findViewById<RecyclerView>(R.id.substance_rv).layoutManager = LinearLayoutManager(context)
        collectionAdapter = CollectionCategoryAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.substance_rv).adapter = collectionAdapter

        requireView().findViewById<RecyclerView>(R.id.substance_rv).addItemDecoration(DividerItemDecoration(context,DividerItemDecoration.VERTICAL))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_toolbar_left1 -> {
                editViewModel.editMode.postValue(false)
                NavHostFragment.findNavController(this).navigateUp()
            }
            R.id.tv_toolbar_right1 -> {
                // 状态反选
                if (rightToolbarText1.text == getString(R.string.select_all)) {
                    rightToolbarText1.text = getString(R.string.cancel_select_all)
                    collectionAdapter?.data?.forEach { categoryItem ->
                            categoryItem.isSelect = true
                    }
                } else {
                    rightToolbarText1.text = getString(R.string.select_all)
                    collectionAdapter?.data?.forEach { categoryItem ->
                            categoryItem.isSelect = false
                    }
                }
                // isSelect is changed in place on the adapter's items, so the list must be told to
                // redraw every row.
                collectionAdapter?.notifyDataSetChanged()
            }
            R.id.tv_toolbar_right2 -> {
                val deleteList = arrayListOf<Int>()
                var withMemorizedWord = 0   // 所删除的数据中带有背单词记录的数量
                collectionAdapter?.data?.forEach { categoryItem ->
                        if (categoryItem.isSelect) {
                            deleteList.add(categoryItem.fid)
                            //判断删除的单词本是否有背单词记录
                            if (memorizedKeys !=null && memorizedKeys!!.contains((categoryItem.fid + 60000).toString())){
                                withMemorizedWord++
                            }
                        }
                }
                if (deleteList!=null && deleteList.isNotEmpty()) {
                    // Examples: 3 selected with 1 memorized gives hint2. 1 selected and memorized
                    // gives hint1. 2 selected with none memorized, or 1 not memorized, gives the
                    // plain delete title.
                    val hintRes = if (deleteList.size>1&&withMemorizedWord>0){
                        R.string.delete_collection_with_memorize_word_hint2
                    }else if (deleteList.size==1&&withMemorizedWord==1){
                        R.string.delete_collection_with_memorize_word_hint1
                    }else{
                        R.string.delete_collection_hint_title
                    }
                    DialogProvider.dialogFactory.showMessageDialog(context, null, hintRes, R.string.title_confirm) { _: Boolean ->
                        // showMessageDialog has dismissed the dialog before this runs.
                        // Each selected fid is passed to the view model separately. The list is
                        // then re-read from the database instead of removing rows locally.
                        deleteList.forEach { favId ->
                            collectionViewModel.updateFavoriteState(itemType!!,favId)
                        }
                        // Same reload as initData, so an emptied list ends in showEmpty instead of
                        // an empty RecyclerView.
                        launch(Dispatchers.Main) {
                            withContext(Dispatchers.IO){
                                categories =  CollectionDao.getCollectionList(itemType ?: 1, gtypeId.toString())
                            }
                            dismissLoading()
                            if (!categories.isNullOrEmpty()) {
                                collectionAdapter?.setNewData(categories!!)
                            } else {
                                showEmpty()
                            }
                        }
                    }

                } else {
                    showToast(getString(R.string.please_choose_collection_need_delete))
                }
            }
        }
    }

    /** Shows the collection empty view in place of the category list, as the word list page does. */
    fun showEmpty() {
        // Inflated against the RecyclerView for layout params but not attached; the adapter places
        // it.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.collection_substance_empty_layout, requireView().findViewById<RecyclerView>(R.id.substance_rv), false)
        emptyView.findViewById<ImageView>(R.id.new_word_empty).visibility = View.VISIBLE
        emptyView.findViewById<ImageView>(R.id.new_word_empty).setImageResource(R.drawable.empty_collect)
        // Clearing the data first lets the adapter show the empty view in place of rows.
        collectionAdapter?.setNewData(null)
        collectionAdapter?.setEmptyView(emptyView)
    }

    //设置编辑页面的toolbar
    fun showEditToolbar() {
        backButton.visibility = View.GONE
        leftToolbarText.visibility = View.VISIBLE
        leftToolbarText.text = getString(R.string.title_complete)
        toolbarTitle.text = getString(R.string.title_edit)
        rightToolbarText1.visibility = View.VISIBLE
        rightToolbarText1.text = getString(R.string.select_all)
        rightToolbarText2.visibility = View.VISIBLE
        rightToolbarText2.setTextColor(resolveColor(R.color.main_red))
        rightToolbarText2.text = getString(R.string.title_delete)

        // All three toolbar texts share this fragment's onClick, which tells them apart by view
        // id.
        leftToolbarText.setOnClickListener(this)
        rightToolbarText1.setOnClickListener(this)
        rightToolbarText2.setOnClickListener(this)

        // The runnable is queued on the toolbar's message queue and runs after this method
        // returns, not inside it.
        toolBar.post(EditToolbarLayoutRunnable(toolBar))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies every toolbar text and listener, so the select-all label goes back to its
        // initial text while item selections stay as they were.
        showEditToolbar()
    }
}
