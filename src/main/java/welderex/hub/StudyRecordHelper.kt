// The app's record of studied content keys per book dtype: the members its callers use.
package welderex.hub

import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.base.AppBaseApplication

/** Keeps, per dtype, the set of content keys that were studied, in SharedPreferences. */
object StudyRecordHelper {
    private val prefs: SharedPreferences by lazy {
        AppBaseApplication.getInstance().applicationContext.getSharedPreferences("study_record", Context.MODE_PRIVATE)
    }

    /** Adds [key] to the studied keys of [dtype]. */
    @JvmStatic
    fun save(dtype: String, key: String) {
        synchronized(this) {
            val records = HashSet(prefs.getStringSet(dtype, emptySet()) ?: emptySet())
            if (records.add(key)) prefs.edit().putStringSet(dtype, records).apply()
        }
    }

    /** The studied keys of [dtype], or null when none were saved. */
    @JvmStatic
    fun getRecords(dtype: String?): Set<String>? {
        if (dtype == null) return null
        return prefs.getStringSet(dtype, null)?.toSet()
    }
}
