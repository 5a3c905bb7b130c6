/*
 * Posts 0 as the selected index, then passes the star counter to the callback on the Main
 * dispatcher through the given scope.
 */
package cn.telleto.android.digitize.module.listen.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ListenIndexViewModel.calculateStarsTodayBody(scope: CoroutineScope, callback: (Int) -> Unit) {
    var todayReviewStars = 0
    tasks?.forEach { }
    selectedIndexLiveData.postValue(0)
    scope.launch(Dispatchers.Main) {
        callback.invoke(todayReviewStars)
    }

}
