/*
 * Shows the collection home screen in Compose and turns each action on it into navigation, a
 * dialog or a DBCollectionApi call, then reloads the list. The fragment-scoped
 * CollectionHomeViewModel holds collectionMap, keyed by favType, which the tab and delete handlers
 * read for the current categories. Tab changes post a (fid, type) pair to the activity-scoped
 * CollectionViewModel, so the host activity sees the chosen collection. A host can set
 * categoryPickedCallback before the user clicks a category to take over navigation, and can set
 * tabSelectedCallback to hear tab changes.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseComposeFragment
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pref.PreferenceDelegate
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel
import com.welderex.collection.ui.components.CollectionHomeScreen
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.ConfirmDialogs
import welderex.hub.InputDialogs
import welderex.hub.RepoHolder
import welderex.hub.SettingsHolder
import welderex.hub.ToastUtils
import kotlinx.coroutines.launch

/**
 * Uses two view models: one scoped to this fragment for the category list, and one shared with the
 * host activity for the chosen collection.
 */
class CollectionGridFragment : BaseComposeFragment() {

    /**
     * Renaming the JVM getter keeps it from clashing with the explicit getViewModel() function
     * below.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CollectionHomeViewModel by viewModels()

    // 单例模式：使用 requireActivity().viewModels()
    private val activityViewModel: CollectionViewModel by activityViewModels()

    /**
     * Returns the same fragment-scoped instance; every handler goes through it.
     */
    fun getViewModel(): CollectionHomeViewModel = viewModel

    /**
     * The base-class load hook; it delegates the full load to loadAllCollections2.
     */
    override fun loadData() {
        getViewModel().loadAllCollections2()
    }

    /** Loads the collections again (the host's refresh). */
    fun reload() = loadData()

    /**
     * Nothing is prepared before composition.
     */
    override fun onPreCompose() {
    }

