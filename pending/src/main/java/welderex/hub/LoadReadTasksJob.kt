/*
 * Loads a reading material's tasks into the view model's question list and publishes them. It
 * clears the list, resets the index to 0, parses the material from stored data and adds each
 * task's questions in task order, then posts both the material and the questions. Word and phrase
 * listen data is refreshed on an IO coroutine that may still run after the posts. Any failure is
 * logged and leaves the list as far as it got.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun loadReadTasks(viewModel: ReadMaterialViewModel, materialId: String) {
        viewModel.items.clear()
        LiveDataSetter.setValue(0, viewModel.index)
        try {
            val cikuContent = viewModel.getCikuDataByKey("data/$materialId.bin", ".reading")
            val materialInfo = viewModel.gson.fromJson(cikuContent, ReadMaterialInfo::class.java)
            materialInfo.tasks?.forEachIndexed { index, task ->
                task.taskIndex = index
                task.reformatQuestions()
                task.question?.let { viewModel.items.addAll(it) }
            }
            viewModel.items.forEachIndexed { index, question ->
                question.adapterPosition = index + 1
            }
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val words = materialInfo.collectWordList()
                val phrases = materialInfo.collectConWordList()
                val wordArray = ArrayList(words)
                val phraseArray = ArrayList(phrases)
                viewModel.deleteListenWordData(words)
                viewModel.deleteListenConData(phrases)
                viewModel.updateWordListenStatus(wordArray)
                viewModel.updateConWordListenStatus(phraseArray)
            }
            viewModel.materialInfo.postValue(materialInfo)
            viewModel.questions.postValue(viewModel.items)
        } catch (e: Throwable) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
        }
}
