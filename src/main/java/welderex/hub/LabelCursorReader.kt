package welderex.hub

import android.database.Cursor
import kotlin.jvm.internal.Ref.ObjectRef
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads the rows of a "select ts,label,sid" query on table_framework_aus_0000: their sid values
 * into [sidList] and one {"ts":..,"label":..} object per row into [labels].
 */
class LabelCursorReader(
    private val sidList: ObjectRef<ArrayList<Long>>,
    private val labels: ObjectRef<JSONArray>
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        val sidValues = ArrayList<Long>()
        val array = JSONArray()
        if (cursor.moveToFirst()) {
            do {
                val ts = cursor.getLong(0)
                sidValues.add(cursor.getLong(2))
                array.put(JSONObject().put("ts", ts).put("label", cursor.getString(1)))
            } while (cursor.moveToNext())
        }
        sidList.element = sidValues
        labels.element = array
    }
}
