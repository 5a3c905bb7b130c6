/*
 * Answers a web page's read-data request by serializing the activity view model's current material
 * info to JSON with that view model's Gson, or returns null when no material info is loaded.
 */
package welderex.hub

import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity
import cn.telleto.android.digitize.repo.web.js.ReadTrainingJsInterface

class ReadDataRequestHandler(val activity: ReadTrainingActivity) : ReadTrainingJsInterface.OnReadDataRequestListener {

    override fun onReadDataRequest(bookId: String): String? {
        return if ((activity.viewModel as ReadMaterialViewModel).materialInfo.value != null) {
            (activity.viewModel as ReadMaterialViewModel).gson.toJson((activity.viewModel as ReadMaterialViewModel).materialInfo.value)
        } else {
            null
        }
    }
}
