package welderex.hub

import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTasksDialog
import cn.telleto.android.digitize.pojo.ReadMaterialInfo

/** The loaded reading questions (of every task, in order) become the dialog's pages (LiveDataDispatchObserver kind 26). */
class ReadTaskListObserver(private val dialog: ReadTrainTasksDialog) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val tasks = value as? List<ReadMaterialInfo.ReadQuestion> ?: return
        val adapter = dialog.pagerAdapter
        adapter.items = tasks
        adapter.notifyDataSetChanged()
    }
}
