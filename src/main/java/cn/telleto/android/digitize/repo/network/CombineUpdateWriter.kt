package cn.telleto.android.digitize.repo.network

import com.welderex.framework.api.WelderexAppEnvApi
import org.json.JSONObject

/** Writes the combine_update.php parameter: the app's dictionary type. */
object CombineUpdateWriter : Function1<JSONObject, Unit> {

    override fun invoke(cdata: JSONObject) {
        cdata.put("dtype", WelderexAppEnvApi.gtypeId.toString())
    }

}
