package welderex.hub

import org.json.JSONObject

/** Puts the password of setpwd.php into the request body, hashed as login and password change do. */
class PasswordSigner(val pwd: String) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.put("pwdcode", ApiUrls.hashPassword(pwd))
    }
}
