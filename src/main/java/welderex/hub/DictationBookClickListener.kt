/*
 * Handles a tap on a row of the dictation book selection list. Only MemorizeDictInfo rows whose
 * list is non-null go further, and nothing happens while the version dialog is visible. A
 * signed-out user is sent to the account module, with the screen orientation passed as the
 * landscape flag. A signed-in user gets the book loaded on the IO dispatcher by
 * DictationStudyBookLoader, with ShowBookVersionAction as the callback holding the tip text.
 */
package welderex.hub

import android.view.View
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.common.dictation.ui.DictationSelectionBookActivity
import cn.telleto.android.digitize.pojo.MemorizeDictInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppAccountApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DictationBookClickListener(
    val activity: DictationSelectionBookActivity
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read from the activity's bookAdapter data, not from the adapter passed to the
        // callback.
        val multiItem: MultiItemEntity? = activity.bookAdapter.data[position]
        val memorizeDictBean = if (multiItem is MemorizeDictInfo) {
            multiItem as MemorizeDictInfo
        } else null
        if (memorizeDictBean != null) {
            val resList = memorizeDictBean.list
            if (resList != null) {
                val too = (multiItem as MemorizeDictInfo).txTips
                if (!activity.versionDialog.isVisible) {
                    var str: String? = too
                    // An empty or null txTips is replaced by the book_version_select_other string.
                    if (too.isNullOrEmpty()) str = activity.getString(R.string.book_version_select_other)
                    if (!WelderexAppAccountApi.isLogin()) {
                        BaseApplication.application
                        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
                        val isLandscape = activity.getResources().configuration.orientation == 2
                        WelderexAccountModuleApi.openWelderexAccountModule(activity, null, null, null, isLandscape)
                    } else {
                        val viewModel = activity.viewModel
                        // The activity's parentLessonId is passed to the loader as the selected
                        // id.
                        val selectedId: String = activity.parentLessonId
                        // The tip text is wrapped in a ValueHolder so the callback can read it.
                        val callback = ShowBookVersionAction(activity, ValueHolder<String>().apply { value = str })
                        // Launching in viewModelScope ties the load to the view model, so it is
                        // cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = { DictationStudyBookLoader(resList, viewModel, callback, selectedId).load() }
                        )
                    }
                }
            } else {
                return
            }
        } else return
    }
}
