/*
 * Handles taps in the word index list of a WordsIndexListFragment. A tap on the iv_point child
 * toggles the word's familiarity level, updates the adapter row and the collection database,
 * reloads the list when a filter applies, and posts "all" to the refresh notifier. Signed-in users
 * can do this, and so can everyone when isEducationalDevicesFreeApp holds. A tap on a row opens
 * that word through a coroutine in the home view model's scope.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View

import androidx.lifecycle.viewModelScope

import cn.telleto.android.digitize.module.dict.vm.WordsIndexViewModel
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi

import kotlinx.coroutines.launch

//================================================================================
// 单词列表点击。
//================================================================================
class WordIndexClickListener(val fragment: WordsIndexListFragment) : BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, i: Int) {
        if (view.id == R.id.iv_point) {
            // Other users get a confirm dialog that calls the fragment's onLoginConfirm, and the
            // level is left unchanged.
            if (!WelderexAppAccountApi.isLogin() && !WelderexAppEnvApi.isEducationalDevicesFreeApp()) {
                DialogFactory.showConfirmDialog(
                    fragment.context,
                    R.string.familiar_login_tip,
                    R.string.sign_on_now, fragment::onLoginConfirm
                )
                return
            }

            if (i >= 0) {
                val data = fragment.adapter.getItem(i) as MultiItemEntity?

                if (data != null && data is WordIndexInfo) {
                    // A level of 0 or 1 (or lower) becomes 4, and any other value, such as 2, 3 or
                    // 4, becomes 1.
                    data.level = if (data.level <= 1) 4 else 1

                    fragment.adapter.setData(i, data)
                    val viewModel = fragment.viewModel as WordsIndexViewModel
                    val indexType = fragment.indexType
                    DBCollectionApi.updateWordFamiliar(
                        data.uwid.toString(), data.level.toString()
                    )
                    // 按筛选设置重新加载列表
                    val setting = viewModel.indexSetting
                    // A null setting also triggers the reload; only filterMode 0 skips it.
                    if (setting == null || setting.filterMode != 0) {
                        viewModel.afterUpdateWordFamiliar(indexType)
                    }
                    fragment.refreshNotifier?.refreshData?.postValue("all")
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {

        // Negative positions are ignored, as in the child-click path.
        if (i >= 0) {
            fragment.homeViewModel.viewModelScope.launch {
                fragment.openWordIndex(i)
            }
        }
    }
}
