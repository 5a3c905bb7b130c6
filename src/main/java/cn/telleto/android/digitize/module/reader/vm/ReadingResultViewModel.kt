/*
 * Exposes counts of correct, wrong, unanswered and total questions, a comment text and a detail
 * list as LiveData, all starting at 0, empty or null. loadResultDatas launches on the IO
 * dispatcher and hands the view model, source and book id to a top-level function.
 */
package cn.telleto.android.digitize.module.reader.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReadingResultViewModel : BaseViewModel() {
        // 响应式数据
        val correctCount = MutableLiveData(0)         // 答对题数
        val wrongCount = MutableLiveData(0)          // 答错题数
        val unansweredCount = MutableLiveData(0)    // 未答题数
        val totalCount = MutableLiveData(0)         // 总题数
        val message = MutableLiveData("")               // 评语


        val resultDetails = MutableLiveData<Any?>()    // 结果详情列表

        /**
         * Starts at 0 and is not set by any code shown.
         */
        var timestamp: Long = 0

        // 加载结果数据
        fun loadResultDatas(bookId:String, from: String?) {
            // 在IO线程执行
            viewModelScope.launch(Dispatchers.IO) {
                // The arguments are passed as from, then bookId, which reverses the order in the
                // public method.
                loadResultDatasInBackground(this@ReadingResultViewModel, from, bookId)
            }
        }
}

// 在IO线程加载结果数据


private fun loadResultDatasInBackground(vm: ReadingResultViewModel, from: String?, bookId:String) {

}
