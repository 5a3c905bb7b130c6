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
        val items = activity.adapter.dataList?.filter { info -> info.checked } ?: emptyList()
        model.viewModelScope.launch(Dispatchers.IO) {
            welderex.hub.DeleteTranslationHistory(items)
        }
        // Edit mode is turned off at once, without waiting for the deletion. postValue allows this
        // from any thread.
        activity.viewModel.editMode.postValue(false)
    }
}
