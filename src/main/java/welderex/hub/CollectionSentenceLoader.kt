/*
 * Builds the list of collected sentences for one sort group and posts it, with a count, to the
 * view model's listLiveData. load reads the group from DBCollectionApi. It then either flattens
 * the title groups into single sentences and filters them against the learned-word list and
 * familiarity, or posts the groups unchanged with a total kept in the caller's shared counter. A
 * change callback passed to the read sets viewModel.reversed, which gates later recounts.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.CollectionSubstanceSubitemOne
import com.welderex.collection.pojo.CollectionSubstanceSubitemTitle
import com.welderex.framework.api.WelderexAppEnvApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CollectionSentenceLoader(
    val sortIndex: Int,
    val title: String,
    val viewModel: CollectionSortViewModel,
    val filterMode: Int,
    val counter: Ref.IntRef
) {

    // Loads the collected sentences of one sort group and posts them with their count.
    // A filterMode above 0 keeps only the matching sentences and numbers them from 1.
    fun load() {
        val gtypeId = WelderexAppEnvApi.gtypeId.toString()
        val collectionData = DBCollectionApi.getCollectionSentenceListBySortWithTitle(
            gtypeId, 5, sortIndex, title, viewModel
        ) { dataModifiedFlag ->
            if (dataModifiedFlag == true) {

                // Only the first change notification starts a recount
                if (!viewModel.reversed) {
                    // Set before the launch, so a second notification arriving while the count
                    // runs does not launch another.
                    viewModel.reversed = true

                    val numVar = Ref.IntRef()
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        val numbers = DBCollectionApi.countCollectionSentence(
                            5,
                            sortIndex,
                            title
                        )

                        numVar.element = numbers
                    }
                }
            }

        }

        if (filterMode > 0) {
            var num = 0

            val list = ArrayList<CollectionSubstanceSubitemOne<*>>()
            // num lives outside this helper, so positions would continue across calls; each branch
            // calls it at most once, which gives positions 1..n, e.g. three kept sentences get 1,
            // 2, 3.
            fun numAndAdd(elements: List<CollectionSubstanceSubitemOne<*>>) {
                elements.forEach {
                    it.position = ++num
                }
                list.addAll(elements)
            }

            // The safe cast drops entries that are not titles, and each title is replaced by its
            // sub-items, in order.
            val rawInfo1 = collectionData?.mapNotNull {
                it as? CollectionSubstanceSubitemTitle<*>
            }?.flatMap {
                it.getSubItems()
            }

            var rawInfo: List<String> = emptyList()

            // If sharedScale or its answer is null, rawInfo stays empty; mode 1 then keeps every
            // sentence and mode 2 keeps none.
            val recordHandler = RectOffsetApplier.sharedScale
            if (recordHandler != null) {
                val uwids = if (rawInfo1 != null) {
                    rawInfo1.mapNotNull { it.sentenceData?.uwid }.toList()
                } else {
                    rawInfo
                }

                val recordHandler2 = recordHandler.getLearnedWords2(uwids)
                if (recordHandler2 != null) {
                    rawInfo = recordHandler2
                }
            }

            if (filterMode == 1) {
                if (rawInfo1 != null) {

                    numAndAdd(rawInfo1.filter {
                        !rawInfo.contains(it.sentenceData?.uwid.toString())
                    })
                }
            } else if (filterMode == 2) {
                if (rawInfo1 != null) {
                    numAndAdd(rawInfo1.filter {
                        rawInfo.contains(it.sentenceData?.uwid.toString()) &&
                                !(it.sentenceData?.familiar == 4)
                    })
                }
            } else if (filterMode == 3) {
                if (rawInfo1 != null) {
                    numAndAdd(rawInfo1.filter {
                        // Mode 3 ignores the learned list; any filterMode above 3 matches no
                        // branch and posts an empty list with count 0.
                        it.sentenceData?.familiar == 4
                    })
                }
            }

            viewModel.listLiveData.postValue(TypedPair(list, list.size))
        } else {

            // counter is not reset here, so each title's num adds to whatever the caller left in
            // it; titles of 4 and 6 starting from 0 post 10.
            val sentenceNumVar = counter
            collectionData?.forEach {
                // Every top-level item must be a title with a non-null num, or the cast or the !!
                // throws.
                val indexItem = it as CollectionSubstanceSubitemTitle<IInsideWord>

                sentenceNumVar.element += indexItem.num!!.toInt()
            }

            viewModel.listLiveData.postValue(
                TypedPair(
                    collectionData ?: emptyList(),
                    sentenceNumVar.element
                )
            )
        }
    }

}