    override fun createObserver() {
        // Any flow collection that needs lifecycle-aware active state
        lifecycleScope.launch {
            // The block restarts each time the lifecycle reaches STARTED and is cancelled when it
            // drops below that; the empty collector discards values and only keeps the flow
            // collected while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().collectionMap.collect { }
            }
        }
    }

    @Composable
    override fun setComposeContent() {

        val viewModel = getViewModel()
        // A missing arguments bundle and a missing key both show the back button.
        val showBackButton = (arguments?.getBoolean(ARG_SHOW_BACK_BUTTON, true) ?: true)
        // May be null; it is handed to the screen as callbackImpl.
        val callback = RepoHolder.contentRepo

        CollectionHomeScreen(
            viewModel = viewModel,
            onCategoryClick = { categoryItem ->
                if (categoryPickedCallback != null) {
                    // When a picker callback is set, no activity is opened and only fid and type
                    // go to it; the red point below is still cleared.
                    categoryPickedCallback?.invoke(categoryItem.fid, categoryItem.type)
                } else {
                    when (categoryItem.type) {
                        // Types 1 and 7 open the word list and every other type opens the sentence
                        // list, each with the same three extras.
                        1, 7 -> {
                            val intent = Intent(requireContext(), CollectionWordActivity::class.java)
                            intent.putExtra("extra_item_type", categoryItem.type)
                            intent.putExtra("extra_item_id", categoryItem.fid)
                            intent.putExtra("extra_item_name", categoryItem.name)
                            startActivity(intent)
                        }
                        else -> {
                            val intent = Intent(requireContext(), CollectionSentenceActivity::class.java)
                            intent.putExtra("extra_item_type", categoryItem.type)
                            intent.putExtra("extra_item_id", categoryItem.fid)
                            intent.putExtra("extra_item_name", categoryItem.name)
                            startActivity(intent)
                        }
                    }
                }
                // 清除红点
                SettingsHolder.store.putValue(
                    false,
                    "red_point_collection_item_fid_${categoryItem.fid}_${categoryItem.type}"
                )
            },
            onTabSelected = { index ->
                lifecycleScope.launch {
                    // Tab 0 maps to favType 1 and any other index to 5, so index 1 gives 5; since
                    // this runs in a launched coroutine, tabSelectedCallback below is called
                    // before the lookup ends.
                    val favType = if (index == 0) 1 else 5
                    // A thrown exception is caught here and nothing is posted.
                    runCatching {
                        val fid = DBCollectionApi.getDefaultCollectionFid(favType, true)
                        // For 99999 the first loaded category of this favType is posted instead;
                        // if none is loaded, nothing is posted.
                        if (fid == 99999) {
                            val showFid = getViewModel().collectionMap.value[favType]?.firstOrNull()
                            if (showFid != null) {
                                // postValue hands the pair to the main thread for the activity's
                                // observers.
                                activityViewModel.nullableLiveData.postValue(Pair(showFid.fid, showFid.type))
                            }
                        } else {
                            // The pair pairs the default fid with the tab's favType, not with a
                            // category's own type.
                            activityViewModel.nullableLiveData.postValue(Pair(fid, favType))
                        }
                    }
                }

                tabSelectedCallback?.invoke(index)
            },
            showBackButton = showBackButton,
            onBack = { activity?.finish() },
            // Category operations
            onAddCategory = { favType ->
                if (welderex.hub.AccountHelper.isLoggedIn()) {
                    // Only logged-in users get the name dialog; an empty name is ignored without a
                    // message.
                    InputDialogs.show(requireContext(),
                        welderex.hub.StringRes.category_add_cateName_isNull,
                        welderex.hub.StringRes.title_confirm) { collectionName ->
                        if (!TextUtils.isEmpty(collectionName)) {
                            val category = DBCollectionApi.addCollectionFid(favType, collectionName)
                            // A null result is shown as the name already existing.
                            if (category == null) {
                                WelderexAppUiApi.showToast(welderex.hub.StringRes.category_add_cateName_is_existing)
                            } else {
                                getViewModel().refreshLocalCollections()
                            }
                        }
                    }
                } else {
                    // A logged-out user is sent to the account module; the last argument is false
                    // only in portrait and true otherwise, including when no configuration is
                    // available.
                    val context = requireActivity()
                    WelderexAccountModuleApi.openWelderexAccountModule(context, null, null, null,
                        context.resources?.configuration?.let {
                            when (it.orientation) {
                                Configuration.ORIENTATION_PORTRAIT -> false
                                else -> true
                            }
                        } ?: true)
                }
            },
            onRenameCategory = { favType, fid ->
                InputDialogs.show(requireContext(),
                    welderex.hub.StringRes.category_add_cateName_isNull,
                    welderex.hub.StringRes.title_confirm) { collectionName ->
                    if (!TextUtils.isEmpty(collectionName)) {
                        // A false result is shown as a duplicate name; on success the list reloads
                        // from local data.
                        val ret = DBCollectionApi.renameCollectionFid(favType, fid, collectionName)
                        if (!ret) {
                            WelderexAppUiApi.showToast(welderex.hub.StringRes.category_add_cateName_is_existing)
                        } else {
                            getViewModel().refreshLocalCollections()
                        }
                    }
                }
            },
            onDeleteCategories = { favType, fidList ->
                val onComplete = { deleted: Int, total: Int ->
                    if (deleted >= total) {
                        // syncingState is cleared only when every category of the favType was
                        // deleted: with 3 categories, deleting 3 clears it and deleting 2 leaves
                        // it.
                        getViewModel().syncingState.value = false
                    }
                }
                val deleteData = arrayListOf<Int>()
                deleteData.addAll(fidList)

                // 获取已激活的dtype列表（用于判断需要删除的分类中是否有正在记忆的内容）
                val activeDtypes = if (RepoHolder.studyRepo != null) {
                    // Without a study repository no active dtypes are read, so nothing counts as
                    // in memory.
                    DBStudyBookApi.getActiveDtypes()
                } else {
                    null
                }

                // 统计需要删除的分类中有多少个正在记忆的分类
                var countFidInMemory = 0

                val categories = getViewModel().collectionMap.value[favType] ?: emptyList()
                val totalFid = categories.size
                categories.forEach { item ->
                    if (item.isSelect) {
                        // deleteData starts with fidList and then gets every selected item, so its
                        // size counts both sources.
                        deleteData.add(item.fid)
                        // 检查该分类是否在记忆的内容中
                        if (activeDtypes != null && activeDtypes.contains((item.fid + 60000).toString())) {
                            // A category counts as in memory when its fid plus 60000, as a string,
                            // is in the active list: fid 12 is checked as "60012".
                            countFidInMemory++
                        }
                    }
                }

                if (deleteData.isNotEmpty()) {
                    // More than one id with any in memory gives hint2, exactly one id that is in
                    // memory gives hint1, and anything else gives the plain title; two ids with
                    // none in memory get the plain title.
                    val title = if (deleteData.size > 1 && countFidInMemory > 0) {
                        welderex.hub.StringRes.delete_collection_with_memorize_word_hint2
                    } else if (deleteData.size == 1 && countFidInMemory == 1) {
                        welderex.hub.StringRes.delete_collection_with_memorize_word_hint1
                    } else {
                        welderex.hub.StringRes.delete_collection_hint_title
                    }
                    ConfirmDialogs.show(requireContext(), title,
                        welderex.hub.StringRes.title_confirm) { dialog ->
                        dialog?.dismiss()
                        // Deletion happens only after confirmation: each id is removed in turn,
                        // then the list reloads, then onComplete runs.
                        deleteData.forEach { fid ->
                            DBCollectionApi.removeCollectionFid(favType, fid)
                        }
                        getViewModel().refreshLocalCollections()
                        onComplete(deleteData.size, totalFid)
                    }
                } else {
                    // With nothing to delete, a toast is shown instead of the dialog.
                    WelderexAppUiApi.showToast(getString(welderex.hub.StringRes.please_choose_collection_need_delete))
                }
            },
            onNewCollection = { index ->
                val onComplete = { fid: Int, name: String ->
                    if (fid != 0) {
                        // fid 0 stands for a sync that gave no usable id and leads to the
                        // no-network toast.
                        val intent = Intent(context, WordInputActivity::class.java)
                        intent.putExtra("extra_name", name)
                        intent.putExtra("extra_fid", fid)
                        startActivity(intent)
                    } else {
                        ToastUtils.show(this, getString(welderex.hub.StringRes.error_no_network))
                    }
                }

                InputDialogs.show(context, welderex.hub.StringRes.category_add_cateName_isNull,
                    welderex.hub.StringRes.title_confirm) { collectionName ->
                    if (!TextUtils.isEmpty(collectionName)) {
                        // The new collection always uses favType 1; the tab index is not used
                        // here.
                        val category = DBCollectionApi.addCollectionFid(1, collectionName)
                        if (category == null) {
                            WelderexAppUiApi.showToast(welderex.hub.StringRes.category_add_cateName_is_existing)
                        } else {
                            // The loading dialog stays up until the sync callback dismisses it.
                            showLoadingDialog(
                                getString(welderex.hub.StringRes.text_loading),
                                false
                            )

                            // The callback returns the synced id as a string: "345" becomes 345,
                            // while null or a non-numeric value becomes 0.
                            getViewModel().syncCollectionThen(category.fid) { fid ->
                                dismissLoadingDialog()
                                onComplete(fid?.toIntOrNull() ?: 0, collectionName)
                            }
                        }
                    }
                }
            },
            onScanOrCreate = { index ->
                val guideShown by PreferenceDelegate("090", false)
                if (guideShown) {
                    // Once the stored flag is true, the scanner opens with fid 0; until then
                    // WordInputActivity opens with the scan guide extra, and the flag defaults to
                    // false.
                    val intent = Intent(context, QrScanActivity::class.java)
                    intent.putExtras(bundleOf(
                        "extra_fav_type" to index,
                        "extra_fid" to 0,
                        ))
                    startActivity(intent)
                } else {
                    val intent = Intent(context, WordInputActivity::class.java)
                    intent.putExtras(bundleOf(
                        "extra_fav_type" to index,
                        "extra_scan_guide" to true,
                    ))
                    startActivity(intent)
                }
            },
            onCategoryUpdate = { category, action ->
                activityViewModel.syncThenAction(category) { newCategory ->
                    RepoHolder.contentRepo?.openReviewOrSelection(newCategory)
                }
            },
            callbackImpl = callback
        )
    }

    /**
     * Refreshing on every resume shows changes made in activities launched from here once the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        // Reloads from local data only, not the full load done by loadData.
        getViewModel().refreshLocalCollections()
    }

    /**
     * When non-null, a category click goes to this instead of opening an activity.
     */
    var categoryPickedCallback: ((fid:Int, type:Int)->Unit)? = null
    /**
     * Called with the tab index on each tab change.
     */
    var tabSelectedCallback: ((index: Int) -> Unit)? = null

    companion object {
        /**
         * Read in setComposeContent with a default of true; nothing in this class writes it.
         */
        private const val ARG_SHOW_BACK_BUTTON = "arg_show_back_button"
    }
}
