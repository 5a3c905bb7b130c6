/*
 * Moves one favourite category within the list stored for categoryId in the view model's map, then
 * gives the moved item a weight taken from its new neighbours. The list edit happens inside the
 * state flow's update. That lambda can run more than once, so weightTasks is reassigned rather
 * than appended. The collected tasks run only after the map is replaced, on the IO dispatcher.
 * When the new weight would fall below 0.001, the whole list is spread out again instead. In that
 * case, only items whose weight actually changes produce a task.
 */
package welderex.hub

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class FavoriteReorderAction(
    private val viewModel: CollectionHomeViewModel,
    private val categoryId: Int
) : (Int, Int) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int) {
        if (fromIndex != toIndex) {
            var weightTasks: List<Runnable> = emptyList()
            viewModel.categoryListMap.update { map ->
                val list = map[categoryId] ?: return@update map
                val newList = list.toMutableList()
                // An unknown category id or an out-of-range index leaves the map unchanged, and no
                // tasks are collected.
                if (fromIndex !in newList.indices || toIndex !in newList.indices) return@update map
                val category = newList.removeAt(fromIndex)
                newList.add(toIndex, category)
                val step = viewModel.weightStep
                // New weight lies between the neighbours of the target position
                val newWeight = when {
                    // At the top, the weight read for position 1 plus one step keeps the moved
                    // item above the rest. For example, 3.0 with a step of 1.0 gives 4.0.
                    toIndex == 0 -> viewModel.getWeight(1, newList) + step
                    // At the end, the item gets half of the previous weight. A previous weight of
                    // 0.0015 gives 0.00075, which then triggers the reset below.
                    toIndex >= newList.size - 1 -> viewModel.getWeight(toIndex - 1, newList) / 2.0
                    else -> (viewModel.getWeight(toIndex - 1, newList) + viewModel.getWeight(toIndex + 1, newList)) / 2.0
                }
                if (newWeight < 0.001) {
                    // Weights got too close together: spread the whole list evenly again
                    val resetTasks = ArrayList<Runnable>()
                    val size = newList.size
                    newList.forEachIndexed { index, item ->
                        val weight = (size - index) * step
                        if (abs(item.weight - weight) > 0.001) {
                            item.weight = weight
                            newList[index] = item
                            resetTasks.add(ResetCategoryWeightTask(item, weight))
                        }
                    }
                    weightTasks = resetTasks
                } else {
                    category.weight = newWeight
                    newList[toIndex] = category
                    weightTasks = listOf(UpdateCategoryWeightTask(category, newWeight))
                }
                map.toMutableMap().apply { put(categoryId, newList) }
            }
            // Tasks may be empty, for example when the index check returned early.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                weightTasks.forEach { it.run() }
            }
        }
    }
}
