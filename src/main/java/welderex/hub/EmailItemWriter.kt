/*
 * Writes the given item and the type "email" into the passed JSON object.
 */
package welderex.hub

import org.json.JSONObject

class EmailItemWriter(
    private val item: String
) : Function1<JSONObject, Unit> {

    private val type = "email"

    override fun invoke(cdata: JSONObject) {
        cdata.put("item", item)
        cdata.put("type", type)
    }
}
