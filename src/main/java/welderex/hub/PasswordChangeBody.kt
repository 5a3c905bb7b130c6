/*
 * Writes both passwords into a JSON body, each hashed by ApiUrls.hashPassword, under the pwdcode
 * and newpwdcode keys.
 */
package welderex.hub

import kotlin.jvm.functions.Function1
import org.json.JSONObject

class PasswordChangeBody(val pwdCode: String, val newPwdCode: String) : Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        cdata.put("pwdcode", ApiUrls.hashPassword(pwdCode))
        cdata.put("newpwdcode", ApiUrls.hashPassword(newPwdCode))
    }
}
