/*
 * Hosts the collection home screen in Compose and turns each of its callbacks into an action:
 * opening a word or sentence list, adding, renaming or deleting categories through
 * DBCollectionApi, or starting the scan and input screens. The shared CollectionHomeViewModel gets
 * a full load when extras are read, and a refresh on each resume and after each successful add or
 * rename, so the grid follows the database. Adding a category needs a login unless
 * WelderexAppEnvApi reports the educational-devices free app. Deletion is handed to
 * DeleteCollectionsAction behind a confirm dialog.
 */
package com.welderex.collection.ui.collection.ui

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.viewModels
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.activity.BaseComposeActivity
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.FavoriteCategory
import com.welderex.collection.ui.collection.vm.CollectionHomeViewModel
import com.welderex.collection.ui.components.CollectionHomeScreen
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import welderex.hub.AccountUtils
import welderex.hub.DeleteCollectionsAction
import welderex.hub.InputDialogs
import welderex.hub.PreferenceDelegate
import welderex.hub.PreferenceStore
import welderex.hub.RepoHolder
import welderex.hub.showConfirmDialog

class CollectionGridActivity : BaseComposeActivity() {
    /**
     * The view model is scoped to this activity, so it outlives configuration changes and is the
     * same instance in every callback below.
     */
    val viewModel by viewModels<CollectionHomeViewModel>()

    override fun readIntentExtras() {
        // Only this call and a new collection use the full loadAllCollections2; the other updates
        // use refreshLocalCollections.
        viewModel.loadAllCollections2()
    }

    override fun initViews() {

    }

