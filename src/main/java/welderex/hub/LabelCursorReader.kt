package welderex.hub

import android.database.Cursor
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the rows of a "select ts,label" query on table_framework_aus_0000: their ts values into
 * [tsList] and one {"ts":..,"label":..} object per row into [labels].
 */
class LabelCursorReader(
    private val tsList: ObjectRef<ArrayList<Long>>,
    private val labels: ObjectRef<JSONArray>
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val tsValues = ArrayList<Long>()
        val array = JSONArray()
        if (cursor.moveToFirst()) {
            do {
                val ts = cursor.getLong(0)
                tsValues.add(ts)
                array.put(JSONObject().put("ts", ts).put("label", cursor.getString(1)))
            } while (cursor.moveToNext())
        }
        tsList.element = tsValues
        labels.element = array
    }
}
