package welderex.hub

import android.content.Context
import android.text.TextUtils
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.welderex.framework.api.WelderexAppUiApi
import org.json.JSONException
import org.json.JSONObject

/**
 * Taps on the one-click page's own controls (SignInHelper.configureShanYanPage). Only code
 * "700002" (the login button) is acted on: without the agreement box ticked, a toast asks the user
 * to agree first. The same body as the listener kind of the merged unnamed.AuthClickHandler.
 */
class AuthClickHandler : AuthUIControlClickListener {
    override fun onClick(code: String?, context: Context?, jsonString: String?) {
        if (code != "700002") return
        val json = try {
            if (!TextUtils.isEmpty(jsonString)) JSONObject(jsonString!!) else JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        if (!json.optBoolean("isChecked")) {
            WelderexAppUiApi.showToast(R.string.copy_right_check_and_agree_before_logging_in)
        }
    }
}
