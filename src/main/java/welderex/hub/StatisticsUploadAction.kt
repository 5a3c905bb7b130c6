/*
 * Passes a JSON array to uploadAppStatisticData and returns the untyped result, which
 * LabelUploadHandler casts to Boolean.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppRequestApi
import org.json.JSONArray

object StatisticsUploadAction : Function1<JSONArray, Any?> {
    override fun invoke(array: JSONArray): Any? {
        return WelderexAppRequestApi.uploadAppStatisticData(array)
    }
}
