/*
 * Lets the user add and remove learning modules on a Compose screen backed by
 * ModuleEditingViewModel, and sends the chosen set to the module API whenever the screen pauses.
 * Both add and remove go through toggleModule. If the item's dtype is already in the view model's
 * dtypeCache, it opens a delete confirmation handled by DeleteModuleClickListener; otherwise it
 * appends the item to hotModules and caches its dtype. initData loads the modules on the IO
 * dispatcher. onPause turns each hot module's category name into a module key and sends the
 * distinct keys together with every dtype.
 */
package cn.telleto.android.digitize.module.home.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.base.ui.BaseVMComposeActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppModuleApi
import welderex.hub.DeleteModuleClickListener
import welderex.hub.DialogHelper
import welderex.hub.ModuleEditingViewModel
import welderex.hub.LearningModuleScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 添加模块
 */
class ModulesEditActivity :
    BaseVMComposeActivity<ModuleEditingViewModel>() {

    companion object {
        /**
         * The choice depends on the dtype alone. With dtypeCache holding "a", an item with dtype
         * "a" opens the dialog, while an item with dtype "b" is appended to hotModules and "b"
         * joins the cache. A null or empty dtype does nothing.
         */
        fun toggleModule(activity: ModulesEditActivity, item: HomeModuleInfo.HomeModuleIntroInfo?) {
            if (!item?.dtype.isNullOrEmpty()) {
                // A null or empty cache skips the dialog, so the item goes down the add path.
                if (!activity.viewModel.dtypeCache.isNullOrEmpty() &&
                    activity.viewModel.dtypeCache!!.contains(item?.dtype)
                ) {
                    //弹出确认删除已添加的栏目对话框
                    DialogHelper.showCommonDialogWithCallback(
                        context = activity,
                        titleText = null,
                        messageText = if ("" == "page_edit") activity.getString(
                            R.string.delete_study_column_hint,
                            item?.title ?: ""
                        ) else activity.getString(
                            R.string.delete_study_column_hint2,
                            item?.title ?: ""
                        ),
                        buttonText = activity.getString(R.string.title_confirm),
                        callback = DeleteModuleClickListener(item, activity)
                    )
                    // Returning here means this method leaves hotModules and the cache unchanged;
                    // any change is left to the dialog's listener.
                    return
                }
                if (item != null) {
                    activity.showToastResId(R.string.add_study_column_success)
                    // hotModules.value is reassigned to a new list with the item appended, rather
                    // than changed in place.
                    activity.viewModel.hotModules.value += item
                    // If dtypeCache is null, the item is still shown but its dtype is not cached.
                    item.dtype?.also {
                        activity.viewModel.dtypeCache?.add(it)
                    }
                    // Raises the shared dataChanged flag after an add.
                    activity.appState?.dataChanged?.value = true
                }
            }
        }
    }

    override fun initData() {
        //加载喜欢的栏目
        viewModel.run {
            // loadModules runs off the main thread inside viewModelScope, so it is tied to the
            // view model's lifetime.
            viewModelScope.launch(Dispatchers.IO) {
                loadModules()
            }
        }
    }

    override fun initView() {
    }

    @Composable
    override fun Content() {
        // Add and remove both route to toggleModule, which picks the action from the cache. The
        // last positional lambda replaces hotModules with the list the screen passes back.
        LearningModuleScreen(
            viewModel = viewModel,
            onBackClick = { goBack() },
            onAddModule = { info ->
                toggleModule(this, info)
            },
            onRemoveModule = { info ->
                toggleModule(this, info)
            },
            onShowToast = { msg ->
                showToast(msg)
            }, { newList ->
                viewModel.hotModules.value = newList
            }
        )
    }

    /**
     * Runs on every pause, so each time the user leaves, the server receives the current
     * selection.
     */
    override fun onPause() {
        viewModel.run {
            val callback = {
                appState?.dataChanged?.value = true
            }
            //设置栏目更新
            val list = arrayListOf<String>()
            hotModules.value.forEach {
                val typeName = it.categoryname.toString()
                // Compares the category name with localized resource strings. A name equal to the
                // weekly column title yields "characteristic", and names that match none of the
                // three are dropped.
                val mType = when (typeName) {
                    BaseApplication.getInstance().resources.getString(R.string.weekly_column) -> "characteristic"
                    BaseApplication.getInstance().resources.getString(R.string.special_column_title) -> "special"
                    BaseApplication.getInstance().resources.getString(R.string.daily_study_column) -> "daily"
                    else -> null
                }
                mType?.also { list += mType }
            }
            // Several modules in one category collapse to one key; two weekly items give a single
            // "characteristic".
            val modules = list.distinct()
            // Keeps hotModules order and skips modules without a dtype.
            val dtypes = hotModules.value.mapNotNull { it.dtype }
            WelderexAppModuleApi.updateModuleUserLessonData(
                gtypeId = WelderexAppEnvApi.gtypeId.toString(), modules, dtypes
            )
            // dataChanged is set after the update call is made, and super.onPause runs last.
            callback()
        }
        super.onPause()
    }

}
