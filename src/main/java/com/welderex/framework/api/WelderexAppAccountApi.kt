/*
 * Keeps the signed-in account in three places, which saveUserInfo writes together: a row in the
 * user table, the uid/auth backup held by AccountUtils, and the account AppHub holds in memory.
 * Reads of the current account and login state go to AccountUtils, while readRow serves stored
 * rows of other or earlier accounts. Signing out keeps the row but marks its auth, then clears the
 * other two stores. Database errors are logged and swallowed, so callers get null or nothing
 * instead of exceptions.
 */
package com.welderex.framework.api

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AccountUtils
import welderex.hub.AppHub

/**
 * The signed-in account: read from table_framework_user_0000 and the encrypted uid/auth backup
 * (through AccountUtils), saved back there, and the way into the sign-in screen.
 */
class WelderexAppAccountApi {

    /** What a one-click (flash) login sends: the phone number and the carrier ticket. */
    class LoginRequestUtil {
        var flashmob: String? = null
        var flashticket: String? = null
    }

    /**
     * onLoginStart has an empty default body, so implementers need only override the success and
     * failure calls.
     */
    interface LoginCallback {
        fun onLoginStart() {}
        fun onLoginSuccess(accountId: String, finish: Int)
        fun onLoginFailure(message: String?)
    }

    companion object {

        private const val TAG = "WelderexAppAccountApi"
        private const val TABLE = "table_framework_user_0000"

        @JvmStatic
        fun getLoginUserInfo(): AppAccountInfo? = AccountUtils.getAccountInfo()

        val loginUserInfo: AppAccountInfo?
            @JvmName("loginUserInfoValue") get() = getLoginUserInfo()

        /** The uid of the signed-in user, "0" when nobody is signed in. */
        @JvmStatic
        fun getCurrentLoginUserUid(): String = AccountUtils.getUid()

        val currentLoginUserUid: String
            @JvmName("currentLoginUserUidValue") get() = getCurrentLoginUserUid()

        @JvmStatic
        fun isLogin(): Boolean = AccountUtils.isLoggedIn()

        /**
         * Checks a given account's auth, not the current login state, so a stored row from readRow
         * can be tested too.
         */
        @JvmStatic
        fun isLogin(info: AppAccountInfo?): Boolean = AccountUtils.isAuthValid(info)

        val isLogin: Boolean
            @JvmName("isLoginValue") get() = isLogin()

        /**
         * Stores [info] as the signed-in account: the row in table_framework_user_0000, the
         * encrypted uid/auth backup and the in-memory account.
         */
        @JvmStatic
        fun saveUserInfo(info: AppAccountInfo?) {
            // Without a uid nothing is stored anywhere, so a blank account can't replace the
            // current one.
            if (info == null || info.uid.isNullOrEmpty()) return
            try {
                val db = WelderexAppDBApi.getDatabase(true)
                // With a null database the insert is skipped without a log, yet the backup and
                // in-memory account below are still updated, so they can be ahead of the table.
                db?.insertWithOnConflict(TABLE, null, toValues(info), 5 /* CONFLICT_REPLACE */)
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "saveUserInfo() uid=${info.uid}")
            }
            AccountUtils.saveUserInfo(info.uid, info.auth)
            AppHub.instance.setAccountInfo(info)
        }

        private fun toValues(info: AppAccountInfo) = ContentValues().apply {
            put("uid", info.uid); put("openid", info.openid); put("username", info.username)
            put("name", info.name); put("password", info.password); put("nickname", info.nickname)
            put("accountType", info.accountType); put("auth", info.auth); put("mobile", info.mobile)
            put("email", info.email); put("mobile_binding", info.mobile_binding); put("refresh", info.refresh)
            // loginTime falls back to the current millis when it is missing or not a number (for
            // example "abc"), so the ORDER BY loginTime in getLastLoginUserInfo still has a value
            // to sort on.
            put("type", info.type); put("loginTime", info.loginTime?.toLongOrNull() ?: System.currentTimeMillis())
            put("iconUrl", info.iconUrl); put("thirdpart", info.thirdpart); put("haspwd", info.haspwd)
            put("gender", info.gender); put("birth", info.birth); put("grade", info.grade)
            put("province", info.province); put("city", info.city); put("district", info.district)
            put("school", info.school); put("education", info.education); put("extra", info.extra)
        }

