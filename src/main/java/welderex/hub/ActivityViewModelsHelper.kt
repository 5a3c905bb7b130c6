// The app's small helpers behind activityViewModels() and string/map building: only the members the callers use.
package welderex.hub

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.welderex.log.api.WelderexLogApi
import java.util.Calendar

/**
 * Fragment view-model lookups scoped to the host activity, plus small map, calendar,
 * string-building and log helpers.
 */
object ActivityViewModelsHelper {

    /**
     * Uses the activity's store, so fragments of the same activity get the same view-model
     * instances; requireActivity throws IllegalStateException when the fragment is not attached.
     */
    @JvmStatic
    fun activityViewModelStore(fragment: Fragment, description: String): ViewModelStore =
        fragment.requireActivity().viewModelStore

    @JvmStatic
    fun activityViewModelProviderFactory(fragment: Fragment, description: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

    @JvmStatic
    fun activityCreationExtras(fragment: Fragment, description: String): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras

    /**
     * Same result as activityViewModelStore; the factory and extras methods below delegate the
     * same way.
     */
    @JvmStatic
    fun requireViewModelStore(fragment: Fragment, description: String): ViewModelStore =
        activityViewModelStore(fragment, description)

    @JvmStatic
    fun requireFactory(fragment: Fragment, description: String): ViewModelProvider.Factory =
        activityViewModelProviderFactory(fragment, description)

    @JvmStatic
    fun requireCreationExtras(fragment: Fragment, description: String): CreationExtras =
        activityCreationExtras(fragment, description)

    /**
     * A mutable HashMap holding the one pair; a null value is kept as an entry.
     */
    @JvmStatic
    fun hashMapOf(key: String, value: Any?): HashMap<String, Any?> = hashMapOf<String, Any?>(key to value)

    /** The element [fromEnd] places from the end (1 = the last). */
    @JvmStatic
    fun getFromEnd(fromEnd: Int, list: List<*>): Any? = list[list.size - fromEnd]

    /** A calendar at [millis] with [field] set to [value]. */
    @JvmStatic
    fun calendarWith(millis: Long, field: Int, value: Int): Calendar =
        Calendar.getInstance().apply {
            // The time is set before the field, so the field overrides that moment: millis at
            // 10:30 with HOUR_OF_DAY set to 8 gives 8:30 that day, with other fields unchanged.
            timeInMillis = millis
            set(field, value)
        }

    @JvmStatic
    fun setFieldsAndGetTime(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Long {
        // Mutates the caller's calendar; both fields are set before timeInMillis recomputes the
        // time.
        calendar.set(field1, value1)
        calendar.set(field2, value2)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun appendFields(sb: StringBuilder, a: Any?, s1: String?, b: Any?, s2: String?) {
        // Null arguments are appended as the text null, and the caller's builder itself is
        // changed.
        sb.append(a).append(s1).append(b).append(s2)
    }

    @JvmStatic
    fun appendAll(sb: StringBuilder, a: Any?, s1: String?, b: Any?, s2: String?) = appendFields(sb, a, s1, b, s2)

    @JvmStatic
    fun finishWithInt(sb: StringBuilder, value: Int, end: String?): String = sb.append(value).append(end).toString()

    @JvmStatic
    fun logConcat(api: WelderexLogApi, prefix: String?, value: Any?, suffix: String?) {
        // The string template prints null parts as null, so prefix a, value null and suffix b give
        // anullb.
        api.debug("$prefix$value$suffix")
    }

    /** Stores the statistics label "<prefix><key>". */
    @JvmStatic
    fun report(logger: Any?, prefix: String?, key: String?) = EventTracker.track(key, prefix)
}
