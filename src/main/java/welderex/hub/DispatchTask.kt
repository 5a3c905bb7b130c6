/*
 * Runs one of two deferred UI actions, chosen by mode, on the objects passed to the constructor.
 * Mode 0 treats the target as a floating search activity: it closes the search, records a tracking
 * event, then sends a jump event for the given uwid and id. Any other mode fills a container view
 * with a vertical list of promoted apps, read as JSON from a stored preference, and makes each row
 * open its app.
 */
package welderex.hub

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.base.FloatingSearchActivity

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppMarketApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.framework.repo.db.pojo.AppSpreadingInfo
import com.welderex.log.api.WelderexLogApi

/**
 * What target, argument and extra must be depends on mode. A wrong type throws ClassCastException,
 * which leaves run in mode 0 but is logged in the other mode.
 */
class DispatchTask(
    val target: KeyEvent.Callback,
    val argument: Any?,
    val extra: Any?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                (target as FloatingSearchActivity).run {
                    val uwid = (argument as String)
                    val id = (extra as String?)
                    dismissFloatingSearch()
                    EventTracker.event(EventTracker.instance, "_悬浮搜索", "app_013")
                    sendUwidJumpEvent(uwid, id)
                }
            }
            else -> {
                val contentView = (target as ViewGroup)
                val activity = (argument as AppDispatcherActivity)
                val spreadingData = (extra as PreferenceValue<*>)
                try {
                    contentView.visibility = View.VISIBLE
                    // A null or empty stored value skips parsing, so array stays null and that
                    // null is what the adapter receives.
                    val json = PreferenceValue.getValue(spreadingData.keyId, spreadingData.defaultValue, spreadingData.key) as String?
                    var array: List<AppSpreadingInfo>? = null
                    if (!json.isNullOrEmpty()) {
                        val type = JsonTypes.parameterized(List::class.java, AppSpreadingInfo::class.java)
                        // A malformed JSON string is logged with its text and type and gives null,
                        // so the list is still built rather than the try block failing.
                        array = runCatching {
                            WelderexAppJsonApi.moshi
                                .adapter<List<AppSpreadingInfo>>(type)
                                .nullSafe()
                                .fromJson(json)
                        }.onFailure {
                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$json type=$type")
                        }.getOrNull()
                    }
                    val listView = RecyclerView(activity).apply {
                        layoutManager = LinearLayoutManager(activity)
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the list fills the
                        // container's width and is as tall as its rows.
                        layoutParams =
                            ViewGroup.LayoutParams(-1, -2)
                        contentView.addView(this)
                    }
                    // A tapped row opens its promoted app.
                    listView.adapter = SpreadingAdapter(SpreadingStyle.LIST, array).apply {
                        onItemClick = SpreadingAdapter.OnItemClickListener { adapter, position ->
                            adapter.getItem(position)?.let { WelderexAppMarketApi.openPromotionApp(activity, it) }
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure in this branch, including a bad cast, is only logged; the
                    // container stays visible with whatever was already added.
                    WelderexLogApi.exception(PromotionLogic.TAG, e)
                }
            }
        }
    }
}