    @Composable
    override fun setComposeContent() {
        val state: CollectionHomeViewModel = viewModel

        CollectionHomeScreen(viewModel = state, onCategoryClick = { categoryItem: FavoriteCategory ->
            val intent = if (categoryItem.type != 1 && categoryItem.type != 7) {
                // Types 1 and 7 open the word list and every other type opens the sentence list,
                // so a category of type 3 goes to CollectionSentenceActivity. Type, fid and name
                // go along as extras, and the red-point flag for that fid and type pair is then
                // cleared, so fid 12 with type 7 writes false under
                // red_point_collection_item_fid_12_7.
                Intent(
                    this,
                    CollectionSentenceActivity::class.java
                )
            } else {
                Intent(
                    this,
                    CollectionWordActivity::class.java
                )
            }
            intent.putExtra("extra_item_type", categoryItem.type)
            intent.putExtra("extra_item_id", categoryItem.fid)
            intent.putExtra("extra_item_name", categoryItem.name)
            startActivity(intent)
            PreferenceStore.put(false, "red_point_collection_item_fid_${categoryItem.fid}_${categoryItem.type}")
        }, onTabSelected = { }, showBackButton = true,
            onBack = { finish() }, onAddCategory = { type: Int ->
                if (!AccountUtils.isLoggedIn() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                    val activity: AppCompatActivity? = this
                    // A null orientation counts as non-portrait, so the flag passed to the account
                    // module is false only in portrait and true for landscape or an unknown
                    // orientation.
                    val orientation = activity?.resources?.configuration?.orientation
                    WelderexAccountModuleApi.openWelderexAccountModule(
                        activity, null, null, null,
                        orientation == null || orientation != Configuration.ORIENTATION_PORTRAIT
                    )
                } else {
                    // An empty name is dropped without feedback; a non-empty one is added under
                    // the type given by the screen.
                    InputDialogs.show(this, R.string.category_add_cateName_isNull, R.string.title_confirm) { name ->
                        if (!TextUtils.isEmpty(name)) {
                            // A null category means the name already exists for this type.
                            if (DBCollectionApi.addCollectionFid(type, name) == null) {
                                WelderexAppUiApi.showToast(getString(R.string.category_add_cateName_is_existing))
                            } else {
                                viewModel.refreshLocalCollections()
                            }
                        }
                    }
                }
            }, onRenameCategory = { type: Int, fid: Int ->
                InputDialogs.show(this, R.string.category_add_cateName_isNull, R.string.title_confirm) { name ->
                    if (!TextUtils.isEmpty(name)) {
                        // A false result gets the same existing-name toast as a failed add; on
                        // success the grid refreshes from local data.
                        if (!DBCollectionApi.renameCollectionFid(type, fid, name)) {
                            WelderexAppUiApi.showToast(getString(R.string.category_add_cateName_is_existing))
                        } else {
                            viewModel.refreshLocalCollections()
                        }
                    }
                }
            }, onDeleteCategories = { type: Int, fidList: List<Int> ->
                val activity = this
                val selectedFids = ArrayList<Int>()
                selectedFids.addAll(fidList)
                // The dtypes of the books being memorized, as the grid fragment reads them.
                val wordBookIds = if (RepoHolder.studyRepo != null) DBStudyBookApi.getActiveDtypes() else null
                val iterator = viewModel.collectionMap.value[type]?.listIterator()
                // Counts selected categories whose fid + 60000 is listed as a memorize-word book
                var memorizeBookCount = 0
                while (iterator != null && iterator.hasNext()) {
                    // Walks the categories of this type in the view model's map; with no entry for
                    // the type the iterator is null and the loop is skipped. Selected fids are
                    // appended after those already copied from fidList.
                    val category = iterator.next()
                    if (category.isSelect) {
                        selectedFids.add(category.fid)
                        // For example, a selected category with fid 5 is counted when the active
                        // dtypes contain "60005"; when studyRepo is null nothing is counted.
                        if (wordBookIds != null && wordBookIds.contains((category.fid + 60000).toString())) {
                            memorizeBookCount++
                        }
                    }
                }
                if (selectedFids.isNotEmpty()) {
                    // Hint choice: more than one fid with any memorize book gives hint2, exactly
                    // one fid that is a memorize book gives hint1, and anything else, such as one
                    // fid that is not a memorize book, gives the plain title. The dialog is given
                    // DeleteCollectionsAction built from the fid list, this activity and the type.
                    showConfirmDialog(
                        activity,
                        if (selectedFids.size > 1 && memorizeBookCount > 0) {
                            R.string.delete_collection_with_memorize_word_hint2
                        } else if (selectedFids.size == 1 && memorizeBookCount == 1) {
                            R.string.delete_collection_with_memorize_word_hint1
                        } else {
                            R.string.delete_collection_hint_title
                        },
                        DeleteCollectionsAction(selectedFids, activity, type)
                    )
                } else {
                    // Reached only when fidList is empty and no category of this type is marked
                    // selected.
                    WelderexAppUiApi.showToast(activity.getString(R.string.please_choose_collection_need_delete))
                }
            }, onNewCollection = { _: Int ->
                val onCollectionAdded = { viewModel.loadAllCollections2() }
                InputDialogs.show(
                    this,
                    R.string.category_add_cateName_isNull,
                    R.string.title_confirm
                ) { name ->
                    if (!TextUtils.isEmpty(name)) {
                        // New collections from this entry are word collections (type 1), as in the grid fragment.
                        if (DBCollectionApi.addCollectionFid(1, name) == null) {
                            // The type passed by the screen is ignored; a failed add shows the
                            // existing-name toast, and success reloads every collection instead of
                            // refreshing local data.
                            WelderexAppUiApi.showToast(getString(R.string.category_add_cateName_is_existing))
                        } else {
                            onCollectionAdded()
                        }
                    }
                }
            }, onCategoryUpdate = { _, _ -> }, callbackImpl = RepoHolder.contentRepo,
            onScanOrCreate = { type: Int ->
            val guideShown: Boolean by PreferenceDelegate("090", false)
            if (guideShown) {
                // When the preference read through PreferenceDelegate is true, the scanner opens
                // with fid 0; otherwise the word input screen opens with extra_scan_guide set.
                // Both screens get the type as extra_fav_type.
                startActivity(Intent(this, QrScanActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "extra_fav_type" to type,
                            "extra_fid" to 0
                        )
                    )
                })
            } else {
                startActivity(Intent(this, WordInputActivity::class.java).apply {
                    putExtras(bundleOf("extra_fav_type" to type, "extra_scan_guide" to true))
                })
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, as the grid fragment does, to pick up changes made in the screens
        // opened from here.
        viewModel.refreshLocalCollections()
    }
}
