package welderex.hub

import org.json.JSONObject

/** Fills in the request data for unbinding a mobile number. */
class BindMobAction(private val voice: Boolean, private val mobile: String) : Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        // voice selects the voice variant of the action. The number is sent trimmed.
        cdata.put("action", if (voice) "voicevunbindmob" else "unbindmob")
        cdata.put("mob", mobile.trim().toString())
    }
}
