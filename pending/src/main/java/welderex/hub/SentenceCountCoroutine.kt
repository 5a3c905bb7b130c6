/*
 * Fetches one page of sentence collection data on a background dispatcher, adds each returned
 * item's num to a shared counter, and posts the list with the running total to the view model's
 * LiveData. Nothing is requested when the model has no items, and nothing is posted when the
 * request returns nothing.
 */
package welderex.hub

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.framework.api.WelderexAppEnvApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun countSentences(
    model: CollectionSortViewModel,
    counter: Ref.IntRef,
    page: Int,
    sortType: String,
) {
    val list: Ref.ObjectRef<List<MultiItemEntity>?> = Ref.ObjectRef()
    val src = model.itemList?.takeIf {
        it.isNotEmpty()
    } ?: return
    withContext(Dispatchers.Default) {
        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        list.element = CollectionRequestApi.requestSentenceDataWithInfo(src, 5, page, sortType, gtypeId, model)
    }

    if (!list.element.isNullOrEmpty()) {
        list.element?.forEach {
            val item = it as CollectionSubstanceSubitemTitle<*>
            // The counter is a Ref shared across calls, so totals carry over from earlier pages.
            // For example, a counter at 10 followed by items with num 3 and 4 posts 17.
            counter.element += item.num!!.toInt()
        }
        model.listLiveData.postValue(TypedPair(list.element, counter.element))
    }
}
