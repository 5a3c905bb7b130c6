/*
 * Records a sync version after a sync result arrives. It takes the text after the first pipe as
 * the version and stamps it with the given server tag, the current timestamp and the account uid.
 * It then saves the record through the shared version DAO.
 */
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.pojo.SyncVersion
import cn.telleto.android.digitize.repo.database.impl.SyncDataVersionDaoHolder
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppAccountInfo

// `syncCommonData()`.
internal class SyncCommonDataHandler1(
    private val userReadingBooksTag: String,
    private val accountInfo: AppAccountInfo
) : (String) -> Unit {
    // `syncCommonData()`.
    override fun invoke(resultValue: String) {
        val serverDateAndTime = SyncVersion()
        // Example: "abc|42" gives "42". With no pipe, indexOf returns -1, so the whole string is
        // kept.
        val versionStr = resultValue.substring(resultValue.indexOf("|") + 1)
        serverDateAndTime.version = versionStr
        serverDateAndTime.serverTag = userReadingBooksTag
        serverDateAndTime.modify_date = WelderexAppEnvApi.getTs()
        // Throws if the account has no uid, before anything is saved.
        val uid = accountInfo.uid!!
        serverDateAndTime.uid = uid
        SyncDataVersionDaoHolder.dao.save(serverDateAndTime)
    }
}