        private fun readRow(sql: String, args: Array<String>): AppAccountInfo? {
            var result: AppAccountInfo? = null
            try {
                val cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(sql, args)
                // safeQuery skips empty cursors and closes the cursor in every case, so when no
                // row matches, result stays null.
                WelderexAppDBApi.safeQuery(cursor) { c ->
                    c.moveToFirst()
                    result = AppAccountInfo().apply {
                        // A missing column gives null instead of throwing, since getColumnIndex
                        // returns -1 for it.
                        fun s(col: String) = c.getColumnIndex(col).let { if (it >= 0) c.getString(it) else null }
                        uid = s("uid"); openid = s("openid"); username = s("username"); name = s("name")
                        password = s("password"); nickname = s("nickname"); auth = s("auth"); mobile = s("mobile")
                        email = s("email"); mobile_binding = s("mobile_binding"); refresh = s("refresh")
                        // accountType and type default to 0 when the column is null or not
                        // numeric.
                        accountType = s("accountType")?.toIntOrNull() ?: 0; type = s("type")?.toIntOrNull() ?: 0
                        loginTime = s("loginTime"); iconUrl = s("iconUrl"); thirdpart = s("thirdpart")
                        haspwd = s("haspwd"); gender = s("gender"); birth = s("birth"); grade = s("grade")
                        province = s("province"); city = s("city"); district = s("district")
                        school = s("school"); education = s("education"); extra = s("extra")
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "readRow()")
            }
            return result
        }

        /** The account that signed in most recently, signed out or not. */
        @JvmStatic
        fun getLastLoginUserInfo(): AppAccountInfo? =
            readRow("SELECT * FROM $TABLE ORDER BY loginTime DESC LIMIT 1;", arrayOf())

        /** A stored account other than the current one, by its uid. */
        @JvmStatic
        fun getOtherUserInfo(accountId: String?): AppAccountInfo? {
            if (accountId.isNullOrEmpty()) return null
            return readRow("SELECT * FROM $TABLE WHERE uid=?;", arrayOf(accountId))
        }

        /** Signs the current account out: its row keeps the uid with auth "-1". */
        @JvmStatic
        fun quitCurrentAccount() {
            val uid = getCurrentLoginUserUid()
            try {
                // Only auth is overwritten and the row keeps its other fields, so getOtherUserInfo
                // and getLastLoginUserInfo can still return it.
                WelderexAppDBApi.getDatabase(true)?.execSQL("UPDATE $TABLE SET auth=? WHERE uid=?;", arrayOf<Any>("-1", uid))
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e, "quitCurrentAccount() uid=$uid")
            }
            // The backup and in-memory account are cleared even when the update above failed or
            // found no database.
            AccountUtils.saveUserInfo(null, null)
            AppHub.instance.setAccountInfo(null)
            WelderexLogApi.nLog("$TAG->quitCurrentAccount() uid=$uid")
        }

        /** Opens the sign-in screen. */
        @JvmStatic
        fun login(context: Context?) {
            val ctx = context ?: return
            val intent = Intent(ctx, WelderexSignOnActivity::class.java)
            // Starting an activity from a non-Activity context, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
        }

        @JvmStatic
        fun toLogin(context: Context?) = login(context)

        /**
         * One-click (carrier) login. The carrier sign-in service is not available in this build,
         * so the callback is told the login failed.
         */
        @JvmStatic
        fun login(request: LoginRequestUtil, callback: LoginCallback?) {
            callback?.onLoginStart()
            WelderexLogApi.wLog("$TAG->login() flash login not available mob=${request.flashmob}")
            // The failure is handed to executeUiTask instead of being called directly, after
            // onLoginStart has already been called synchronously.
            WelderexAppThreadApi.executeUiTask { callback?.onLoginFailure("one-click login is not available") }
        }
    }
}
