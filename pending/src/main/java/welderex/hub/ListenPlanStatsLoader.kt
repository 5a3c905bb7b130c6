/*
 * Loads the listen plan for bookId from the stored JSON plan list and turns its task history into
 * statistics posted to the view model's live data. The root id preference names the plan file. The
 * last plan matching bookId is kept, and history items from all its sub tasks are gathered. From
 * them come the finished ratio and the distinct day groups. No value is posted when no plan
 * matches.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadPlanInfo
import com.google.gson.reflect.TypeToken
import com.welderex.framework.api.WelderexAppEnvApi
import java.util.Calendar

/** Finds the listen plan of [bookId] and posts its reading statistics to [viewModel]. */
class ListenPlanStatsLoader(val viewModel: ListenViewModel, val bookId: String) {
    fun load() {
        val viewModel = viewModel
        val rootId = PrefDelegate("listen_root_id", "").getValue(ListenViewModel.delegatedProperties[1])
        val planJson = viewModel.getCikuDataByKey("$rootId.json", ".listen")
        val plans = viewModel.gson.fromJson(planJson, object : TypeToken<ArrayList<ReadPlanInfo>>() {}.type) as List<ReadPlanInfo>
        // With several plans of the same id the last one wins, and with none the method returns
        // before posting anything.
        val readPlanRoot = plans.findLast { it.id == bookId } ?: return
        // A null sub_id list gives no task ids, so no history items.
        val wordTaskIds = readPlanRoot.sub_id?.map { "${it.id}" } ?: emptyList()
        val wordTaskItems = wordTaskIds.flatMap { taskId -> ReadHistoryHelper.findByTaskId(taskId) }
        viewModel.listGetExp.postValue(WordSpeakingUtils.recallIds.contains(viewModel.idDelegate.getValue(ListenViewModel.delegatedProperties[0])))
        // Items whose result is "1" over all items, e.g. 3 of 4 gives 0.75. With no items 0f/0 is
        // NaN, and NaN.toInt() below gives 0.
        val finishPlanSize = wordTaskItems.fold(CollectionIdHolder()) { acc, item ->
            if (item.result == "1") acc.count += 1
            acc
        }.count.toFloat() / wordTaskItems.size
        val percent = (finishPlanSize * 100).toInt()
        // Items are grouped by the day of their modify time (seconds).
        val dateKey = wordTaskItems.groupBy {
            // modifyTime is in seconds, so it is scaled to milliseconds; minute, second and
            // millisecond are then zeroed so items of one group share a key.
            val cal = CalendarUtils.calendarOf(it.modifyTime * 1000, 11, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            cal.timeInMillis
        }.keys.map { "$it" }.toList()
        // Each entry is one distinct group key, so readTotal below is the number of groups.
        viewModel.listDate.postValue(dateKey)
        // The pair's first part becomes readCount and its second part becomes readTime.
        val time = WelderexAppEnvApi.getTotalPageDuration(3).formatDuration()
        val total = time.first

        viewModel.readCount.postValue(total)
        viewModel.readTime.postValue(time.second)
        viewModel.readTotal.postValue(dateKey.size)
        // Same count as the ratio numerator, recomputed here.
        viewModel.finishPlanSize.postValue(wordTaskItems.fold(CollectionIdHolder()) { acc, item ->
            if (item.result == "1") acc.count += 1
            acc
        }.count)
        viewModel.percent.postValue(percent)
        viewModel.newWordSize.postValue(0)
    }
}
