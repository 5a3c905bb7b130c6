package welderex.hub

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.welderex.lib.ocr.OcrHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class OcrHistoryDeleteAction(
    val activity: OcrHistoryActivity
) : Lambda<Unit>(1), Function1<DialogInterface?, Unit> {
    override fun invoke(di: DialogInterface?) {
        di?.dismiss()
        val model = activity.viewModel
        // Only checked items are taken, before the IO job starts. A null data list gives an empty
        // selection.
        val items = activity.adapter.items?.filter { info -> info.checked } ?: emptyList()
        model.viewModelScope.launch(Dispatchers.IO) {
            // The checked records are deleted, then the grouped history is read again as the page's
            // loadData reads it.
            model.translationDaoLazy.value.delete(items)
            HistoryGroupLoader(model).load()
        }
        // Edit mode is turned off at once, without waiting for the deletion. postValue allows this
        // from any thread.
        activity.viewModel.editMode.postValue(false)
    }
}
