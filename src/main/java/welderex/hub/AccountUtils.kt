/*
 * Keeps the signed-in account. getAccountInfo uses the in-memory cache when it is set; otherwise
 * it builds the account from the user table and the encrypted SharedPref backups, then stores it
 * in AppHub.caches.hub. saveUserInfo writes those backups, storing the placeholders "0" and "-1"
 * when either value is missing or already a placeholder. isLoggedIn and isAuthValid count auth as
 * valid unless it is empty or "-1", and fall back to the stored backup values.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.repo.config.AppNativeApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.log.api.WelderexLogApi

/**
 * 用户账号相关工具类
 */
class AccountUtils {
    companion object AccountStore {
        private val logTag by lazy { AccountUtils::class.java.simpleName }

        fun saveUserInfo(uid: String?, auth: String?) {
            // Any one missing value resets both keys, so a uid is never backed up without its
            // auth.
            if (uid.isNullOrEmpty() || uid == "0" || auth.isNullOrEmpty() || auth == "-1") {
                SharedPrefDelegate.putValue("00001", "0")
                SharedPrefDelegate.putValue("00002", "-1")
            } else {
                SharedPrefDelegate.putValue("00001", WelderexLogApi.encrypt(uid, AppNativeApi.e()) ?: "")
                SharedPrefDelegate.putValue("00002", WelderexLogApi.encrypt(auth, AppNativeApi.e()) ?: "")
            }
        }

        fun getUid(): String {
            return getAccountInfo()?.uid ?: "0"
        }

        fun getAccountInfo(): AppAccountInfo? {
            var result = AppHub.caches.hub.accountInfo
            // A cached object skips the query and backup restore entirely.
            if (result == null) {
                result = AppAccountInfo().apply {
                    uid = "0"
                    auth = "-1"
                }

                // 查询数据库检查用户是否登录
                try {
                    val db = DbUtils.instance.getDatabase(false)
                    val cursor = db?.rawQuery("select * from table_framework_user_0000 where auth!=?", arrayOf(
                        "-1"))
                    WelderexAppDBApi.safeQuery(cursor, AccountInfoCursorReader(result))
                } catch (e: Exception) {
                    WelderexLogApi.exception(AccountDbHelper.TAG, e)
                }

                // Only the placeholder value of auth is written to the log
                val maskedAuth = if (result.auth.isNullOrEmpty() || result.auth == "-1") result.auth else "***"
                WelderexLogApi.info(logTag, "getuserInfo() uid=${result.uid} auth=$maskedAuth")

                // Each field is restored from its own backup: for example, uid "0" with a stored
                // uid backup takes the decrypted uid, while auth stays "-1" if its key still holds
                // "-1".
                if (result.uid == "0" || result.auth == "-1") {
                    val backUpUid by SharedPrefDelegate("00001", "0")
                    if (backUpUid != "0") {
                        result.uid = WelderexLogApi.decrypt(backUpUid, AppNativeApi.e())
                    }
                    val backUpAuth by SharedPrefDelegate("00002", "-1")
                    if (backUpAuth != "-1") {
                        result.auth = WelderexLogApi.decrypt(backUpAuth, AppNativeApi.e())
                    }
                }

                AppHub.caches.hub.setAccountInfo(result)
            }
            return result
        }

        fun isLoggedIn(): Boolean {
            val info = getAccountInfo()
            // A null info gives a null auth, which counts as not valid.
            val primaryValid = !info?.auth.isNullOrEmpty() && info?.auth != "-1"
            if (primaryValid) {
                return true
            }
            val backUpUid by SharedPrefDelegate("00001", "0")
            val backUpAuth by SharedPrefDelegate("00002", "-1")
            // The backups are checked while still encrypted, so only their presence is tested, not
            // what they decrypt to.
            return !backUpUid.isNullOrEmpty() && backUpUid != "0" &&
                    !backUpAuth.isNullOrEmpty() && backUpAuth != "-1"
        }

        fun isAuthValid(info: AppAccountInfo?): Boolean {
            val backUpUid by SharedPrefDelegate("00001", "0")
            val backUpAuth by SharedPrefDelegate("00002", "-1")
            // The same test as isLoggedIn, but applied to a caller-supplied info instead of the
            // cached account.
            return (!info?.auth.isNullOrEmpty() && info?.auth != "-1") ||
                    (!backUpUid.isNullOrEmpty() && backUpUid != "0" && !backUpAuth.isNullOrEmpty() && backUpAuth != "-1")
        }
    }
}
