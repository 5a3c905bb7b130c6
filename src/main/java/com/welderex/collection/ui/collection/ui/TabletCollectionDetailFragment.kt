/*
 * Shows one collection folder in a tablet detail pane, reading the folder id, name and mode from
 * the arguments in initData and then putting a word list or a sentence list into the content_fl
 * container through the child fragment manager. The toolbar's manage button opens a popup whose
 * callbacks open sort or display dialogs, swap in an edit or move pane (hiding the toolbar), or
 * start other activities. currentFragment records which pane fills the container, and the back
 * button uses it to decide between leaving and returning to the list. Sort choices and display
 * options per mode persist through PreferenceDelegate.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment
import com.welderex.collection.databinding.FragmentTabletCollectionDetailBinding
import com.welderex.collection.pref.PreferenceDelegate
import com.welderex.collection.ui.dialog.DialogCollectionShowSetting
import com.welderex.collection.ui.dialog.DialogCollectionSortSetting
import com.welderex.collection.vm.CollectionViewModel
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CollectionItemMenuPopup
import welderex.hub.CategoryQrShareClickListener
import welderex.hub.LayoutRes
import welderex.hub.ResourceIds
import welderex.hub.StringRes

class TabletCollectionDetailFragment : BaseViewBindingFragment<FragmentTabletCollectionDetailBinding>(),
    View.OnClickListener {

    /**
     * Taken from WelderexAppEnvApi in initData and passed as a string to every child pane this
     * class creates.
     */
    private var gtypeId: String? = null

    var typeId: Int? = null
    var typeName: String? = null

    private var wordMainFragment: CollectionWordMainFragment? = null
    private var sentenceMainFragment: CollectionSentenceMainFragment? = null

    /** The word and sentence list panes (null until first shown), under the names the host uses. */
    val wordFragment: CollectionWordMainFragment? get() = wordMainFragment
    val sentenceFragment: CollectionSentenceMainFragment? get() = sentenceMainFragment
    var substanceEditFragment: CollectionSubstanceEditFragment? = null
    private var substanceMoveFragment: CollectionSubstanceMoveFragment? = null

    private var managerPopup: CollectionItemMenuPopup? = null

    /**
     * 0 selects the word panes and word preferences; any other value selects the sentence ones.
     */
    var mode = 0

    /**
     * Stored sort choice for the word list; the sort dialog overwrites it and the word list is
     * then reloaded.
     */
    private var wordSortType by PreferenceDelegate("048_2", "10012")
    /**
     * Stored set of display options for the word list, with six codes enabled by default; the
     * sentence set below defaults to four.
     */
    private var wordCheckType by PreferenceDelegate("049_5",
        setOf(
            "10017",
            "10023",
            "10021",
            "10019",
            "10020",
            "10022"
        )
    )

    private var sentenceSortType by PreferenceDelegate("050_2", "10012")

    private var sentenceCheckType by PreferenceDelegate("085_2",
        setOf(
            "10023",
            "10021",
            "10019",
            "10020"
        )
    )

    /**
     * Set on every swap of the content container, so it always names the pane last put there;
     * onClick reads it for the back button.
     */
    var currentFragment: BaseViewBindingFragment<*>? = null

    private val viewModelLazy: CollectionViewModel by activityViewModels()
    /**
     * Renamed on the JVM because the property's default getter would be getViewModel(), the same
     * signature as the private function below.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CollectionViewModel get() = viewModelLazy

    override fun getLayoutId(): Int {
        return LayoutRes.fragment_tablet_collection_detail
    }

    override fun initData() {
        // getInt with a default of 0 makes typeId 0, not null, when the key is absent; it is null
        // only if there are no arguments.
        typeId = arguments?.getInt("extra_type_id", 0)
        typeName = arguments?.getString("extra_type_name")
        gtypeId = WelderexAppEnvApi.getGtypeId().toString()
        mode = arguments?.getInt("extra_mode", 0) ?: 0
        // Both calls dereference binding with !!, so the view binding must already exist when
        // initData runs.
        setupToolbar(true)
        switchFragment()
    }

    override fun initListener() {
    }

    override fun onViewReady() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // is not stacked on the old view after a recreate.
        getViewModel().loadingLiveData.observe(
            viewLifecycleOwner,
            CollectionLoadingObserver(this)
        )
    }

    private fun getViewModel(): CollectionViewModel {
        return viewModelLazy
    }

    /**
     * Puts the list pane for the current mode back in the container and, when b is true, reloads
     * it; the word list reloads with its stored sort, while the sentence list is handed
     * sentenceSortType explicitly.
     */
    fun refresh(b: Boolean) {
        switchFragment()
        if (b) {
            if (mode == 0) {
                wordMainFragment?.loadData()
            } else {
                sentenceMainFragment?.loadData(sentenceSortType)
            }
        }
    }

    /**
     * A move or copy from the move pane finished and nothing is left to pick: back to the list,
     * reloaded (moved entries left it; a copy changes other collections' counts only).
     */
    fun onMoveFinished(copyMode: Boolean) {
        refresh(true)
    }

    /**
     * isParent true shows the share button in the second right slot; false hides it. The back icon
     * is hidden but still gets a click listener.
     */
    fun setupToolbar(isParent: Boolean) {
        binding!!.includeToolbarLayout.apply {
            tvToolbarTitle.text = typeName
            ivBack.isVisible = false
            tvToolbarLeft1.isVisible = false
            if (isParent) {
                tvToolbarRight2.isVisible = true
                tvToolbarRight2.text = getString(StringRes.title_category_share)
                tvToolbarRight2.setOnClickListener(CategoryQrShareClickListener(this@TabletCollectionDetailFragment))
            } else {
                tvToolbarRight2.isVisible = false
            }
            tvToolbarRight1.isVisible = true
            tvToolbarRight1.text = getString(StringRes.title_manage)
            tvToolbarRight1.setOnClickListener(this@TabletCollectionDetailFragment)
            ivBack.setOnClickListener(this@TabletCollectionDetailFragment)
        }
    }

    private fun switchFragment() {
        // Restores the toolbar hidden by the edit and move panes, so any return to a list brings
        // it back.
        binding!!.includeToolbarLayout.root.isVisible = true
        if (mode == 0) {
            if (wordMainFragment == null) {
                // Without a folder id no list pane is created and the container keeps its current
                // content.
                if (typeId == null) return
                // A null typeName becomes an empty string here, while the sentence branch below
                // turns it into the text "null" via toString.
                wordMainFragment = CollectionWordMainFragment.newInstance(typeId!!, typeName ?: "", gtypeId)
            } else {
                // 如果Fragment已存在，更新数据和状态
                wordMainFragment?.let { fragment ->
                    fragment.itemId = typeId
                    fragment.itemName = typeName
                    // Reloading needs the pane attached; otherwise needsRefresh is set so the pane
                    // can load later.
                    if (fragment.isAdded) {
                        fragment.loadData()
                    } else {
                        WelderexLogApi.error(
                            "CollectionWordMainFragment",
                            "Fragment not attached to Activity in setInfo, will get data in onResume"
                        )
                        fragment.needsRefresh = true
                    }
                }
            }
            // The replace runs even when this instance is already shown, so the list also replaces
            // an edit or move pane.
            replaceFragment(ResourceIds.content_fl, wordMainFragment!!)
            currentFragment = wordMainFragment
        } else {
            if (sentenceMainFragment == null) {
                if (typeId == null) return
                sentenceMainFragment = CollectionSentenceMainFragment.newInstance(typeId!!, typeName.toString(), gtypeId)
            } else {
                // An existing sentence pane receives the id, name and stored sort in one call
                // instead of being recreated.
                sentenceMainFragment?.setInfo(typeId, typeName, sentenceSortType)
            }
            replaceFragment(ResourceIds.content_fl, sentenceMainFragment!!)
            currentFragment = sentenceMainFragment
        }
    }

    /** Shows [fragment] in container [containerId] of this pane. */
    private fun replaceFragment(containerId: Int, fragment: Fragment) {
        // commitAllowingStateLoss does not throw if the host state was already saved, but such a
        // swap can be lost when the state is restored.
        childFragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.iv_back -> {
                // From the edit or move pane, back returns to the reloaded list with the toolbar;
                // from a list it goes to the activity.
                if (currentFragment is CollectionSubstanceEditFragment || currentFragment is CollectionSubstanceMoveFragment) {
                    refresh(true)
                } else {
                    activity?.onBackPressed()
                }
            }
            ResourceIds.tv_toolbar_right1 -> {
                // 1 in word mode, 5 otherwise; the same value goes to the popup, the sort dialog
                // and the display dialog.
                val type =
                    if (mode == 0) 1 else 5
                // The second argument is true when the shown folder's list is empty.
                managerPopup = CollectionItemMenuPopup(requireContext(), if (mode == 0) wordMainFragment?.adapter?.data.isNullOrEmpty() else sentenceMainFragment?.sentenceAdapter?.data.isNullOrEmpty())
                managerPopup?.showMenu(type, binding!!.includeToolbarLayout.tvToolbarRight1)
                // This callback opens the sort dialog through the activity's fragment manager,
                // passing type in the "type" argument.
                managerPopup?.onDeleteClick = {
                    val dialog: DialogCollectionSortSetting? = activity?.let {
                        val dialog = DialogCollectionSortSetting()
                        val bundle = Bundle()
                        bundle.putInt("type", type)
                        dialog.arguments = bundle
                        dialog.show(it.supportFragmentManager, "DialogCollectionSortSetting")
                        dialog
                    }
                    dialog?.onSortSelected = { table ->
                        val sortType: String? = table
                        sortType?.let {
                            if (mode == 0) {
                                wordSortType = sortType
                                wordMainFragment?.loadData()
                            } else {
                                sentenceSortType = sortType
                                sentenceMainFragment?.loadData(sortType)
                            }
                        }
                    }
                }
                // This callback opens the display-option dialog; each toggle goes straight to the
                // list pane of the current mode.
                managerPopup?.onMoveClick = {
                    if (mode == 0) {
                        wordCheckType.toMutableSet()
                    } else {
                        sentenceCheckType.toMutableSet()
                    }
                    val dialog =
                        DialogCollectionShowSetting.create(
                            type,
                            if (getViewModel().wordCache.any {
                                    // A missing pron list counts as 0, so the dialog gets 2 only
                                    // if some cached word has two or more pronunciations, e.g.
                                    // sizes 1 and 2 give 2, sizes 1 and null give 1.
                                    it.subData?.insideData?.pron?.size ?: 0 > 1
                                }) 2 else 1
                        )
                    dialog.show(childFragmentManager, "DialogCollectionShowSetting")
                    dialog.settingListener = { type, checked ->
                        if (mode == 0) {
                            wordMainFragment?.updateCheckType(type, checked)
                        } else {
                            sentenceMainFragment?.changeCheckType(type, checked)
                        }
                    }
                }
                // This callback hides the toolbar and shows the edit pane. The pane is built once
                // with the folder's arguments and reused later, but refreshData runs on every
                // show. typeId and typeName must be non-null here or the !! throws.
                managerPopup?.onCopyClick = {
                    binding!!.includeToolbarLayout.root.visibility = View.GONE
                    val type =
                        if (mode == 0) 1 else 5
                    if (substanceEditFragment == null) {
                        val itemId = typeId!!
                        val itemName = typeName!!
                        val fragment = CollectionSubstanceEditFragment()
                        val bundle = Bundle()
                        bundle.putInt("extra_item_type", type)
                        bundle.putString("extra_item_name", itemName)
                        bundle.putString("extra_gtype", gtypeId.toString())
                        bundle.putInt("extra_item_id", itemId)
                        fragment.arguments = bundle
                        substanceEditFragment = fragment
                    }
                    replaceFragment(ResourceIds.content_fl, substanceEditFragment!!)
                    currentFragment = substanceEditFragment
                    substanceEditFragment?.refreshData()
                }
                // Same as the edit pane but for the move pane; copyMode is set on every click
                // before refreshData(copy), so a reused pane follows the latest choice.
                managerPopup?.onImportClick = { copy ->
                    binding!!.includeToolbarLayout.root.visibility = View.GONE
                    val type =
                        if (mode == 0) 1 else 5
                    if (substanceMoveFragment == null) {
                        val itemId = typeId!!
                        val itemName = typeName!!
                        val fragment = CollectionSubstanceMoveFragment()
                        val bundle = Bundle()
                        bundle.putInt("extra_item_type", type)
                        bundle.putInt("extra_item_id", itemId)
                        bundle.putString("extra_item_name", itemName)
                        bundle.putString("extra_gtype", gtypeId.toString())
                        fragment.arguments = bundle
                        substanceMoveFragment = fragment
                    }
                    substanceMoveFragment?.copyMode = copy
                    replaceFragment(ResourceIds.content_fl, substanceMoveFragment!!)
                    currentFragment = substanceMoveFragment
                    substanceMoveFragment?.refreshData(copy)
                }
                // This callback opens WordInputActivity for this folder, passing the view model's
                // category name, which may be null.
                managerPopup?.onSortClick = {
                    val intent = Intent(
                        context,
                        WordInputActivity::class.java
                    )
                    val name = getViewModel().favoriteCategory?.name
                    intent.putExtras(
                        bundleOf(
                            "extra_name" to name,
                            "extra_fid" to typeId
                        )
                    )
                    startActivity(intent)
                }
                // A stored flag, false by default, picks the screen. The first time it opens
                // WordInputActivity with extra_scan_guide and sets the flag. Every later click
                // opens QrScanActivity with the same folder extras.
                managerPopup?.onShowClick = {
                    var guideShown by PreferenceDelegate("090", false)
                    if (guideShown) {
                        val intent = Intent(
                            context,
                            QrScanActivity::class.java
                        )
                        intent.putExtras(
                            bundleOf(
                                "extra_fav_type" to getViewModel().favType,
                                "extra_fid" to typeId
                            )
                        )
                        startActivity(intent)
                    } else {
                        guideShown = true
                        val intent = Intent(
                            context,
                            WordInputActivity::class.java
                        )
                        intent.putExtras(
                            bundleOf(
                                "extra_fav_type" to getViewModel().favType,
                                "extra_scan_guide" to true,
                                "extra_fid" to typeId
                            )
                        )
                        startActivity(intent)
                    }
                }
            }
        }
    }

    companion object
}
