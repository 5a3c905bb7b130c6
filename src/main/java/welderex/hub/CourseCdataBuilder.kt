// The course request's parameters: adds course id, dtype and the cached md5 to the request data.
package welderex.hub

import org.json.JSONObject

class CourseCdataBuilder(private val courseId: Int?, private val dtype: String?, private val md5: String?) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        courseId?.let { cdata.put("courseid", it) }
        cdata.put("dtype", dtype ?: "")
        cdata.put("md5", md5 ?: "")
    }
}
